/*
 * Draws a filled pie wedge that starts at the top of the view and grows over 300 ms to a share of
 * a full circle. setProportion turns a value out of 100 into a target angle and starts the
 * animator. Each animation frame scales that target by the animated fraction and asks for a
 * redraw, and onDraw paints the wedge with a purple sweep gradient. The gradient is rebuilt once
 * the view has a size, so that its centre matches the width. start and pause act on the same
 * animator as setProportion.
 */
package com.bravivan.water_monitoring_app.widght;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public class PieCharView extends View {

    private static final String TAG = "PieCharView";

    private Context context;
    private Paint mPaint;

    //二环
    private int secondStartColor = Color.parseColor("#FFE5B9");
    private int secondEndColor = Color.parseColor("#FF8DA4");
    //一环
    private int firstStartColor = Color.parseColor("#CF83F7");
    private int firstEndColor = Color.parseColor("#8667FC");
    private int totalAngle = 360;
    private float sweepAngle;
    private float mMaxSweepAngle;
    /**
     * Angles are in degrees, clockwise from the right, so 270 puts the wedge's start at the top.
     */
    private float startAngle = 270;
    private SweepGradient mFirstGradient;
    private SweepGradient mSecondGradient;
    private Matrix matrix;
    private ValueAnimator mValueAnimator;
    private float total = 100;
    private int circleStroke;
    private int totalSize;

    private boolean mAutoStart = false;

    public PieCharView(Context context) {
        this(context, null);
    }

    public PieCharView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieCharView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        circleStroke = 100;
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        sweepAngle = 0;
        startAngle = 270;
        matrix = new Matrix();
        // Rotating the gradient by the same 270 degrees moves its colour seam from the right edge
        // to the wedge's start.
        matrix.setRotate(startAngle);
        // The list ends on its first colour, so the gradient closes without a visible jump where
        // it meets itself.
        int[] secondColors = new int[]{firstStartColor, firstEndColor, firstStartColor};
        mSecondGradient = new SweepGradient(getWidth() / 2f, getWidth() / 2f, secondColors, null);
        mSecondGradient.setLocalMatrix(matrix);
        mPaint.setShader(mSecondGradient);
        mValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(300);
        mValueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // For example, with a 90 degree target and a fraction of 0.5, the sweep is 45 degrees
            // on that frame.
            sweepAngle = mMaxSweepAngle * value;
            postInvalidate();
        });
    }

    public void setProportion(int proportion) {
        //计算增长比例
        mMaxSweepAngle = proportion / total * totalAngle;
        // For example, setProportion(25) gives 25 / 100 * 360 = 90 degrees. Calling it again
        // changes the target and starts the sweep over from zero.
        mValueAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is used, and the result is applied to both sides, so the view is
        // always square. An exact width of 300 gives a 300 by 300 view.
        totalSize = resolveSize(totalSize, widthMeasureSpec);
        setMeasuredDimension(totalSize, totalSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient made in init had no width yet, so it is centred again on the sized view.
        mSecondGradient = new SweepGradient(w / 2f, w / 2f, new int[]{firstStartColor, firstEndColor, firstStartColor}, null);
        mSecondGradient.setLocalMatrix(matrix);
        mPaint.setShader(mSecondGradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawSecondCircle(canvas);
    }


    @Override
    protected void onDetachedFromWindow() {
        if (mAutoStart && mValueAnimator.isRunning()) {
            mValueAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        if (mAutoStart && !mValueAnimator.isRunning()) {
            mValueAnimator.start();
        }
        super.onAttachedToWindow();
    }


    public void start() {
        // A paused sweep resumes; otherwise the call is skipped if the animation is already
        // started, so a running sweep does not restart.
        if (mValueAnimator.isPaused()) {
            mValueAnimator.resume();
        } else if (!mValueAnimator.isStarted()) {
            mValueAnimator.start();
        }
    }

    public void pause() {
        if (mValueAnimator.isRunning()) {
            mValueAnimator.pause();
        }
    }


    private void drawSecondCircle(Canvas canvas) {
        // Passing true for useCenter joins the arc to the centre, and the paint's default fill
        // style makes it a solid wedge rather than a ring.
        canvas.drawArc(0, 0, getWidth(), getHeight(), startAngle, sweepAngle, true, mPaint);
        canvas.save();
    }

    private void drawText(Canvas canvas, String text, float angle) {
        //绘制文字
        mPaint.reset();
        mPaint.setColor(Color.parseColor("#ffffff"));
        mPaint.setTextSize(10);
        mPaint.setFakeBoldText(true);
        double angleR = Math.toRadians(angle);
        // The point lies on a circle whose radius is half the size minus half the stroke. With a
        // size of 400, the radius is 200 - 50 = 150, so at angle 0 the point is (350, 200).
        float textX = (float) (totalSize / 2 + Math.cos(angleR) * (totalSize / 2 - circleStroke / 2));
        float textY = (float) (totalSize / 2 + Math.sin(angleR) * (totalSize / 2 - circleStroke / 2));
        Rect textBounds = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Subtracting half the text width and the bounds' left offset centres the text
        // horizontally on the point. Subtracting bottom lifts the text so its lowest pixel sits on
        // the point.
        canvas.drawText(text, textX - textBounds.width() / 2 - textBounds.left, textY - textBounds.bottom, mPaint);
    }

}
