/*
 * Tests the dealer's delivery records, reached from item 1 of the My-shop grid with a different
 * account and split over two ViewPager tabs, published and unpublished. In edit mode, toggled by
 * tv_other_filtrate, the bottom bar's refresh button moves the chosen records to the other tab and
 * delete removes them. Counts come from rows(), which drops two extra adapter items.
 */
package com.melvirel.cartownegou.showroom;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.gonglve.GiveCarDetailActivity;
import com.melvirel.cartownegou.activity.my.GiveCarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.melvirel.cartownegou.AppTestSupport.next;
import static com.melvirel.cartownegou.AppTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GiveCarTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /** The list of tab i (0 published, 1 unpublished). */
    static RecyclerView tab(GiveCarActivity a, int i) {
        List<Fragment> f = a.getSupportFragmentManager().getFragments();
        // Relies on the fragment manager listing the tab fragments in tab order, with their views
        // already created.
        return (RecyclerView) f.get(i).getView().findViewById(R.id.recycler);
    }

    static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount() - 2;
    }

    private static View editBar(GiveCarActivity a) {
        // Each call opens the edit bar for the tab now shown and returns the popup's content.
        Host.tap(a.findViewById(R.id.tv_other_filtrate));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void myDeliveriesUnpublishPublishAllAndDeleteThenOpenOne() {
        GiveCarActivity manage = next(Host.myShop("hongda01", "hd123456", 1), GiveCarActivity.class);
        RecyclerView up = tab(manage, 0);
        RecyclerView down = tab(manage, 1);
        assertEquals(4, rows(up));
        assertEquals(1, rows(down));

        View bar = editBar(manage);
        String first = ((TextView) row(up, 0).findViewById(R.id.tv_item_givecar_name)).getText().toString();
        row(up, 0).performClick();
        // Refreshing the first published record unpublishes it: 4 − 1 = 3 published and 1 + 1 = 2
        // unpublished, with that record at the head of the unpublished list.
        Host.tap(bar.findViewById(R.id.btn_bottombar_refresh));
        assertEquals(3, rows(up));
        assertEquals(2, rows(down));
        assertEquals(first, ((TextView) row(down, 0).findViewById(R.id.tv_item_givecar_name)).getText().toString());

        ((ViewPager) manage.findViewById(R.id.vp_tab)).setCurrentItem(1);
        bar = editBar(manage);
        Host.tap(bar.findViewById(R.id.btn_bottombar_allchecked));
        // On the unpublished tab, choose-all and refresh publish both records: 3 + 2 = 5 published
        // and 0 left.
        Host.tap(bar.findViewById(R.id.btn_bottombar_refresh));
        assertEquals(5, rows(up));
        assertEquals(0, rows(down));

        ((ViewPager) manage.findViewById(R.id.vp_tab)).setCurrentItem(0);
        bar = editBar(manage);
        row(up, 4).performClick();
        // Deleting published row 4, the last of five, leaves four.
        Host.tap(bar.findViewById(R.id.btn_bottombar_delete));
        assertEquals(4, rows(up));

        // A second tap on tv_other_filtrate leaves edit mode, so the row click opens the detail
        // page, flagged from_modification.
        Host.tap(manage.findViewById(R.id.tv_other_filtrate));
        row(up, 0).performClick();
        GiveCarDetailActivity detail = next(manage, GiveCarDetailActivity.class);
        assertTrue(detail.getIntent().getBooleanExtra("from_modification", false));
    }
}
