package com.melvirel.cartownegou.mytab;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.Phone;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.HomeActivity;
import com.melvirel.cartownegou.view.MyTextItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the area's tests share: the server, the My tab, screens started, popups, pickers, images. */
abstract class MyTabScreens {
    /**
     * Holds the pictures made by image(); JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void startServer() {
        // Started before and stopped after every test. Tests assume the same starting data (e.g.
        // three history entries for 13800000002), so none may rely on another's changes.
        AppTestSupport.startServer();
        Phone.mediaStore();
    }

    @After
    public void stopServer() {
        AppTestSupport.stopServer();
    }

    /**
     * Home is settled before the My tab is tapped, and again after, so the tab's counters have
     * loaded before the caller reads them.
     */
    static HomeActivity myTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppTestSupport.settle();
        home.findViewById(R.id.rb_home_my).performClick();
        AppTestSupport.settle();
        return home;
    }

    /**
     * Settles so the screen's own loading has finished before the caller reads its views.
     */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        AppTestSupport.settle();
        return a;
    }

    /**
     * An explicit intent with no extras.
     */
    static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    static String right(Activity a, int id) {
        return ((MyTextItemView) a.findViewById(id)).getRightText();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The most recent popup of the whole application, whichever screen opened it.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Runs the started picker screen (CityPickerActivity, ShopTypeActivity) by tapping rows, hands its result back. */
    static <T extends Activity> void pickInList(Activity from, Class<T> cls, int listId, int... rows) {
        // Fails here if the screen launched anything other than the expected picker.
        ShadowActivity.IntentForResult req = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(cls.getName(), req.intent.getComponent().getClassName());
        T picker = Robolectric.buildActivity(cls, req.intent).setup().get();
        AppTestSupport.settle();
        for (int row : rows) {
            ListView list = (ListView) picker.findViewById(listId);
            // The position doubles as the item id; no row view is passed.
            list.performItemClick(null, row, row);
            AppTestSupport.settle();
        }
        // The picker's own result code and intent are handed back as if the system had returned
        // them.
        shadowOf(from).receiveResult(req.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppTestSupport.settle();
    }

    /** Taps the gallery button of the open image sheet and answers as Imagepicker does. */
    static void pickFromGallery(Activity from, File image) {
        popup().getContentView().findViewById(R.id.action_image_pickbtn).performClick();
        Phone.answerImagepicker(from, image.getAbsolutePath());
    }

    /** A 16x6 JPEG of the colour in the test's temporary folder. */
    File image(String name, int color) throws IOException {
        // Width 16, height 6, one solid colour.
        return Phone.picture(tmp.newFile(name), 16, 6, color);
    }

    /** Rows of a ZRecyclerView list: all but the refresh header (load-more is off on these screens). */
    static int rows(RecyclerView list) {
        // One item is the refresh header, so an adapter count of 3 means 2 rows. A screen with a
        // load-more footer would be counted one too high.
        return list.getAdapter().getItemCount() - 1;
    }
}
