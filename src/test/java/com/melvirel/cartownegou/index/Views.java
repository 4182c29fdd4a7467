package com.melvirel.cartownegou.index;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/** What a user reads in the app's lists: the ListView row showing a text, a row's text. */
final class Views {

    private Views() {
    }

    /** The row of a ListView whose text view {@code id} reads {@code text}, or null. */
    static View listRow(ListView list, int id, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Built fresh with no view to reuse, so these are not the rows on screen.
            View v = list.getAdapter().getView(i, null, list);
            TextView t = (TextView) v.findViewById(id);
            // Rows lacking the view are skipped. contentEquals compares characters, so styled text
            // still matches. text must not be null.
            if (t != null && text.contentEquals(t.getText())) {
                return v;
            }
        }
        return null;
    }

    /**
     * Throws if the row has no view with this id.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
