// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts): a plain line chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Draws one polyline per data set, scaled to the range of all points, with the x axis labels
 * (from the x axis formatter, one per whole x value), the lowest and highest y value, and the
 * data set labels in their colours along the top.
 */
public class LineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private LineData data;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    /**
     * The chart redraws at once here, whereas MPAndroidChart's setData leaves the redraw to a
     * later invalidate call.
     */
    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, where MPAndroidChart draws its no-data text.
        if (data == null || data.getDataSetCount() == 0) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        if (maxX == minX) {
            maxX += 1;
        }
        if (maxY == minY) {
            maxY += 1;
            minY -= 1;
        }
        float density = getResources().getDisplayMetrics().density;
        ValueFormatter yText = new ValueFormatter() {
        };
        float left = getPaddingLeft() + Math.max(paint.measureText(yText.getFormattedValue(minY)),
                paint.measureText(yText.getFormattedValue(maxY))) + 6 * density;
        float top = getPaddingTop() + paint.getTextSize() * 2;
        float right = getWidth() - getPaddingRight() - 8 * density;
        float bottom = getHeight() - getPaddingBottom() - paint.getTextSize() * 2;
        if (right <= left || bottom <= top) {
            return;
        }
        float sx = (right - left) / (maxX - minX);
        float sy = (bottom - top) / (maxY - minY);

        // axes and their labels
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(density);
        canvas.drawLine(left, top, left, bottom, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        // Only the lowest and highest y values are labelled, with no grid lines, no right axis and
        // no headroom above the data, unlike MPAndroidChart's default axes.
        canvas.drawText(yText.getFormattedValue(maxY), left - 3 * density, top + paint.getTextSize() / 2, paint);
        canvas.drawText(yText.getFormattedValue(minY), left - 3 * density, bottom, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        int first = (int) Math.ceil(minX);
        int last = (int) Math.floor(maxX);
        float widest = 1;
        for (int x = first; x <= last; x++) {
            widest = Math.max(widest, paint.measureText(xAxis.getValueFormatter().getFormattedValue(x)));
        }
        int step = Math.max(1, (int) Math.ceil((widest + 4 * density) / sx));
        for (int x = first; x <= last; x += step) {
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), left + (x - minX) * sx,
                    bottom + paint.getTextSize() * 1.4f, paint);
        }

        // one polyline per data set, labels along the top
        paint.setTextAlign(Paint.Align.LEFT);
        float legendX = left;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = left + (e.getX() - minX) * sx;
                float py = bottom - (e.getY() - minY) * sy;
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            paint.setColor(set.getColor(0));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            // No circles are drawn at the points and no values are printed, though MPAndroidChart
            // draws both by default.
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            String label = set.getLabel() == null ? "" : set.getLabel();
            // The labels sit along the top with no colour boxes, while MPAndroidChart's default
            // legend sits at the bottom left.
            canvas.drawText(label, legendX, getPaddingTop() + paint.getTextSize(), paint);
            legendX += paint.measureText(label) + 12 * density;
        }
    }
}
