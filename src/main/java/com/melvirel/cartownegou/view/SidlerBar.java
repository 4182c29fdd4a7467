/*
 * A vertical index bar that splits its height evenly among the given labels and draws each label
 * centered in its slot. A touch maps its Y position to a slot and reports the label only when the
 * slot changes. Lifting or cancelling resets the slot and reports the end of the touch.
 */
package com.melvirel.cartownegou.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melvirel.cartownegou.R;

import java.util.List;

/**
 * 右侧字母索引条：按下或滑到某个字母时回调onTouchDown，抬起时回调onTouchUp
 */
public class SidlerBar extends View {
    private String[] mIndexstrs = new String[0];
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnIndexTouchListener mOnIndexTouchListener;
    private int mCurrent = -1;

    public SidlerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(getResources().getColor(R.color.main_color_green));
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexstrs(String[] indexstrs) {
        // Replaces the labels and redraws. The current touch slot is not reset.
        mIndexstrs = indexstrs;
        invalidate();
    }

    public void setIndexstrs(List<String> indexstrs) {
        setIndexstrs(indexstrs.toArray(new String[indexstrs.size()]));
    }

    public void setOnIndexTouchListener(OnIndexTouchListener listener) {
        mOnIndexTouchListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndexstrs.length == 0) {
            return;
        }
        // With height 520 and 26 labels, each slot is 20px. Adding a third of the text size to the
        // slot center lowers the baseline so the text sits roughly centered.
        float itemHeight = (float) getHeight() / mIndexstrs.length;
        float x = getWidth() / 2f;
        for (int i = 0; i < mIndexstrs.length; i++) {
            canvas.drawText(mIndexstrs[i], x, itemHeight * i + itemHeight / 2 + mPaint.getTextSize() / 3, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mCurrent = -1;
            setPressed(false);
            if (mOnIndexTouchListener != null) {
                mOnIndexTouchListener.onTouchUp(action);
            }
            return true;
        }
        setPressed(true);
        // The slot comes from Y: y 100 on a 520px bar with 26 labels gives 5. Casting truncates
        // toward zero, so a touch slightly above the top still lands in slot 0.
        int index = (int) (event.getY() / getHeight() * mIndexstrs.length);
        // Checking against mCurrent keeps a drag inside one slot from firing repeatedly.
        // Out-of-range slots fire nothing.
        if (index >= 0 && index < mIndexstrs.length && index != mCurrent) {
            mCurrent = index;
            if (mOnIndexTouchListener != null) {
                mOnIndexTouchListener.onTouchDown(mIndexstrs[index], action);
            }
        }
        return true;
    }

    public interface OnIndexTouchListener {
        void onTouchDown(String indextxt, int state);

        void onTouchUp(int state);
    }
}
