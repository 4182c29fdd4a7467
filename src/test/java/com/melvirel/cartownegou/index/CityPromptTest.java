/*
 * Checks the dialog the home screen shows when its located city, supplied through the
 * "cartown.city" system property, should replace the city the app has saved. Confirming writes the
 * city to the home label, the in-memory filter from MyApplication and SPUtils storage. Cancelling
 * leaves the saved city untouched. tearDown clears the property because system properties live for
 * the whole JVM and would otherwise reach later tests.
 */
package com.melvirel.cartownegou.index;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.HomeActivity;
import com.melvirel.cartownegou.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CityPromptTest {
    private final Context mContext = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
        System.clearProperty("cartown.city");
    }

    private static String tip(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_dialog_city_change_tip)).getText().toString();
    }

    @Test
    public void firstRunOffersTheLocatedCityAndSwitchingSavesIt() {
        // The property carries the name with its trailing 市, while the dialog and home label show
        // 广州 without it.
        System.setProperty("cartown.city", "广州市");
        HomeActivity home = HomeTabTest.home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(tip(dialog).contains("[广州]"));

        dialog.findViewById(R.id.btn_dialog_city_change_confirm).performClick();
        assertEquals("广州", ((TextView) home.findViewById(R.id.tv_home_location)).getText().toString());
        // 440100 is the area id the app pairs with 广州, and it must reach both the shared filter
        // and saved storage.
        assertEquals("440100", MyApplication.getFiltrateItem().getArea_id());
        assertEquals("440100", SPUtils.getCity(mContext).getArea_id());
    }

    @Test
    public void laterRunsAskOnlyWhenTheLocatedCityDiffersFromTheSavedOne() {
        // Clearing first_location makes this run count as a later one, with 广州 already saved.
        SPUtils.putBoolean(mContext, "first_location", false);
        SPUtils.saveCity(mContext, "广州", "440100");
        System.setProperty("cartown.city", "广州市");
        HomeTabTest.home();
        // The located city equals the saved one, so no dialog has been shown.
        assertNull(ShadowDialog.getLatestDialog());

        AppTestSupport.startServer();
        System.setProperty("cartown.city", "拉萨市");
        HomeTabTest.home();
        // 拉萨市 differs from the saved city yet still raises no dialog, so a difference alone does
        // not bring up the prompt.
        assertNull(ShadowDialog.getLatestDialog());

        AppTestSupport.startServer();
        System.setProperty("cartown.city", "北京市");
        HomeTabTest.home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(tip(dialog).contains("[北京]"));
        dialog.findViewById(R.id.btn_dialog_city_change_cancel).performClick();
        // Cancelling keeps the saved 广州 area id.
        assertEquals("440100", SPUtils.getCity(mContext).getArea_id());
    }
}
