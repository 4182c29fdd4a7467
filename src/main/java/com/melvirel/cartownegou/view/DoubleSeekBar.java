/*
 * A two-thumb range slider over 0 to MAX_VALUE, drawn as a grey track with a green span and thumbs
 * between the low and high values. Touch positions map linearly to values along the track, which
 * is inset by one thumb radius on each side so the thumbs are not clipped. The setters clamp so
 * low never exceeds high. A listener hears the start of a drag, each move, and the end.
 */
package com.melvirel.cartownegou.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melvirel.cartownegou.R;

/**
 * 双滑块的价格条，取值0到300（万），300表示不限
 */
public class DoubleSeekBar extends View {
    private static final double MAX_VALUE = 300;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mThumbRadius;
    private double mLow = 0;
    private double mHigh = MAX_VALUE;
    /**
     * 正在拖动的滑块：0无，1低，2高
     */
    private int mDragging;
    private OnSeekBarChangeListener mOnSeekBarChangeListener;

    public DoubleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The thumb radius is 10dp in pixels. It also sets the view's height, the track inset and
        // the stroke width.
        mThumbRadius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        mOnSeekBarChangeListener = listener;
    }

    public double getMinValue() {
        return mLow;
    }

    public double getMaxValue() {
        return mHigh;
    }

    public void setProgressLow(double low) {
        // Clamped between 0 and the current high, so setting low to 250 while high is 200 gives
        // 200.
        mLow = Math.max(0, Math.min(low, mHigh));
        invalidate();
    }

    public void setProgressHigh(double high) {
        mHigh = Math.max(mLow, Math.min(high, MAX_VALUE));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mThumbRadius * 4), heightMeasureSpec));
    }

    private float trackWidth() {
        return getWidth() - 2 * mThumbRadius;
    }

    private float valueToX(double value) {
        // With width 440 and radius 20 the track is 400, so value 150 maps to 20 + 150/300*400 =
        // 220.
        return (float) (mThumbRadius + value / MAX_VALUE * trackWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float lowX = valueToX(mLow);
        float highX = valueToX(mHigh);
        mPaint.setStrokeWidth(mThumbRadius / 3);
        mPaint.setColor(getResources().getColor(R.color.border_color));
        canvas.drawLine(mThumbRadius, y, getWidth() - mThumbRadius, y, mPaint);
        mPaint.setColor(getResources().getColor(R.color.main_color_green));
        canvas.drawLine(lowX, y, highX, y, mPaint);
        canvas.drawCircle(lowX, y, mThumbRadius, mPaint);
        canvas.drawCircle(highX, y, mThumbRadius, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout, or when the view is narrower than two thumbs, the division below has no
        // usable track, so touches are declined. Returning false also means the rest of that
        // gesture is not delivered.
        if (trackWidth() <= 0) {
            return false;
        }
        // This is the inverse of valueToX, clamped to the range. For example, x 220 on the same
        // 400px track gives 150.
        double value = Math.max(0, Math.min(MAX_VALUE, (event.getX() - mThumbRadius) / trackWidth() * MAX_VALUE));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the drag away mid-gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                // 按下处离哪个滑块近就拖哪个
                mDragging = Math.abs(value - mLow) <= Math.abs(value - mHigh) && value <= mHigh ? 1 : 2;
                if (mOnSeekBarChangeListener != null) {
                    mOnSeekBarChangeListener.onProgressBefore();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only moves fire onProgressChanged; the setters called from code do not notify
                // the listener.
                if (mDragging == 1) {
                    setProgressLow(value);
                } else {
                    setProgressHigh(value);
                }
                if (mOnSeekBarChangeListener != null) {
                    mOnSeekBarChangeListener.onProgressChanged(this, mLow, mHigh);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = 0;
                if (mOnSeekBarChangeListener != null) {
                    mOnSeekBarChangeListener.onProgressAfter();
                }
                break;
        }
        return true;
    }

    public interface OnSeekBarChangeListener {
        void onProgressBefore();

        void onProgressChanged(DoubleSeekBar seekBar, double progressLow, double progressHigh);

        void onProgressAfter();
    }
}
