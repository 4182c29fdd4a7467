/*
 * Exercises the price-range search reached from two entries in the home list's header. Synthetic
 * drags move the two thumbs of a DoubleSeekBar, and the tests check which cars the paged list
 * keeps. drag maps a price in 万 to a pixel on the bar, prices reads every row's price while making
 * sure paging repeats no car, and rows counts the car rows. Opened from the price entry, leaving
 * the search must update the header's price text. Opened from the no-price entry, the header must
 * stay at 0-不限万.
 */
package com.melvirel.cartownegou.index;

import android.view.View;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.HomeActivity;
import com.melvirel.cartownegou.activity.carmarket.CarDetailActivity;
import com.melvirel.cartownegou.activity.index.FindCarByPriceActivity;
import com.melvirel.cartownegou.view.DoubleSeekBar;
import com.melvirel.cartownegou.xrecyclerview.ZRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindByPriceTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    private static FindCarByPriceActivity open(HomeActivity home, int id) {
        // Position 0 holds the header, fetched first so it is laid out before its entry is found
        // by id.
        AppTestSupport.row((ZRecyclerView) home.findViewById(R.id.recycler), 0);
        home.findViewById(id).performClick();
        return AppTestSupport.next(home, FindCarByPriceActivity.class);
    }

    /** Drags one thumb of the price bar from one value (万) to another and lets go. */
    private static void drag(DoubleSeekBar bar, double from, double to) {
        // r is 10dp in pixels, left free at each end of the bar; at density 2 it is 20 px.
        float r = 10 * bar.getResources().getDisplayMetrics().density;
        float track = bar.getWidth() - 2 * r;
        float y = bar.getHeight() / 2f;
        // Values map linearly over 0–300 万 along the track at the bar's vertical middle: with r =
        // 10 and a 300 px track, 100 万 lands at 10 + 100/300 × 300 = 110 px.
        AppTestSupport.drag(bar, (float) (r + from / 300 * track), y, (float) (r + to / 300 * track), y, 1, 50);
        AppTestSupport.settle();
    }

    /** The prices (万) of all rows, checking that no car is listed twice. */
    private static double[] prices(ZRecyclerView list, int rows) {
        double[] prices = new double[rows];
        Set<String> names = new HashSet<>();
        for (int i = 0; i < rows; i++) {
            View row = AppTestSupport.row(list, i);
            String price = Views.text(row, R.id.tv_price);
            // The last character, the 万 unit, is cut off, so "120万" parses to 120.0.
            prices[i] = Double.parseDouble(price.substring(0, price.length() - 1));
            // Name, time and price together key a car, and the set must end as large as the row
            // count, so a car repeated on a later page fails the check.
            names.add(Views.text(row, R.id.tv_carname) + Views.text(row, R.id.tv_time) + price);
        }
        assertEquals(rows, names.size());
        return prices;
    }

    private static int rows(ZRecyclerView list) {
        // The adapter holds two items beyond the car rows, so they are subtracted.
        return list.getAdapter().getItemCount() - 2;
    }

    @Test
    public void aRangeFromTheHomePriceListsCarsAboveItsFloorPageByPageAndGoesBackToTheHeader() {
        HomeActivity home = HomeTabTest.home();
        FindCarByPriceActivity find = open(home, R.id.tv_index_header_money_select);
        ZRecyclerView list = (ZRecyclerView) find.findViewById(R.id.recycler);
        // Before any drag the first page has 10 cars.
        assertEquals(10, rows(list));

        drag((DoubleSeekBar) find.findViewById(R.id.seekBar_tg), 0, 100);
        assertEquals(10, rows(list));
        AppTestSupport.flingToEnd(list);
        // The first fling loads a second page of 3 more and the second fling finds none, so 13 is
        // the whole list for a floor of 100.
        assertEquals(13, rows(list));
        AppTestSupport.flingToEnd(list);
        assertEquals(13, rows(list));
        for (double price : prices(list, 13)) {
            assertTrue(price + "", price >= 100);
        }

        AppTestSupport.row(list, 0).performClick();
        assertEquals(CarDetailActivity.class.getName(), shadowOf(find).getNextStartedActivity().getComponent().getClassName());

        find.onBackPressed();
        AppTestSupport.settle();
        String header = ((TextView) home.findViewById(R.id.tv_index_header_money_select)).getText().toString();
        // The header reads the dragged floor, which may land on 100 or 101 depending on where the
        // drag's pixel falls.
        assertTrue(header, header.matches("10[01]-不限万"));
    }

    @Test
    public void aRangeFromNoPriceKeepsCarsBetweenItsBoundsAndLeavesTheHeader() {
        HomeActivity home = HomeTabTest.home();
        FindCarByPriceActivity find = open(home, R.id.tv_index_header_no_price);
        DoubleSeekBar bar = (DoubleSeekBar) find.findViewById(R.id.seekBar_tg);
        // The upper thumb is moved down from 300 to 55 first, then the lower one up from 0 to 35.
        drag(bar, 300, 55);
        drag(bar, 0, 35);
        ZRecyclerView list = (ZRecyclerView) find.findViewById(R.id.recycler);
        int n = rows(list);
        assertEquals(7, n);
        for (double price : prices(list, n)) {
            // The upper check allows 56 because the dragged bound may land one step above 55, as
            // the floor could above.
            assertTrue(price + "", price >= 35 && price <= 56);
        }
        find.onBackPressed();
        AppTestSupport.settle();
        // Opened from the no-price entry, the header keeps 0-不限万 whatever range was chosen.
        assertEquals("0-不限万", ((TextView) home.findViewById(R.id.tv_index_header_money_select)).getText().toString());
    }
}
