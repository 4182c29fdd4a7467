/*
 * Tests the My tab's favourites, browsing history and followed shops for a seeded user. Rows are
 * tapped to check which screen they open and with what extras. Actions on a detail screen,
 * favouriting a car or following a showroom, must update both the list that is already open and
 * the My tab counters without either being reopened. The three list screens share the
 * R.id.recycler id, which list relies on.
 */
package com.melvirel.cartownegou.mytab;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.HomeActivity;
import com.melvirel.cartownegou.activity.carmarket.CarDetailActivity;
import com.melvirel.cartownegou.activity.my.CollectOrBrowseActivity;
import com.melvirel.cartownegou.activity.my.MyAttentionActivity;
import com.melvirel.cartownegou.activity.my.MyExhibitionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.melvirel.cartownegou.AppTestSupport.next;
import static com.melvirel.cartownegou.AppTestSupport.row;
import static com.melvirel.cartownegou.AppTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CollectionsTest extends MyTabScreens {

    private static RecyclerView list(android.app.Activity a) {
        return (RecyclerView) a.findViewById(R.id.recycler);
    }

    /** The car a list row opens: CarDetailActivity with the car's id. */
    private static Intent carOfRow(CollectOrBrowseActivity a, int row) {
        // The row tap must start CarDetailActivity; besides the id the caller checks, the intent
        // must carry a non-empty car_name.
        row(list(a), row).performClick();
        Intent car = started(a, CarDetailActivity.class);
        assertTrue(car.getStringExtra("car_name").length() > 0);
        return car;
    }

    @Test
    public void favouritesAndHistoryListTheCarsNewestFirstAndFollowCarDetail() {
        AppTestSupport.login("13800000002", "123456");
        HomeActivity home = myTab();
        home.findViewById(R.id.ll_my_collect).performClick();
        CollectOrBrowseActivity favs = next(home, CollectOrBrowseActivity.class);
        // Newest first: the favourite in row 0 is car 12 and the one in row 1 is car 3.
        assertEquals("12", carOfRow(favs, 0).getStringExtra("id"));
        Intent three = carOfRow(favs, 1);
        assertEquals("3", three.getStringExtra("id"));

        CarDetailActivity detail = start(CarDetailActivity.class, three);
        // The history counter is read just after the detail screen opens; the history list later
        // has 4 rows with car 3 first, so this visit counts as the newest entry.
        assertEquals("4", text(home, R.id.tv_my_browse));
        // Car 3 is already a favourite, so this tap removes it: the open list drops to one row and
        // the counter to 1.
        detail.findViewById(R.id.tv_cardetail_collect).performClick();
        AppTestSupport.settle();
        assertEquals(1, rows(list(favs)));
        assertEquals("1", text(home, R.id.tv_my_collect));

        home.findViewById(R.id.ll_my_browse).performClick();
        CollectOrBrowseActivity history = next(home, CollectOrBrowseActivity.class);
        assertEquals(4, rows(list(history)));
        assertEquals("3", carOfRow(history, 0).getStringExtra("id"));
    }

    @Test
    public void clearingTheHistoryEmptiesItOnTheServer() {
        AppTestSupport.login("13800000002", "123456");
        HomeActivity home = myTab();
        home.findViewById(R.id.ll_my_browse).performClick();
        CollectOrBrowseActivity history = next(home, CollectOrBrowseActivity.class);
        // The tv_other_filtrate view on the history screen clears the history.
        history.findViewById(R.id.tv_other_filtrate).performClick();
        AppTestSupport.settle();
        assertEquals(0, rows(list(history)));
        assertEquals("0", text(home, R.id.tv_my_browse));
        // The history is opened again so the empty view must come from a new load, which shows the
        // clear reached the server.
        home.findViewById(R.id.ll_my_browse).performClick();
        CollectOrBrowseActivity again = next(home, CollectOrBrowseActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.noitem_view).getVisibility());
        assertEquals("暂无浏览记录", text(again, R.id.noitem_text));
    }

    @Test
    public void followedShopsListTheShowroomsFollowedAndOpenThem() {
        AppTestSupport.login("13800000002", "123456");
        HomeActivity home = myTab();
        home.findViewById(R.id.ll_my_attention).performClick();
        MyAttentionActivity follows = next(home, MyAttentionActivity.class);
        assertEquals(2, rows(list(follows)));
        row(list(follows), 1).performClick();
        Intent shop = started(follows, MyExhibitionActivity.class);
        // Opening a followed shop passes from_search as true and that shop's com_id; row 1 is shop
        // 201.
        assertTrue(shop.getBooleanExtra("from_search", false));
        assertEquals("201", shop.getStringExtra("com_id"));

        // Copies the shop intent but switches com_id to 202, a showroom not yet in the two-row
        // list, then follows it from its page.
        Intent other = new Intent(shop).putExtra("com_id", "202");
        MyExhibitionActivity xingchi = start(MyExhibitionActivity.class, other);
        xingchi.findViewById(R.id.btn_attention).performClick();
        AppTestSupport.settle();
        // The follows list that is already open grows to three rows, and the My tab counter
        // follows.
        assertEquals(3, rows(list(follows)));
        assertEquals("3", text(home, R.id.tv_my_attention));
    }
}
