/*
 * Walks the city picker in two ways: as a screen the home screen opens for a result, and as one
 * opened directly with FROM_SELECT. A pick made from home comes back through the result the picker
 * sets, which returnTo hands to home as the framework would. That pick must update the home label,
 * the in-memory filter and the saved city. A pick made with FROM_SELECT changes only the in-memory
 * filter. The located city, taken from the "cartown.city" property, is offered at the top and gets
 * saved even though no result intent is returned.
 */
package com.melvirel.cartownegou.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.CitySelectActivity;
import com.melvirel.cartownegou.activity.HomeActivity;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CitySelectTest {
    private final Context mContext = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
        // The located-city property is JVM-wide, so it is cleared to keep it from reaching other
        // tests.
        System.clearProperty("cartown.city");
    }

    private static CitySelectActivity open(Intent intent) {
        CitySelectActivity city = Robolectric.buildActivity(CitySelectActivity.class, intent).setup().get();
        AppTestSupport.settle();
        return city;
    }

    private static ShadowActivity.IntentForResult pickFrom(HomeActivity home) {
        home.findViewById(R.id.ll_index_location).performClick();
        // Clicking the location area on home must start the picker for a result; the recorded
        // request carries the intent the picker is then built from.
        return shadowOf(home).getNextStartedActivityForResult();
    }

    private static String homeCity(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.tv_home_location)).getText().toString();
    }

    /**
     * Robolectric does not pass results between activities by itself, so the picker must be
     * finishing, and its code and intent are handed to home's receiveResult by hand.
     */
    private static void returnTo(HomeActivity home, ShadowActivity.IntentForResult request, Activity city) {
        assertTrue(city.isFinishing());
        shadowOf(home).receiveResult(request.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
    }

    @Test
    public void aListedCityIsSetSavedAnnouncedAndReturned() {
        HomeActivity home = HomeTabTest.home();
        ShadowActivity.IntentForResult request = pickFrom(home);
        CitySelectActivity city = open(request.intent);
        GridView hot = (GridView) city.findViewById(R.id.gv_list);
        // The hot-city grid's first cell is rendered straight from its adapter and must read 全国.
        assertEquals("全国", ((TextView) hot.getAdapter().getView(0, null, hot).findViewById(R.id.tv_city)).getText().toString());
        ListView list = (ListView) city.findViewById(R.id.carlist);
        // The main list has section headings, and a heading H must be among its rows.
        assertTrue(Views.listRow(list, R.id.tv_head, "H") != null);
        Views.listRow(list, R.id.name, "杭州").performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(city).getResultCode());
        // The picked city travels back as a parcelable ComCarItem under CitySelectActivity.DATA,
        // with 杭州 mapped to 330100.
        assertEquals("330100", ((ComCarItem) shadowOf(city).getResultIntent().getParcelableExtra(CitySelectActivity.DATA)).getArea_id());
        returnTo(home, request, city);
        assertEquals("杭州", homeCity(home));
        assertEquals("330100", MyApplication.getFiltrateItem().getArea_id());
        assertEquals("330100", SPUtils.getCity(mContext).getArea_id());

        // Opened with FROM_SELECT and with no caller waiting for a result.
        CitySelectActivity select = open(new Intent(mContext, CitySelectActivity.class).putExtra(CitySelectActivity.FROM_SELECT, true));
        Views.listRow((ListView) select.findViewById(R.id.carlist), R.id.name, "成都").performClick();
        assertEquals("510100", MyApplication.getFiltrateItem().getArea_id());
        // With FROM_SELECT the saved city stays at 杭州's 330100 and the home label is unchanged,
        // although the filter now holds 成都's 510100.
        assertEquals("330100", SPUtils.getCity(mContext).getArea_id());
        assertEquals("杭州", homeCity(home));
    }

    @Test
    public void theLocatedCityIsOfferedAndPickingItSavesIt() {
        HomeActivity home = HomeTabTest.home();
        CitySelectActivity unlocated = open(pickFrom(home).intent);
        // Without the property no city is located, and the location slot falls back to 全国.
        assertEquals("全国", ((TextView) unlocated.findViewById(R.id.tv_cityselect_location)).getText().toString());

        // Setting the property before opening again makes the next picker show 深圳 from 深圳市.
        System.setProperty("cartown.city", "深圳市");
        ShadowActivity.IntentForResult request = pickFrom(home);
        CitySelectActivity city = open(request.intent);
        TextView located = (TextView) city.findViewById(R.id.tv_cityselect_location);
        assertEquals("深圳", located.getText().toString());
        located.performClick();
        returnTo(home, request, city);
        // No result intent comes back for the located city, yet home's label and the saved area id
        // 440300 are still updated.
        assertNull(shadowOf(city).getResultIntent());
        assertEquals("深圳", homeCity(home));
        assertEquals("440300", SPUtils.getCity(mContext).getArea_id());
    }
}
