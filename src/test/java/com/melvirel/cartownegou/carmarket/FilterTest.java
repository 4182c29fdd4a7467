/*
 * Robolectric tests of the other-filter screen and the result list, run against the test server
 * that setUp starts and tearDown stops. The filter screen's confirm button shows how many cars
 * match, so the tests check that count after each choice, reset or back press. Choices come from
 * picker screens started by item clicks: pick and openFromResultPage wrap the start-and-tap steps,
 * and rows reads each result row's header text. When the filter screen was started from the home
 * tab, confirm stores the filter through SPUtils and opens a result page. When it was started from
 * a result page, confirm just finishes, and that page shows the filter on its next pull.
 */
package com.melvirel.cartownegou.carmarket;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.CarModelActivity;
import com.melvirel.cartownegou.activity.CitySelectActivity;
import com.melvirel.cartownegou.activity.HomeActivity;
import com.melvirel.cartownegou.activity.OtherSelectActivity;
import com.melvirel.cartownegou.activity.carmarket.CarMarketActivity;
import com.melvirel.cartownegou.activity.carmarket.FiltrateActivity;
import com.melvirel.cartownegou.activity.index.BrandGuideActivity;
import com.melvirel.cartownegou.factory.FragmentFactory;
import com.melvirel.cartownegou.utils.SPUtils;
import com.melvirel.cartownegou.view.MyTextItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.melvirel.cartownegou.AppTestSupport.next;
import static com.melvirel.cartownegou.AppTestSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The filter-result page and the other-filter screen. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    private static String count(Activity other) {
        // The confirm button's label, such as "确定(36)" when 36 cars match.
        return ((TextView) other.findViewById(R.id.tv_confirm)).getText().toString();
    }

    private static String right(Activity other, int id) {
        // The value a filter item row shows on its right side.
        return ((MyTextItemView) other.findViewById(id)).getRightText();
    }

    /** Taps a row of the screen that tapping the given item opens. */
    private static void pick(Activity other, int item, Class<? extends Activity> screen, int list, String... rows) {
        // Each given row is tapped in order on the same list, and the picker must have finished
        // after the last tap.
        other.findViewById(item).performClick();
        Activity picker = next(other, screen);
        for (String row : rows) tapText(picker.findViewById(list), row);
        assertTrue(picker.isFinishing());
    }

    private static List<String> rows(Activity page) {
        // Header text of each result row; the assertions show it ends with the city, e.g. "4S车源 丨
        // 香槟金/红色 丨 上海".
        return Ui.texts(page.findViewById(R.id.recycler_carmarket), R.id.tv_header_carcolor);
    }

    private static OtherSelectActivity openFromResultPage(CarMarketActivity page) {
        // From a result page the filter screen is started with type_select 1, and the tests rely
        // on that to mark it as opened from the page.
        page.findViewById(R.id.tv_other_filtrate).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("type_select", -1));
        OtherSelectActivity other = Robolectric.buildActivity(OtherSelectActivity.class, intent).setup().get();
        AppTestSupport.settle();
        return other;
    }

    @Test
    public void eachChoiceNarrowsTheCountAndConfirmShowsThoseCars() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioGroup) home.findViewById(R.id.rg_home_tabs)).getChildAt(1).performClick();
        AppTestSupport.settle();
        FragmentFactory.createFragment(1).getView().findViewById(R.id.tv_home_location).performClick();
        OtherSelectActivity other = next(home, OtherSelectActivity.class);
        // With no choice made, all 36 cars match.
        assertEquals("确定(36)", count(other));

        // Each step narrows the match further: car type to 19, source to 4, city to 2, price to 1.
        tapText(other.findViewById(R.id.gv_car_type), "SUV");
        assertEquals("确定(19)", count(other));
        pick(other, R.id.mtv_car_source_type, FiltrateActivity.class, R.id.carlist, "中规");
        assertEquals("中规", right(other, R.id.mtv_car_source_type));
        assertEquals("确定(4)", count(other));

        other.findViewById(R.id.mtv_city).performClick();
        // The city screen is started for a result with from_select set. Its result intent is
        // delivered back to the filter screen with receiveResult.
        Intent cityIntent = shadowOf(other).getNextStartedActivityForResult().intent;
        assertTrue(cityIntent.getBooleanExtra("from_select", false));
        CitySelectActivity city = Robolectric.buildActivity(CitySelectActivity.class, cityIntent).setup().get();
        AppTestSupport.settle();
        tapText(city.findViewById(R.id.carlist), "上海");
        shadowOf(other).receiveResult(cityIntent, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        AppTestSupport.settle();
        assertEquals("上海", right(other, R.id.mtv_city));
        assertEquals("确定(2)", count(other));

        View bar = other.findViewById(R.id.seekBar_tg);
        // r is 10 dp in pixels, taken as the inset at each end of the bar. Sliding from the right
        // end to r + usable width × 100.5/300 puts the upper thumb at 100.5/300 of the range, and
        // the stored max price then reads "100".
        float r = 10 * bar.getResources().getDisplayMetrics().density;
        Ui.slide(bar, bar.getWidth() - r, r + (bar.getWidth() - 2 * r) * 100.5f / 300);
        assertEquals("确定(1)", count(other));

        other.findViewById(R.id.tv_confirm).performClick();
        // Confirm has already saved the choices, max price included, before the result page is
        // read; that page lists the single matching row.
        assertEquals("100", SPUtils.getFiltrateItem(RuntimeEnvironment.getApplication()).getMax_price());
        CarMarketActivity page = next(other, CarMarketActivity.class);
        assertEquals("[4S车源 丨 香槟金/红色 丨 上海]", rows(page).toString());
    }

    @Test
    public void confirmFromTheResultPageClosesAndTheFilterStays() {
        CarMarketActivity page = Robolectric.buildActivity(CarMarketActivity.class).setup().get();
        AppTestSupport.settle();
        OtherSelectActivity other = openFromResultPage(page);
        pick(other, R.id.mtv_in_color, FiltrateActivity.class, R.id.carlist, "红色");
        // Only the interior colour is chosen, and 6 cars match.
        assertEquals("确定(6)", count(other));

        // Opened from a result page, confirm finishes without starting anything. The page only
        // shows the filter after a pull, and every row then has that colour.
        other.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.settle();
        assertTrue(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());
        AppTestSupport.pull((RecyclerView) page.findViewById(R.id.recycler_carmarket));
        List<String> rows = rows(page);
        assertEquals(6, rows.size());
        for (String row : rows) assertTrue(row, row.contains("/红色"));
    }

    @Test
    public void backRestoresTheFilterItWasOpenedWith() {
        CarMarketActivity page = Robolectric.buildActivity(CarMarketActivity.class).setup().get();
        AppTestSupport.settle();
        // Captured before any change so the rows after back can be compared with it.
        List<String> before = rows(page);
        OtherSelectActivity other = openFromResultPage(page);
        tapText(other.findViewById(R.id.gv_car_type), "MPV");
        other.findViewById(R.id.mtv_brand).performClick();
        BrandGuideActivity guide = next(other, BrandGuideActivity.class);
        tapText(guide.findViewById(R.id.carlist), "丰田");
        tapText(guide.findViewById(R.id.fl_brand_carseries), "不限车系");
        assertEquals("丰田   不限车系", right(other, R.id.mtv_brand));
        assertEquals("确定(1)", count(other));

        // Back discards the type and brand chosen here (which matched 1 car). After a refresh the
        // page lists exactly the rows it had before, and that list is not empty.
        other.onBackPressed();
        assertTrue(other.isFinishing());
        AppTestSupport.pull((RecyclerView) page.findViewById(R.id.recycler_carmarket));
        assertEquals(before, rows(page));
        assertFalse(rows(page).isEmpty());
    }

    @Test
    public void resultPageListsWhatItsOpenersHandIt() {
        // from_index with cid 41 and a brand_name lists only that series: 4 cars whose names start
        // with the name passed.
        Intent index = new Intent().putExtra("from_index", true).putExtra("cid", 41).putExtra("brand_name", "丰田霸道");
        CarMarketActivity page = Robolectric.buildActivity(CarMarketActivity.class, index).setup().get();
        AppTestSupport.settle();
        List<String> names = Ui.texts(page.findViewById(R.id.recycler_carmarket), R.id.tv_carname);
        assertEquals(4, names.size());
        for (String n : names) assertTrue(n, n.startsWith("丰田霸道"));

        page.findViewById(R.id.rl_carmarket_select_brand).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        // From the result page the brand guide is started with type 1.
        assertEquals(1, intent.getIntExtra("type", -1));
        BrandGuideActivity guide = Robolectric.buildActivity(BrandGuideActivity.class, intent).setup().get();
        AppTestSupport.settle();
        tapText(guide.findViewById(R.id.carlist), "宝马");
        tapText(guide.findViewById(R.id.fl_brand_carseries), "宝马5系");
        // Picking a named series leads to the model screen. Tapping a model finishes the guide as
        // well and opens a new result page for that model.
        CarModelActivity model = next(guide, CarModelActivity.class);
        tapText(model.findViewById(R.id.carlist), "宝马5系 2016款 530Li 领先型");
        assertTrue(guide.isFinishing());

        CarMarketActivity byModel = next(model, CarMarketActivity.class);
        assertEquals("宝马5系", ((TextView) byModel.findViewById(R.id.tv_brand)).getText().toString());
        names = Ui.texts(byModel.findViewById(R.id.recycler_carmarket), R.id.tv_carname);
        assertEquals(2, names.size());
        for (String n : names) assertEquals("宝马5系 2016款 530Li 领先型", n);

        OtherSelectActivity other = openFromResultPage(byModel);
        // The filter screen opened from this page starts with that page's brand filter, hence 2.
        // Clean resets it to 不限 and the count to all 36.
        assertEquals("确定(2)", count(other));
        other.findViewById(R.id.tv_clean).performClick();
        AppTestSupport.settle();
        assertEquals("不限", right(other, R.id.mtv_brand));
        assertEquals("确定(36)", count(other));
    }

    @Test
    public void anEmptyResultShowsNoCarsAndASwipeLoadsNothing() {
        // A keyword that matches no car.
        Intent search = new Intent().putExtra("from_search", true).putExtra("cond", "拖拉机");
        CarMarketActivity page = Robolectric.buildActivity(CarMarketActivity.class, search).setup().get();
        AppTestSupport.settle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.noitem_view).getVisibility());
        // A fling on the empty list loads nothing: the empty view stays visible and no row
        // appears.
        AppTestSupport.flingToEnd((RecyclerView) page.findViewById(R.id.recycler_carmarket));
        assertEquals(View.VISIBLE, page.findViewById(R.id.noitem_view).getVisibility());
        assertTrue(Ui.texts(page.findViewById(R.id.recycler_carmarket), R.id.tv_carname).isEmpty());
    }
}
