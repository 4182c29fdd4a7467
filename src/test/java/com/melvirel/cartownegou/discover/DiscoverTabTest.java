/*
 * Robolectric tests open the home screen's third tab against a stub server, using a screen
 * qualifier of 360 dp wide and 1600 dp tall. One test follows the header buttons, a list row and
 * the news block to the screens they start. It then fetches the page the news web view was given
 * straight from the server. The other test opens the tab while the server address points at an
 * unusable port, then restores the address and checks that a pull reloads the tab.
 */
package com.melvirel.cartownegou.discover;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.HomeActivity;
import com.melvirel.cartownegou.activity.carmarket.CarDetailActivity;
import com.melvirel.cartownegou.activity.gonglve.ActiviActivity;
import com.melvirel.cartownegou.activity.gonglve.NewsDetailActivity;
import com.melvirel.cartownegou.activity.gonglve.NewsInformationActivity;
import com.melvirel.cartownegou.activity.gonglve.ShaiDanActivity;
import com.melvirel.cartownegou.activity.gonglve.ShangXinActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DiscoverTabTest {
    /**
     * Port of the stub server, needed to point the server property back at it after the failed
     * first load.
     */
    private int mPort;

    @Before
    public void setUp() {
        mPort = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    private HomeActivity openTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppTestSupport.settle();
        ((RadioGroup) home.findViewById(R.id.rg_home_tabs)).getChildAt(2).performClick();
        AppTestSupport.settle();
        return home;
    }

    private static String started(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so consecutive calls
        // each see only the screen started by their own click.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tabShowsNewsAndSaleCarsAndOpensTheirScreens() throws Exception {
        HomeActivity home = openTab();
        assertEquals("平行进口车试点扩大，更多城市可上牌", ((TextView) home.findViewById(R.id.tv_news_title)).getText().toString());
        assertEquals(ShangXinActivity.class.getName(), started(home, R.id.iv_header_shangxin));
        assertEquals(ActiviActivity.class.getName(), started(home, R.id.iv_header_huodon));
        assertEquals(ShaiDanActivity.class.getName(), started(home, R.id.iv_header_shaidan));
        assertEquals(NewsInformationActivity.class.getName(), started(home, R.id.rl_gonglve_more_news));

        RecyclerView list = (RecyclerView) home.findViewById(R.id.recycler_gonglve);
        // The row at adapter position 2 is tapped, and the car name it shows must be passed on in
        // the car_name extra.
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        String carName = ((TextView) row.findViewById(R.id.tv_carname)).getText().toString();
        row.performClick();
        Intent car = shadowOf(home).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), car.getComponent().getClassName());
        assertEquals(carName, car.getStringExtra("car_name"));

        home.findViewById(R.id.news_root).performClick();
        NewsDetailActivity detail = AppTestSupport.next(home, NewsDetailActivity.class);
        // Robolectric's WebView does not fetch pages, so the last URL it was given is opened
        // directly, and the whole body is read with the \A delimiter.
        String url = shadowOf((WebView) detail.findViewById(R.id.wv_news_detail)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            String page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(page.contains("多地出台政策支持平行进口汽车"));
        }
    }

    @Test
    public void pullToRefreshReloadsTheTab() {
        // Local port 1 is set before the tab opens, so the first load must fail and the list holds
        // only 2 items.
        System.setProperty("cartown.server", "http://127.0.0.1:1");
        HomeActivity home = openTab();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recycler_gonglve);
        assertEquals(2, list.getAdapter().getItemCount());

        // The property is pointed back at the stub server before the pull, so the reload can
        // succeed; it stays at this port after the test.
        System.setProperty("cartown.server", "http://127.0.0.1:" + mPort);
        AppTestSupport.pull(list);
        assertTrue(list.getAdapter().getItemCount() > 2);
        // After the reload, position 1 must sit at the very top of the list.
        assertEquals(0, list.findViewHolderForAdapterPosition(1).itemView.getTop());
        assertEquals("平行进口车试点扩大，更多城市可上牌", ((TextView) home.findViewById(R.id.tv_news_title)).getText().toString());
    }
}
