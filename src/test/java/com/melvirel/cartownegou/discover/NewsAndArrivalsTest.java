/*
 * Drives the news list and new-arrivals screens under Robolectric against the helper server, which
 * is started before and stopped after each test. The tests check what the rows show and which page
 * or screen a tap opens. They also check how the news list handles a pull-to-refresh once the
 * server is gone. Each test builds its activity and lets pending work finish with
 * AppTestSupport.settle. It then reads rows through row, which skips the list's first adapter
 * position.
 */
package com.melvirel.cartownegou.discover;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.carmarket.CarDetailActivity;
import com.melvirel.cartownegou.activity.gonglve.NewsDetailActivity;
import com.melvirel.cartownegou.activity.gonglve.NewsInformationActivity;
import com.melvirel.cartownegou.activity.gonglve.ShangXinActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class NewsAndArrivalsTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    private static View row(RecyclerView list, int index) {
        // Adapter position 0 is one extra item ahead of the data rows, which is why the news count
        // is 6 + 1; data row 1 is read from position 2.
        return list.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    @Test
    public void newsRowOpensItsPage() {
        NewsInformationActivity news = Robolectric.buildActivity(NewsInformationActivity.class).setup().get();
        AppTestSupport.settle();
        RecyclerView list = (RecyclerView) news.findViewById(R.id.recycler_news_information);
        assertEquals(6 + 1, list.getAdapter().getItemCount());
        View second = row(list, 1);
        assertEquals("中东版与美规车有什么区别？一文看懂", ((TextView) second.findViewById(R.id.tv_news_title)).getText().toString());
        second.performClick();
        NewsDetailActivity detail = AppTestSupport.next(news, NewsDetailActivity.class);
        // The detail page is checked through the URL its WebView last loaded, which must end with
        // the second item's page "/news/2.html".
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.wv_news_detail)).getLastLoadedUrl().endsWith("/news/2.html"));
    }

    @Test
    public void failedPullEndsTheRefreshAndKeepsTheList() {
        NewsInformationActivity news = Robolectric.buildActivity(NewsInformationActivity.class).setup().get();
        AppTestSupport.settle();
        RecyclerView list = (RecyclerView) news.findViewById(R.id.recycler_news_information);
        // Stopping the server after the first load makes the next pull fail, so the adapter must
        // still hold the rows from the first load.
        AppTestSupport.stopServer();
        AppTestSupport.pull(list);
        assertEquals(news.getString(R.string.string_net_error), ShadowToast.getTextOfLatestToast());
        // Row 0 back at offset 0 shows the pulled-down list has sprung back, meaning the refresh
        // was ended despite the error.
        assertEquals(0, row(list, 0).getTop());
        assertEquals(6 + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void newArrivalRowOpensTheCar() {
        ShangXinActivity arrivals = Robolectric.buildActivity(ShangXinActivity.class).setup().get();
        AppTestSupport.settle();
        RecyclerView list = (RecyclerView) arrivals.findViewById(R.id.recycler_shangxin);
        View first = row(list, 0);
        String name = ((TextView) first.findViewById(R.id.tv_shangxin_item_carname)).getText().toString();
        first.performClick();
        // The tap is read from the shadow's record of started activities instead of building the
        // car screen.
        Intent car = shadowOf(arrivals).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), car.getComponent().getClassName());
        assertEquals(name, car.getStringExtra("car_name"));
        // The car id travels as a string extra, so it is parsed before requiring it to be
        // positive.
        assertTrue(Integer.parseInt(car.getStringExtra("id")) > 0);
    }
}
