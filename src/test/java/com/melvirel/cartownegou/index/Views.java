package com.melvirel.cartownegou.index;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;

/** A user's touches on the app's lists: find a ListView row, pull down to refresh, fling up to the end. */
final class Views {

    private Views() {
    }

    /** The row of a ListView whose text view {@code id} reads {@code text}, or null. */
    static View listRow(ListView list, int id, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            TextView t = (TextView) v.findViewById(id);
            if (t != null && text.contentEquals(t.getText())) {
                return v;
            }
        }
        return null;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void pull(RecyclerView list) {
        list.scrollToPosition(0);
        layout(list);
        touch(list, new float[]{100, 200, 300, 400, 500}, 10);
        AppTestSupport.settle();
    }

    static void flingToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        touch(list, new float[]{600, 500, 400, 300}, 10);
        list.stopScroll();
        AppTestSupport.settle();
    }

    private static void touch(View v, float[] ys, float x) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, ys[i], 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * ys.length, MotionEvent.ACTION_UP, x, ys[ys.length - 1], 0));
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }
}
