/*
 * isChecked is the only state: onDraw reads it to colour the track and place the thumb. It changes
 * only through performClick or setChecked, and both invalidate so the view redraws. Touch handling
 * keeps just down and up, and a lift anywhere, even off the view, counts as a tap.
 */
package com.bravivan.water_monitoring_app.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * On/off switch: a rounded track, blue when on and grey when off, with a white thumb at the right
 * or left end. A tap toggles it and tells the listener; setChecked does not.
 */
public class SwitchButton extends View {

    private int onColor = Color.parseColor("#2F8CF0");
    private int offColor = Color.parseColor("#D5D5D5");
    private int thumbColor = Color.WHITE;

    private Paint mPaint;
    private RectF mTrackRect = new RectF();
    private boolean isChecked;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    /**
     * This is the only constructor, so the view can be inflated from XML but not built with a
     * context alone.
     */
    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 50dp x 28dp unless the layout gives a size
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps 50 dp for wrap_content unless the parent allows less, and uses an
        // exact size as given; at density 2.0, 50 dp is 100 px.
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (28 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // Half the height, so the track ends are semicircles and the thumb centre sits on the
        // middle line.
        float radius = height / 2;
        // 轨道
        mPaint.setColor(isChecked ? onColor : offColor);
        mTrackRect.set(0, 0, width, height);
        canvas.drawRoundRect(mTrackRect, radius, radius, mPaint);
        // 滑块
        float padding = height / 10;
        // Example: a height of 56 px gives radius 28, padding 5.6 and a thumb radius of 22.4,
        // leaving a 5.6 px band of track around the thumb.
        float thumbRadius = radius - padding;
        // The thumb centre sits one radius from the right edge when checked and one radius from
        // the left when not, with no animation between.
        float cx = isChecked ? width - radius : radius;
        mPaint.setColor(thumbColor);
        canvas.drawCircle(cx, radius, thumbRadius, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down claims the gesture, so the matching up event comes back
                // here.
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
        }
        // Other actions, such as move or cancel, go to View's default handling.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        isChecked = !isChecked;
        invalidate();
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.OnCheckedChanged(isChecked);
        }
        // super.performClick still fires any OnClickListener and the accessibility click event
        // after the toggle.
        return super.performClick();
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
        invalidate();
    }

    public void setmOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mOnCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void OnCheckedChanged(boolean isChecked);
    }
}
