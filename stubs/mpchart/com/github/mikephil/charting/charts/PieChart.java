// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts): a plain pie chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Draws the slices of its data in proportion to their values, clockwise from twelve o'clock,
 * with an optional hole and centre text. A tap tells the listener
 * which slice it hit.
 */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private CharSequence centerText = "";
    private boolean drawHole = true;
    private float holeRadius = 50f;
    /** Where the first slice starts: degrees clockwise from three o'clock. */
    private static final float START_ANGLE = 270f;
    private OnChartValueSelectedListener listener;
    private float downX;
    private float downY;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * The chart redraws at once, unlike MPAndroidChart, where setData waits for a separate
     * invalidate call.
     */
    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    private float total() {
        float sum = 0;
        PieDataSet set = data == null ? null : data.getDataSet();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            sum += Math.max(0, set.getEntryForIndex(i).getValue());
        }
        return sum;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With null data this stub draws at most the centre text, where MPAndroidChart draws its
        // no-data text.
        float total = total();
        float r = radius();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Only the coloured slices and the hole are drawn, with no values, entry labels or legend,
        // which MPAndroidChart's pie draws by default.
        if (total > 0 && r > 0) {
            PieDataSet set = data.getDataSet();
            oval.set(cx - r, cy - r, cx + r, cy + r);
            float start = START_ANGLE;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float sweep = Math.max(0, set.getEntryForIndex(i).getValue()) / total * 360f;
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, start, sweep, true, paint);
                start += sweep;
            }
            if (drawHole) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(cx, cy, r * holeRadius / 100f, paint);
            }
        }
        if (centerText.length() > 0) {
            paint.setColor(Color.DKGRAY);
            canvas.drawText(centerText.toString(), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    /**
     * Only taps are handled: dragging does not turn the pie, as MPAndroidChart's default rotation
     * does.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                performClick();
                tapped(event.getX(), event.getY());
            }
        }
        return true;
    }

    /** Finds the slice under the point from its angle and tells the listener. */
    private void tapped(float x, float y) {
        if (listener == null) {
            return;
        }
        float total = total();
        double dx = x - getWidth() / 2f;
        double dy = y - getHeight() / 2f;
        double distance = Math.hypot(dx, dy);
        float r = radius();
        if (total <= 0 || distance > r || (drawHole && distance < r * holeRadius / 100f)) {
            listener.onNothingSelected();
            return;
        }
        double angle = ((Math.toDegrees(Math.atan2(dy, dx)) - START_ANGLE) % 360 + 360) % 360;
        PieDataSet set = data.getDataSet();
        float end = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            end += Math.max(0, entry.getValue()) / total * 360f;
            if (angle < end && entry.getValue() > 0) {
                // The slice is not pulled out, and a second tap on it selects it again, whereas
                // MPAndroidChart highlights the slice and clears the selection on a repeat tap.
                listener.onValueSelected(entry, new Highlight(i, entry.getValue(), 0));
                return;
            }
        }
        listener.onNothingSelected();
    }
}
