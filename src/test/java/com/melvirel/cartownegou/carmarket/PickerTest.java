/*
 * Robolectric tests drive the app's value pickers against a stub server that is started and logged
 * into before each test and stopped after it. Each picker screen is built by hand from the intent
 * its caller recorded, and rows are tapped by their text. A result is either fed back to the form
 * with receiveResult or, for the brand chain, handled by pickModel. The assertions then read the
 * chosen value from the right-hand text of the form item. The last test swaps the server address
 * system property while a picker is built, to reach its reload button, and restores it afterwards.
 */
package com.melvirel.cartownegou.carmarket;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.BrandActivity;
import com.melvirel.cartownegou.activity.CarCartoryActivity;
import com.melvirel.cartownegou.activity.CarModelActivity;
import com.melvirel.cartownegou.activity.carmarket.FiltrateActivity;
import com.melvirel.cartownegou.activity.my.AddGiveCarActivity;
import com.melvirel.cartownegou.activity.my.AddOrEditExhibitionActivity;
import com.melvirel.cartownegou.view.MyTextItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static com.melvirel.cartownegou.AppTestSupport.next;
import static com.melvirel.cartownegou.AppTestSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The value picker for adding a car or a delivery, and the brand → series → model picker. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    /**
     * Full text of the model row tapped at the end of the chain; both form tests expect exactly
     * this text back on the form, so it must match a row the stub server lists.
     */
    private static final String MODEL = "宝马5系 2016款 530Li 领先型";

    /**
     * The server is started before the login call, and tearDown stops it, so each test runs
     * against its own started server.
     */
    @Before
    public void setUp() {
        AppTestSupport.startServer();
        AppTestSupport.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /**
     * The cast fails with ClassCastException if the id does not belong to a MyTextItemView.
     */
    private static String right(Activity a, int id) {
        return ((MyTextItemView) a.findViewById(id)).getRightText();
    }

    /** BrandActivity → 宝马 → 宝马5系 → the model; returns the three screens, which should all close. */
    private static Activity[] pickModel(BrandActivity brand) {
        tapText(brand.findViewById(R.id.carlist), "宝马");
        // The brand screen starts the series screen for a result, so the intent is taken from the
        // shadow's for-result queue and the series screen is built from it by hand.
        Intent intent = shadowOf(brand).getNextStartedActivityForResult().intent;
        // The int extra is compared as a string by appending an empty string; the default 0 means
        // a missing extra fails the check.
        assertEquals("5", intent.getIntExtra("cartype", 0) + "");
        CarCartoryActivity series = Robolectric.buildActivity(CarCartoryActivity.class, intent).setup().get();
        AppTestSupport.settle();
        tapText(series.findViewById(R.id.carlist), "宝马5系");
        CarModelActivity model = next(series, CarModelActivity.class);
        tapText(model.findViewById(R.id.carlist), MODEL);
        // Returned in chain order so callers can assert that every screen is finishing after the
        // single tap on the model row.
        return new Activity[]{brand, series, model};
    }

    @Test
    public void addingACarPicksTypeModelAndColoursOfThatModel() {
        AddOrEditExhibitionActivity add = Robolectric.buildActivity(AddOrEditExhibitionActivity.class).setup().get();
        AppTestSupport.settle();
        add.findViewById(R.id.tv_addoredit_cartype).performClick();
        // Keeping the recorded request gives both the intent to build the picker from and the
        // request to answer later with receiveResult.
        ShadowActivity.IntentForResult type = shadowOf(add).getNextStartedActivityForResult();
        FiltrateActivity picker = Robolectric.buildActivity(FiltrateActivity.class, type.intent).setup().get();
        AppTestSupport.settle();
        tapText(picker.findViewById(R.id.carlist), "中规");
        assertTrue(picker.isFinishing());
        // The picker's result code must equal the view id of the form item that opened it, not a
        // standard result constant.
        assertEquals(R.id.tv_addoredit_cartype, shadowOf(picker).getResultCode());
        // Robolectric does not route a hand-built activity's result back to its caller, so the
        // picker's code and data are delivered to the form explicitly.
        shadowOf(add).receiveResult(type.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("中规", right(add, R.id.tv_addoredit_cartype));

        add.findViewById(R.id.tv_addoredit_carmodle).performClick();
        BrandActivity brand = next(add, BrandActivity.class);
        for (Activity a : pickModel(brand)) assertTrue(a.isFinishing());
        assertEquals(MODEL, right(add, R.id.tv_addoredit_carmodle));

        add.findViewById(R.id.tv_addoredit_incolor).performClick();
        ShadowActivity.IntentForResult color = shadowOf(add).getNextStartedActivityForResult();
        // The colour picker is the same FiltrateActivity, and the request must carry type 3; -1 as
        // the default makes a missing extra fail.
        assertEquals(3, color.intent.getIntExtra("type", -1));
        FiltrateActivity colors = Robolectric.buildActivity(FiltrateActivity.class, color.intent).setup().get();
        AppTestSupport.settle();
        List<String> names = Ui.texts(colors.findViewById(R.id.carlist), R.id.tv_sort_type);
        // The list must be non-empty and must not contain the 不限 row; the names are printed as the
        // failure message.
        assertTrue(names.toString(), !names.isEmpty() && !names.contains("不限"));
        // The last name is chosen because Ui.texts lays the list out tall, so every row, including
        // the last, exists to be tapped.
        tapText(colors.findViewById(R.id.carlist), names.get(names.size() - 1));
        shadowOf(add).receiveResult(color.intent, shadowOf(colors).getResultCode(), shadowOf(colors).getResultIntent());
        assertEquals(names.get(names.size() - 1), right(add, R.id.tv_addoredit_incolor));
    }

    @Test
    public void deliveryCarTypeGoesThroughTheBrandPickerAndComesBackAsTheModel() {
        AddGiveCarActivity give = Robolectric.buildActivity(AddGiveCarActivity.class).setup().get();
        AppTestSupport.settle();
        give.findViewById(R.id.tv_addgivecar_cartype).performClick();
        Intent intent = shadowOf(give).getNextStartedActivityForResult().intent;
        FiltrateActivity picker = Robolectric.buildActivity(FiltrateActivity.class, intent).setup().get();
        AppTestSupport.settle();
        // For the delivery form, picking 中规 does not return straight away but opens BrandActivity,
        // which must be flagged with isfrompicker.
        tapText(picker.findViewById(R.id.carlist), "中规");
        BrandActivity brand = next(picker, BrandActivity.class);
        assertTrue(brand.getIntent().getBooleanExtra("isfrompicker", false));
        for (Activity a : pickModel(brand)) assertTrue(a.isFinishing());
        // The type picker must also be finishing after the model is chosen, and the form item ends
        // up showing the model text, not 中规.
        assertTrue(picker.isFinishing());
        assertEquals(MODEL, right(give, R.id.tv_addgivecar_cartype));
    }

    @Test
    public void aFailedColourListReloadsColours() {
        // These extras are built by hand in place of the add-car form's own request for its colour
        // item.
        Intent intent = new Intent().putExtra("viewid", R.id.tv_addoredit_incolor).putExtra("type", 3)
                .putExtra("carid", "122").putExtra("isfromaddoreditcar", true);
        // The property is saved, pointed at local port 1 only while the screen is built and
        // settles, then restored, so the first load must fail and show reloadbtn while the reload
        // click reaches the stub server.
        String server = System.getProperty("cartown.server");
        System.setProperty("cartown.server", "http://127.0.0.1:1");
        FiltrateActivity colors = Robolectric.buildActivity(FiltrateActivity.class, intent).setup().get();
        AppTestSupport.settle();
        System.setProperty("cartown.server", server);
        assertEquals(View.VISIBLE, colors.findViewById(R.id.reloadbtn).getVisibility());

        colors.findViewById(R.id.reloadbtn).performClick();
        AppTestSupport.settle();
        List<String> names = Ui.texts(colors.findViewById(R.id.carlist), R.id.tv_sort_type);
        // After the reload the list must hold colours, with 黑色 among them, and no type rows such
        // as 中规.
        assertTrue(names.toString(), names.contains("黑色") && !names.contains("中规"));
    }
}
