/*
 * Drives the search screen the way a user does, to check that searching opens the car market with
 * the keyword and that searches build a history list. Each search is typed into the box and sent
 * as the keyboard's search action. Reopening the screen with the same intent then shows the stored
 * history. The intent comes from tapping the home search bar, so each test exercises the real
 * entry path. The server started before each test is stopped after it.
 */
package com.melvirel.cartownegou.index;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.HomeActivity;
import com.melvirel.cartownegou.activity.SearchActivity;
import com.melvirel.cartownegou.activity.carmarket.CarMarketActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    private static SearchActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume, so its views and list
        // adapter are ready when this returns.
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static void search(SearchActivity search, String keyword) {
        EditText box = (EditText) search.findViewById(R.id.et_search);
        box.setText(keyword);
        // Sending IME_ACTION_SEARCH triggers the same handler as the keyboard's search key;
        // setting the text alone starts no search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static List<String> history(SearchActivity search) {
        ListView list = (ListView) search.findViewById(R.id.lv_search_listview);
        List<String> rows = new ArrayList<>();
        // The adapter's last row is left out, so an adapter with n+1 rows yields n keywords. With
        // an empty adapter the bound is -1 and the result is empty.
        for (int i = 0; i < list.getAdapter().getCount() - 1; i++) {
            rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_item)).getText().toString());
        }
        return rows;
    }

    private static Intent searchFromHome() {
        HomeActivity home = HomeTabTest.home();
        home.findViewById(R.id.et_group_searchbar).performClick();
        // The home screen is not entered; the test only takes the intent the tap would start and
        // reuses it to open SearchActivity.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeSearchOpensTheMarketWithTheKeywordAndRemembersIt() {
        Intent intent = searchFromHome();
        // A search from home carries type 0; -1 is only the fallback, so a missing extra fails
        // here.
        assertEquals(0, intent.getIntExtra(SearchActivity.TYPE, -1));
        SearchActivity search = open(intent);
        search(search, "宝马");
        Intent market = shadowOf(search).getNextStartedActivity();
        assertEquals(CarMarketActivity.class.getName(), market.getComponent().getClassName());
        assertTrue(market.getBooleanExtra("from_search", false));
        assertEquals("宝马", market.getStringExtra(SearchActivity.COND));
        // The search screen stays open after launching the market.
        assertFalse(search.isFinishing());

        SearchActivity again = open(intent);
        assertEquals("[宝马]", history(again).toString());
        Intent shops = new Intent().putExtra(SearchActivity.TYPE, SearchActivity.TYPE_SEARCH_SHOP);
        // History is kept per search type: the same keyword does not show up for a shop search.
        assertTrue(history(open(shops)).isEmpty());
    }

    @Test
    public void historyKeepsTheLastTenNewestFirstAndAPickedEntryDoesNotRepeat() {
        Intent intent = searchFromHome();
        SearchActivity search = open(intent);
        for (int i = 1; i <= 11; i++) {
            search(search, "k" + i);
        }
        SearchActivity again = open(intent);
        List<String> rows = history(again);
        // Eleven searches keep only the newest ten, newest first, so k1 is dropped.
        assertEquals("[k11, k10, k9, k8, k7, k6, k5, k4, k3, k2]", rows.toString());

        ListView list = (ListView) again.findViewById(R.id.lv_search_listview);
        // Position 4 of [k11, k10, k9, k8, k7, …] is k7.
        list.performItemClick(null, 4, 0);
        assertEquals("k7", shadowOf(again).getNextStartedActivity().getStringExtra(SearchActivity.COND));
        // Picking k7 neither moves it to the front nor adds it again; the list is unchanged.
        assertEquals(rows, history(open(intent)));

        again.findViewById(R.id.btn_clear_btn).performClick();
        assertTrue(history(open(intent)).isEmpty());
    }
}
