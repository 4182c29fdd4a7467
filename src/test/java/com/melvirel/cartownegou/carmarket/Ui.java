package com.melvirel.cartownegou.carmarket;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;

import java.util.ArrayList;
import java.util.List;

/** Reads what a list shows (laid out tall so every row exists); slides a finger over a bar. */
final class Ui {
    private Ui() {
    }

    /** Texts of the views with the given id, in screen order, after laying the list out tall. */
    static List<String> texts(View list, int id) {
        // A 30000 px tall layout gives every row a view; at normal height, rows off screen would
        // be missing from the result.
        AppTestSupport.layOut(list, 720, 30000);
        List<String> out = new ArrayList<>();
        collect(list, id, out);
        // After reading, a new layout is requested and run.
        list.requestLayout();
        AppTestSupport.settleFor(100);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        // Hidden views and views of another type with the same id are skipped.
        if (v.getId() == id && v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** Slides a finger sideways over the view from one x to another. */
    static void slide(View v, float fromX, float toX) {
        // The drag runs along the view's vertical middle.
        float y = v.getHeight() / 2f;
        AppTestSupport.drag(v, fromX, y, toX, y, 2, 100);
        AppTestSupport.settle();
    }
}
