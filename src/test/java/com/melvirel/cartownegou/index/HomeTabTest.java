/*
 * Checks the home screen's banner, its header slots and the car list below them, and where tapping
 * them leads. home builds and settles a HomeActivity, and the other tests in this package use it
 * too. Logged out, the list shows the newest cars. After a login and a pull it shows the account's
 * browse history newest first, and a viewed car moves to the top. The brand guide opened from the
 * header must show a last-browsed grid of the same size.
 */
package com.melvirel.cartownegou.index;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.HomeActivity;
import com.melvirel.cartownegou.activity.carmarket.CarDetailActivity;
import com.melvirel.cartownegou.activity.carmarket.CarMarketActivity;
import com.melvirel.cartownegou.activity.index.BrandGuideActivity;
import com.melvirel.cartownegou.bean.FiltrateItem;
import com.melvirel.cartownegou.view.banner.SliderBanner;
import com.melvirel.cartownegou.xrecyclerview.ZRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppTestSupport.settle();
        // Returns only after pending work has settled, so callers can read loaded views at once.
        return home;
    }

    @Test
    public void homeShowsBannerSlotsAndNewestCarsAndOpensThem() {
        HomeActivity home = home();
        SliderBanner banner = (SliderBanner) home.findViewById(R.id.siderbaner);
        // The banner pager's adapter reports 3000 pages.
        assertEquals(3000, banner.getViewPager().getAdapter().getCount());
        assertEquals("宝马X5", ((TextView) home.findViewById(R.id.tv_index_header_left_name)).getText().toString());
        assertEquals(home.getString(R.string.string_new_car), ((TextView) home.findViewById(R.id.tv_index_header_last)).getText().toString());

        ZRecyclerView list = (ZRecyclerView) home.findViewById(R.id.recycler);
        // The adapter counts two items besides the 20 newest cars; position 0 is the header and
        // position 1 the first car.
        assertEquals(1 + 1 + 20, list.getAdapter().getItemCount());
        View first = AppTestSupport.row(list, 1);
        String name = Views.text(first, R.id.tv_carname);
        first.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The car's name goes to the detail screen as the car_name extra.
        assertEquals(name, detail.getStringExtra("car_name"));

        // Row 0 is fetched so the header is laid out before its left slot is clicked.
        AppTestSupport.row(list, 0);
        home.findViewById(R.id.ll_index_header_left).performClick();
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals(CarMarketActivity.class.getName(), market.getComponent().getClassName());
        // The left slot's brand reaches the market as int extra cid 11 flagged from_index, and the
        // shared filter as string "11" with brand 宝马.
        assertEquals(11, market.getIntExtra("cid", 0));
        assertTrue(market.getBooleanExtra("from_index", false));
        FiltrateItem filter = MyApplication.getFiltrateItem();
        assertEquals("11", filter.getCid());
        assertEquals("宝马", filter.getBidValue());
    }

    @Test
    public void aLaterLoginShowsTheBrowseHistoryNewestFirstOnPullAndAfterACarIsViewed() {
        HomeActivity home = home();
        ZRecyclerView list = (ZRecyclerView) home.findViewById(R.id.recycler);
        // Logging in after the screen is built changes nothing until the list is pulled.
        AppTestSupport.login("13800000002", "123456");
        AppTestSupport.pull(list);
        assertEquals(home.getString(R.string.string_last_browse), ((TextView) home.findViewById(R.id.tv_index_header_last)).getText().toString());
        // The history holds 3 cars.
        assertEquals(1 + 1 + 3, list.getAdapter().getItemCount());

        // Row 3 is the last of the 3, the oldest viewed.
        View oldest = AppTestSupport.row(list, 3);
        String name = Views.text(oldest, R.id.tv_carname);
        oldest.performClick();
        AppTestSupport.next(home, CarDetailActivity.class);
        assertEquals(1 + 1 + 3, list.getAdapter().getItemCount());
        // Viewing it again keeps the count at 3 and moves it to row 1, so a viewed car is not
        // added twice.
        assertEquals(name, Views.text(AppTestSupport.row(list, 1), R.id.tv_carname));

        AppTestSupport.row(list, 0);
        home.findViewById(R.id.rl_index_header_header_brand_select).performClick();
        Activity guide = AppTestSupport.next(home, BrandGuideActivity.class);
        // The brand guide's last-browsed grid has 3 entries, matching the history.
        assertEquals(3, ((GridView) guide.findViewById(R.id.gv_brand_lastbrowse)).getAdapter().getCount());
    }
}
