package com.melvirel.cartownegou.login;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.PopupWindow;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.Phone;
import com.melvirel.cartownegou.R;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import server.AccountApi;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The image slots of the shop forms: their sheet, the camera and the gallery behind it, and the images stored. */
final class Pictures {
    /**
     * All pictures share one colour; only their sizes tell them apart.
     */
    private static final int RED = Color.rgb(200, 40, 40);
    /**
     * This is static, so it holds across tests in the same JVM and keeps their photos in different
     * seconds too.
     */
    private static long sLastShot;

    private Pictures() {
    }

    static String jpeg(File dir, String name, int width, int height) {
        return Phone.picture(new File(dir, name), width, height, RED).getAbsolutePath();
    }

    /** Taps the image slot, then the given button of the sheet that opens. */
    static void tapSheet(Activity a, int slot, int button) {
        a.findViewById(slot).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(button).performClick();
        AppTestSupport.settle();
    }

    /** Slot → sheet → camera; the camera writes a photo at EXTRA_OUTPUT and returns RESULT_OK. */
    static void byCamera(Activity a, int slot, int width, int height) throws InterruptedException {
        // the screens name photos by the second: wait past the second of the last shot, taken after it
        while (System.currentTimeMillis() / 1000 == sLastShot) {
            // Polls every 50 ms, so the wait lasts at most about a second.
            Thread.sleep(50);
        }
        tapSheet(a, slot, R.id.action_take_photo);
        Phone.takePhoto(a, width, height, RED);
        // Recorded after the shot, so the next shot waits for a later second than this one.
        sLastShot = System.currentTimeMillis() / 1000;
    }

    /** Slot → sheet → gallery; Imagepicker returns code 1 with the picked paths and the slot id. */
    static void byGallery(Activity a, int slot, String... paths) {
        tapSheet(a, slot, R.id.action_image_pickbtn);
        Phone.answerImagepicker(a, paths);
    }

    /** Width x height of an image the server stored under the path it handed out. */
    static String storedSize(String path) {
        byte[] bytes = AccountApi.image(path);
        // The path is the failure message, so a missing image names the path it was looked up
        // under.
        assertNotNull(path, bytes);
        // decodeByteArray returns null for bytes it cannot decode, and getWidth then throws.
        Bitmap b = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return b.getWidth() + "x" + b.getHeight();
    }
}
