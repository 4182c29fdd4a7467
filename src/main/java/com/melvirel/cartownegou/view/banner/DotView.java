/*
 * Draws a centered row of dots, with the current dot opaque white and the rest translucent.
 * Nothing is drawn for zero or one page.
 */
package com.melvirel.cartownegou.view.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播图下方的圆点指示器
 */
public class DotView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private int mNum;
    private int mCurrent;

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 3 * getResources().getDisplayMetrics().density;
    }

    public void setNum(int num) {
        mNum = num;
        // A new count starts with the first dot highlighted.
        mCurrent = 0;
        invalidate();
    }

    public void setCurrent(int current) {
        mCurrent = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height is six radii, which leaves room for a dot with a margin.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mRadius * 6), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mNum <= 1) {
            return;
        }
        float gap = mRadius * 4;
        // Centers dots spaced four radii apart. For example, three dots of radius 3 on a 300px
        // view sit at 138, 150 and 162.
        float x = (getWidth() - gap * (mNum - 1)) / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < mNum; i++) {
            mPaint.setColor(i == mCurrent ? 0xFFFFFFFF : 0x88FFFFFF);
            canvas.drawCircle(x + gap * i, y, mRadius, mPaint);
        }
    }
}
