/*
 * Covers the shop finder opened from the home header: paging, marks on followed shops, opening a
 * shop's showroom, and narrowing the list by keyword and by city. Keyword and city are each chosen
 * on a separate screen started for a result. answer stands in for that screen by building it from
 * the recorded request and letting an Act callback work it. It then hands the screen's result back
 * and settles. names reads the shops straight from the list's laid-out children.
 */
package com.melvirel.cartownegou.index;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.CitySelectActivity;
import com.melvirel.cartownegou.activity.HomeActivity;
import com.melvirel.cartownegou.activity.SearchActivity;
import com.melvirel.cartownegou.activity.index.FindShopActivity;
import com.melvirel.cartownegou.activity.my.MyExhibitionActivity;
import com.melvirel.cartownegou.xrecyclerview.ZRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class FindShopTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    private static FindShopActivity findShop() {
        HomeActivity home = HomeTabTest.home();
        // Position 0 holds the header, whose find-merchant entry is clicked next.
        AppTestSupport.row((ZRecyclerView) home.findViewById(R.id.recycler), 0);
        home.findViewById(R.id.tv_index_header_find_merchant).performClick();
        return AppTestSupport.next(home, FindShopActivity.class);
    }

    /** The shops the list shows (the screen is tall enough for all of them). */
    private static List<String> names(ZRecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.tv_find_shop_name);
            // Children lacking a shop-name view are skipped, so only shop rows are counted.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** Plays the picked screen's part: builds it from the request, lets the user act, hands its result back. */
    private static Activity answer(FindShopActivity find, Class<? extends Activity> screen, Act act) {
        ShadowActivity.IntentForResult request = shadowOf(find).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(screen, request.intent).setup().get();
        AppTestSupport.settle();
        act.on(picker);
        // The picker must have finished after the act; its code and intent are then fed to the
        // finder as the framework would, and the finder settles so its reload completes before the
        // caller reads the list.
        assertTrue(picker.isFinishing());
        shadowOf(find).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppTestSupport.settle();
        return picker;
    }

    interface Act {
        /**
         * Works the built screen while it is open, before its result is read.
         */
        void on(Activity picker);
    }

    private static void search(FindShopActivity find, final String keyword) {
        find.findViewById(R.id.et_searchbar).performClick();
        answer(find, SearchActivity.class, picker -> {
            EditText box = (EditText) picker.findViewById(R.id.et_search);
            box.setText(keyword);
            // The IME search action is sent directly, standing for the user pressing search on the
            // keyboard.
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        });
    }

    @Test
    public void shopsComePageByPageMarkFollowedOnesAndOpenTheShowroom() {
        // Logging in first lets the finder mark the shops this account follows.
        AppTestSupport.login("13800000002", "123456");
        FindShopActivity find = findShop();
        ZRecyclerView list = (ZRecyclerView) find.findViewById(R.id.recycler);
        assertEquals(4, names(list).size());
        AppTestSupport.flingToEnd(list);
        List<String> all = names(list);
        // The first page shows 4 shops and one fling loads the fifth; a second fling leaves the
        // list unchanged, showing there are no more pages.
        assertEquals(5, all.size());
        AppTestSupport.flingToEnd(list);
        assertEquals(all, names(list));
        assertEquals(View.GONE, find.findViewById(R.id.noitem_view).getVisibility());

        int hongda = all.indexOf("鸿达平行进口车展厅");
        // Child 0 is not a shop row, so shop i is child i + 1; this holds only while every row is
        // laid out.
        View row = list.getChildAt(1 + hongda);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_find_shop_atten).getVisibility());
        row.performClick();
        Intent showroom = shadowOf(find).getNextStartedActivity();
        assertEquals(MyExhibitionActivity.class.getName(), showroom.getComponent().getClassName());
        // The showroom is opened in search mode for the shop's com_id, which is 201 for 鸿达.
        assertTrue(showroom.getBooleanExtra("from_search", false));
        assertEquals("201", showroom.getStringExtra("com_id"));
    }

    @Test
    public void aKeywordAndACityNarrowTheShopsAndClearingTheKeywordWidensThem() {
        FindShopActivity find = findShop();
        ZRecyclerView list = (ZRecyclerView) find.findViewById(R.id.recycler);
        search(find, "鸿达");
        // The keyword 鸿达 keeps exactly that one shop.
        assertEquals("[鸿达平行进口车展厅]", names(list).toString());

        search(find, "没有这家");
        assertTrue(names(list).isEmpty());
        // A keyword with no match empties the list and shows the no-item view.
        assertEquals(View.VISIBLE, find.findViewById(R.id.noitem_view).getVisibility());

        find.findViewById(R.id.btn_clear_btn).performClick();
        AppTestSupport.settle();
        // Clearing the keyword brings back the unfiltered first page of 4.
        assertEquals(4, names(list).size());

        find.findViewById(R.id.ll_title_location).performClick();
        answer(find, CitySelectActivity.class, picker -> {
            GridView hot = (GridView) picker.findViewById(R.id.gv_list);
            for (int i = 0; i < hot.getAdapter().getCount(); i++) {
                // Each hot-city cell is rendered from the adapter to find 广州, which is then
                // clicked by position as a tap would be.
                if ("广州".equals(((TextView) hot.getAdapter().getView(i, null, hot).findViewById(R.id.tv_city)).getText().toString())) {
                    hot.performItemClick(null, i, i);
                }
            }
        });
        assertEquals("广州", ((TextView) find.findViewById(R.id.tv_title_location)).getText().toString());
        List<String> guangzhou = names(list);
        // The city filter leaves 2 shops, 星驰4S店 among them.
        assertEquals(2, guangzhou.size());
        assertTrue(guangzhou.contains("星驰4S店"));
    }
}
