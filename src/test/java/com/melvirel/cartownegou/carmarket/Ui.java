package com.melvirel.cartownegou.carmarket;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;

import java.util.ArrayList;
import java.util.List;

/** Reads what a list shows (laid out tall so every row exists) and moves a finger over it. */
final class Ui {
    private Ui() {
    }

    /** Texts of the views with the given id, in screen order, after laying the list out tall. */
    static List<String> texts(View list, int id) {
        AppTestSupport.layOut(list, 720, 30000);
        List<String> out = new ArrayList<>();
        collect(list, id, out);
        list.requestLayout();
        AppTestSupport.settleFor(100);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        if (v.getId() == id && v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** Drags a finger over the view by dy pixels (negative: up, to reach the end of a list). */
    static void drag(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = dy < 0 ? v.getHeight() - 5 : 5;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 200, MotionEvent.ACTION_MOVE, x, y + dy * i / 20f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 4200, MotionEvent.ACTION_UP, x, y + dy, 0));
        AppTestSupport.settleFor(2000);
    }

    /** Slides a finger sideways over the view from one x to another. */
    static void slide(View v, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, toX, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, toX, y, 0));
        AppTestSupport.settle();
    }
}
