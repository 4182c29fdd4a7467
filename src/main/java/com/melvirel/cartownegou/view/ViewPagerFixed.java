/*
 * A ViewPager whose touch handlers log and swallow IllegalArgumentException, treating that event
 * as unhandled.
 */
package com.melvirel.cartownegou.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.socks.library.KLog;

/**
 * 放 PhotoView 的 ViewPager：多指缩放时 ViewPager 可能抛 IllegalArgumentException（pointerIndex out of range），这里吞掉
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            KLog.e(e.toString());
        }
        // Reporting false after the exception drops this event rather than crashing the touch
        // dispatch.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            KLog.e(e.toString());
        }
        // Returning false leaves the event with the child, so a failed intercept does not start a
        // page swipe.
        return false;
    }
}
