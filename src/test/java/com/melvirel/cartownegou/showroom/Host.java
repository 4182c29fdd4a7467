package com.melvirel.cartownegou.showroom;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.Phone;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.my.MyShopActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What these tests share: pictures of one size, the My-shop screen, waits, downloads, taps on texts and list rows. */
final class Host {

    private Host() {
    }

    /** A 60x40 picture written as the given file in dir (PNG or JPEG by its name). */
    static File picture(File dir, String name, int color) {
        return Phone.picture(new File(dir, name), 60, 40, color);
    }

    /** Logs in and opens the My-shop screen. */
    static MyShopActivity myShop(String user, String password) {
        AppTestSupport.login(user, password);
        MyShopActivity shop = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        AppTestSupport.settle();
        return shop;
    }

    /** Logs in and taps item i of the grid on the My-shop screen; returns that screen. */
    static MyShopActivity myShop(String user, String password, int item) {
        MyShopActivity shop = myShop(user, password);
        GridView grid = (GridView) shop.findViewById(R.id.gv_myshop_options);
        grid.performItemClick(grid.getChildAt(item), item, item);
        return shop;
    }

    /** Settles until the condition holds (work on the app's own threads included), 10 s at most. */
    static void waitFor(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        AppTestSupport.settle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            AppTestSupport.settle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** GETs a path of the stub server, as the app's image loader would. */
    static byte[] download(String serverPath) throws IOException {
        java.net.URL url = new java.net.URL(System.getProperty("cartown.server") + serverPath.replaceFirst("^\\.", ""));
        try (java.io.InputStream in = url.openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** A user's tap: only on a shown, enabled view. */
    static void tap(View v) {
        assertTrue("tap on a hidden or disabled view", v.isShown() && v.isEnabled());
        v.performClick();
        AppTestSupport.settle();
    }

    /** Taps the row or button that shows the text, as laid out on a 480x800 screen. */
    static void tapText(Activity a, String text) {
        tapText(a.getWindow().getDecorView(), text);
    }

    /** Taps the text in the latest popup window. */
    static void tapInPopup(String text) {
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    private static void tapText(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        View v = find(root, text);
        assertNotNull("no view shows " + text + " in " + texts(root), v);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.hasOnClickListeners()) {
            v.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        }
        AppTestSupport.settle();
    }

    private static String texts(View v) {
        if (v instanceof TextView) return "[" + ((TextView) v).getText() + (v.isShown() ? "" : " hidden") + "]";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Types into the shown edit popup and saves. */
    static void typeInPopup(String text) {
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.et_mutline_pop)).setText(text);
        tap(pop.findViewById(R.id.btn_muliteline_save));
    }

    /** The row view of a list item (ZRecyclerView rows start after its refresh header). */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position + 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertTrue("no row " + position, position + 1 < list.getAdapter().getItemCount());
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position + 1);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    /** Scrolls to the end of the list and lets it ask for the next page. */
    static void loadMore(RecyclerView list) {
        row(list, list.getAdapter().getItemCount() - 2);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        AppTestSupport.settle();
    }

    /** Builds the activity the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, i).setup().get();
        AppTestSupport.settle();
        return a;
    }
}
