package com.melvirel.cartownegou.showroom;

import android.view.View;
import android.widget.GridView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.Phone;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.my.MyShopActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What these tests share: pictures of one size, the My-shop screen, waits, downloads, a user's taps. */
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
        // The position doubles as the row id, so a listener that reads either one gets the same
        // item.
        grid.performItemClick(grid.getChildAt(item), item, item);
        return shop;
    }

    /** Settles until the condition holds (work on the app's own threads included), 10 s at most. */
    static void waitFor(java.util.function.BooleanSupplier done) {
        // Settling once before the first check lets already queued work count. The final assert
        // re-checks, so a condition met on the last settle still passes.
        long end = System.currentTimeMillis() + 10000;
        AppTestSupport.settle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restore the interrupt flag and keep polling until the deadline.
                Thread.currentThread().interrupt();
            }
            AppTestSupport.settle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** GETs a path of the stub server, as the app's image loader would. */
    static byte[] download(String serverPath) throws IOException {
        // A leading dot is dropped, so "./uploads/x.jpg" becomes "/uploads/x.jpg" after the server
        // base.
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
        // performClick would also fire on a hidden or disabled view, which a user cannot reach.
        assertTrue("tap on a hidden or disabled view", v.isShown() && v.isEnabled());
        v.performClick();
        AppTestSupport.settle();
    }

    /** Taps the text in the latest popup window. */
    static void tapInPopup(String text) {
        // Reads the most recent popup, so call this right after the tap that opened it.
        AppTestSupport.tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }
}
