/*
 * Robolectric tests of the car market tab inside HomeActivity, run against the test server that
 * setUp starts and tearDown stops. setUp builds home, clicks the second tab button and keeps the
 * tab's root view in mTab, so every test starts on a loaded tab. Tests scroll and pull the list,
 * choose from the sort popup, or start picker screens from intents recorded on home's shadow and
 * hand their results back. They then read the rows through Ui.texts. The counts asserted come from
 * the server's data: pages of 10 and 36 cars in all, plus the subsets for a brand, a city or a
 * keyword.
 */
package com.melvirel.cartownegou.carmarket;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.CitySelectActivity;
import com.melvirel.cartownegou.activity.HomeActivity;
import com.melvirel.cartownegou.activity.OtherSelectActivity;
import com.melvirel.cartownegou.activity.SearchActivity;
import com.melvirel.cartownegou.activity.carmarket.CarDetailActivity;
import com.melvirel.cartownegou.activity.carmarket.CarMarketActivity;
import com.melvirel.cartownegou.activity.index.BrandGuideActivity;
import com.melvirel.cartownegou.factory.FragmentFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.melvirel.cartownegou.AppTestSupport.next;
import static com.melvirel.cartownegou.AppTestSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The car market tab of HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class CarMarketTabTest {
    /**
     * Picker intents started from the tab are read from this activity's shadow, and city results
     * are delivered back to it.
     */
    private HomeActivity mHome;
    /**
     * Root view of the fragment from createFragment(1); every view lookup in the tests goes
     * through it.
     */
    private View mTab;

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        mHome = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first settle lets home finish starting before the tab click. The second lets the
        // tab's first page load before any test reads it.
        AppTestSupport.settle();
        ((RadioGroup) mHome.findViewById(R.id.rg_home_tabs)).getChildAt(1).performClick();
        AppTestSupport.settle();
        mTab = FragmentFactory.createFragment(1).getView();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    private RecyclerView list() {
        // Looked up again on each call, so every read sees the list as it currently is.
        return (RecyclerView) mTab.findViewById(R.id.recycler_carmarket);
    }

    private List<Double> prices() {
        List<Double> out = new ArrayList<>();
        // Strips the 万 unit and parses the rest, so "93.24万" gives 93.24. Any row that is not a
        // number after stripping would throw NumberFormatException.
        for (String p : Ui.texts(list(), R.id.tv_price)) out.add(Double.parseDouble(p.replace("万", "")));
        return out;
    }

    private void sortBy(String choice) {
        mTab.findViewById(R.id.rl_carmarket_select_sort).performClick();
        // The popup is taken from the application shadow as the latest one shown. It must be
        // showing before the tap, and the tap on a choice must close it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        tapText(popup.getContentView(), choice);
        assertFalse(popup.isShowing());
    }

    @Test
    public void tabListsTenNewestCarsLoadsMoreAfterTheLastIdAndRefreshes() {
        List<String> times = Ui.texts(list(), R.id.tv_time);
        assertEquals(10, times.size());
        // Times are compared as strings, so newest-first order holds lexically only for a
        // fixed-width format; each pair must be non-increasing.
        for (int i = 1; i < times.size(); i++) assertTrue(times.get(i - 1).compareTo(times.get(i)) >= 0);

        // Pages of 10: flings bring the list to 20, 30 and then 36 rows. The fourth fling here and
        // the extra one below add nothing once the end is reached.
        for (int page = 0; page < 4; page++) AppTestSupport.flingToEnd(list());
        assertEquals(36, Ui.texts(list(), R.id.tv_carname).size());
        AppTestSupport.flingToEnd(list());
        assertEquals(36, Ui.texts(list(), R.id.tv_carname).size());

        // Pull-to-refresh replaces the loaded rows with the first page only, back to 10.
        AppTestSupport.pull(list());
        assertEquals(10, Ui.texts(list(), R.id.tv_carname).size());
    }

    @Test
    public void sortPopupOrdersByPriceAcrossPages() {
        sortBy("价格从低到高");
        // One fling after sorting loads page 2, and all 20 rows must stay ascending, so the sort
        // applies across pages and not just within one.
        AppTestSupport.flingToEnd(list());
        List<Double> up = prices();
        assertEquals(20, up.size());
        for (int i = 1; i < up.size(); i++) assertTrue(up.get(i - 1) <= up.get(i));
        assertEquals("价格从低到高", ((TextView) mTab.findViewById(R.id.tv_sort)).getText().toString());

        // Changing the sort reloads from the first page, hence 10 rows. The dearest car must cost
        // more than the 20th cheapest.
        sortBy("价格从高到低");
        List<Double> down = prices();
        assertEquals(10, down.size());
        for (int i = 1; i < down.size(); i++) assertTrue(down.get(i - 1) >= down.get(i));
        assertTrue(down.get(0) > up.get(19));

        // Choosing time sort again brings back newest-first order.
        sortBy("按时间排序");
        List<String> times = Ui.texts(list(), R.id.tv_time);
        for (int i = 1; i < times.size(); i++) assertTrue(times.get(i - 1).compareTo(times.get(i)) >= 0);
    }

    @Test
    public void brandPickNarrowsTheTabAndOtherEventsKeepIt() {
        mTab.findViewById(R.id.rl_carmarket_select_brand).performClick();
        Intent intent = shadowOf(mHome).getNextStartedActivity();
        // The tab opens the brand guide with type 2; the result page uses type 1 (see FilterTest).
        assertEquals(2, intent.getIntExtra("type", -1));
        BrandGuideActivity guide = Robolectric.buildActivity(BrandGuideActivity.class, intent).setup().get();
        AppTestSupport.settle();
        // Picking a brand and then the any-series row finishes the guide. The tab shows the brand
        // and narrows its list to 5 cars without any result being delivered.
        tapText(guide.findViewById(R.id.carlist), "宝马");
        tapText(guide.findViewById(R.id.fl_brand_carseries), "不限车系");
        assertTrue(guide.isFinishing());
        assertEquals("宝马", ((TextView) mTab.findViewById(R.id.tv_brand)).getText().toString());

        List<String> names = Ui.texts(list(), R.id.tv_carname);
        assertEquals(5, names.size());
        for (String n : names) assertTrue(n, n.startsWith("宝马"));

        // opening a car posts events of its own; the brand must stay on refresh
        tapText(list(), names.get(0));
        next(mHome, CarDetailActivity.class);
        // Opening a detail must not clear the brand filter: a refresh afterwards lists the same
        // names in the same order.
        AppTestSupport.pull(list());
        assertEquals(names, Ui.texts(list(), R.id.tv_carname));
    }

    @Test
    public void cityPickNarrowsTheTabToThatCity() {
        mTab.findViewById(R.id.ll_left_loaction).performClick();
        // The location view starts the city screen for a result. The test hands the city's result
        // intent back to home with receiveResult so the tab can apply it.
        Intent intent = shadowOf(mHome).getNextStartedActivityForResult().intent;
        CitySelectActivity city = Robolectric.buildActivity(CitySelectActivity.class, intent).setup().get();
        AppTestSupport.settle();
        tapText(city.findViewById(R.id.carlist), "上海");
        assertTrue(city.isFinishing());
        shadowOf(mHome).receiveResult(intent, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        AppTestSupport.settle();

        assertEquals("上海", ((TextView) mTab.findViewById(R.id.tv_home_left_location)).getText().toString());
        List<String> rows = Ui.texts(list(), R.id.tv_header_carcolor);
        // 7 cars in that city; each row header ends with the city name.
        assertEquals(7, rows.size());
        for (String r : rows) assertTrue(r, r.endsWith("上海"));
    }

    @Test
    public void searchOpensTheResultPageForTheKeyword() {
        mTab.findViewById(R.id.et_group_searchbar).performClick();
        Intent intent = shadowOf(mHome).getNextStartedActivity();
        // Search from the tab is started with type 0.
        assertEquals(0, intent.getIntExtra("type", -1));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        EditText et = (EditText) search.findViewById(R.id.et_search);
        et.setText("卡宴");
        // The search runs on the keyboard's search action; there is no button tap.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        CarMarketActivity result = next(search, CarMarketActivity.class);
        List<String> names = Ui.texts(result.findViewById(R.id.recycler_carmarket), R.id.tv_carname);
        // The keyword matches 2 cars, and both names start with it.
        assertEquals(2, names.size());
        for (String n : names) assertTrue(n, n.startsWith("卡宴"));
    }

    @Test
    public void otherFilterAndRowOpenTheirScreens() {
        mTab.findViewById(R.id.tv_home_location).performClick();
        // The other-filter view starts OtherSelectActivity directly, not for a result.
        assertEquals(OtherSelectActivity.class.getName(), shadowOf(mHome).getNextStartedActivity().getComponent().getClassName());
        String first = Ui.texts(list(), R.id.tv_carname).get(0);
        tapText(list(), first);
        Intent detail = shadowOf(mHome).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A tapped row passes its car name and a non-empty id to the detail.
        assertEquals(first, detail.getStringExtra("car_name"));
        assertFalse(detail.getStringExtra("id").isEmpty());
    }
}
