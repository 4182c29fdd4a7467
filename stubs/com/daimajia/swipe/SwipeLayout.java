/*
 * Stand-in for the swipe library's SwipeLayout (com.daimajia.swipe), which no registry here
 * serves. Only what the app uses: the last child (the surface) is dragged to the left to reveal
 * the first child (the bottom view, laid out at the right edge); close() slides it back.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Only the surface dragged to the left over one bottom view is handled, and close is the only
 * action offered; the library's SwipeLayout also has other drag edges, show modes, open calls and
 * swipe listeners, none of which exist here.
 */
public class SwipeLayout extends FrameLayout {
    private final ViewDragHelper mDragHelper;
    private int mSurfaceLeft;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == getSurfaceView();
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getBottomView().getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(-getBottomView().getWidth(), Math.min(0, left));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                mSurfaceLeft = left;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                int width = getBottomView().getWidth();
                boolean open = xvel < 0 || (xvel == 0 && -releasedChild.getLeft() > width / 2);
                mDragHelper.settleCapturedViewAt(open ? -width : 0, 0);
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }
        });
    }

    private View getSurfaceView() {
        return getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildAt(0);
    }

    public void close(boolean smooth) {
        View surface = getSurfaceView();
        if (smooth) {
            if (mDragHelper.smoothSlideViewTo(surface, 0, 0)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            mDragHelper.abort();
            surface.offsetLeftAndRight(-surface.getLeft());
            mSurfaceLeft = 0;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 重新布局后保持拉开的位置
        getSurfaceView().offsetLeftAndRight(mSurfaceLeft);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
