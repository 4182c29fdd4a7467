/*
 * Robolectric tests cover the deliveries list and its detail screen against a stub server started
 * for each test. They reuse ActivitiesTest's post, swipeUp and titles helpers. The tests check
 * paging to older deliveries, what the detail shows, and the store and share intents the detail
 * starts. They also check the owner paths opened from the modification list or after saving, which
 * need a login before the screen is built.
 */
package com.melvirel.cartownegou.discover;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.gonglve.GiveCarDetailActivity;
import com.melvirel.cartownegou.activity.gonglve.ShaiDanActivity;
import com.melvirel.cartownegou.activity.my.AddGiveCarActivity;
import com.melvirel.cartownegou.activity.my.MyExhibitionActivity;
import com.melvirel.cartownegou.bean.GiveCarDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeliveriesTest {
    private int mPort;

    @Before
    public void setUp() {
        mPort = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /**
     * Reads a TextView's text; the cast fails if the id belongs to another view type.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void scrollingToTheEndLoadsOlderDeliveriesOnce() throws Exception {
        for (String customer : new String[]{"钱先生", "郑女士"}) {
            // The customer name is URL-encoded because post sends the body unchanged and the names
            // are not ASCII.
            ActivitiesTest.post(mPort, "/mobile/ajaxy/add_deal", "com_id=202&user_id=0&act=send&markmodel=野马&mid=1022&type_id=5"
                    + "&imgf=./uploads/s/deal8_cover.png&title=" + java.net.URLEncoder.encode(customer, "UTF-8"));
        }
        ShaiDanActivity deliveries = Robolectric.buildActivity(ShaiDanActivity.class).setup().get();
        AppTestSupport.settle();
        RecyclerView list = (RecyclerView) deliveries.findViewById(R.id.recyclerView_gonglve);
        // The first load shows 10 rows plus one item before and one after them.
        assertEquals(1 + 10 + 1, list.getAdapter().getItemCount());
        Set<String> seen = new HashSet<>();
        // Titles are gathered before each swipe because titles only sees attached rows; names from
        // all rounds are merged in the set.
        for (int round = 0; round < 10; round++) {
            seen.addAll(ActivitiesTest.titles(list, R.id.tv_shaidan_name));
            ActivitiesTest.swipeUp(list);
            AppTestSupport.settleFor(1000);
        }
        seen.addAll(ActivitiesTest.titles(list, R.id.tv_shaidan_name));
        // After paging there are 11 rows between the two extra items. Both an older record from
        // the server and one of the newly posted deliveries must have been seen.
        assertEquals(1 + 11 + 1, list.getAdapter().getItemCount());
        assertTrue(seen.contains("刘先生"));
        assertTrue(seen.contains("郑女士"));
    }

    @Test
    public void detailShowsTheDeliveryWithStoreAndShare() {
        ShaiDanActivity deliveries = Robolectric.buildActivity(ShaiDanActivity.class).setup().get();
        AppTestSupport.settle();
        RecyclerView list = (RecyclerView) deliveries.findViewById(R.id.recyclerView_gonglve);
        // Position 1 is the first data row; its click is followed into GiveCarDetailActivity
        // through AppTestSupport.next.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        GiveCarDetailActivity detail = AppTestSupport.next(deliveries, GiveCarDetailActivity.class);
        assertEquals("祝贺杨先生先生喜提新车", text(detail, R.id.tv_detail_title));
        assertTrue(text(detail, R.id.tv_detail_givecar_type).endsWith("揽胜 2016款 3.0 V6 SC Vogue"));
        ListView content = (ListView) detail.findViewById(R.id.mlv_detail_content);
        assertEquals(2, content.getAdapter().getCount());
        // the second picture has no caption: the row reused from the cover must not keep the cover's
        View row = content.getAdapter().getView(1, content.getAdapter().getView(0, null, content), content);
        assertEquals(View.GONE, row.findViewById(R.id.tv_detail_msg).getVisibility());

        detail.findViewById(R.id.rl_carmarket_into_store).performClick();
        Intent store = shadowOf(detail).getNextStartedActivity();
        assertEquals(MyExhibitionActivity.class.getName(), store.getComponent().getClassName());
        // The store entry must open MyExhibitionActivity with com_id 201.
        assertEquals("201", store.getStringExtra("com_id"));

        detail.findViewById(R.id.rightbtn).performClick();
        // The share intent arrives wrapped in the chooser's EXTRA_INTENT, and its subject must
        // contain the customer's name.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT).contains("杨先生"));
    }

    @Test
    public void ownerModifiesADelivery() {
        AppTestSupport.login("hongda01", "hd123456");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GiveCarDetailActivity.class)
                .putExtra("id", "1").putExtra("from_modification", true).putExtra("from_down", false);
        GiveCarDetailActivity detail = Robolectric.buildActivity(GiveCarDetailActivity.class, open).setup().get();
        AppTestSupport.settle();
        // In this mode the bottom button's label must be the string_modification resource.
        assertEquals(detail.getString(R.string.string_modification), text(detail, R.id.btn_bottombar_refresh));
        detail.findViewById(R.id.btn_bottombar_refresh).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddGiveCarActivity.class.getName(), edit.getComponent().getClassName());
        // With false as the default, this only passes if isjn is explicitly true, the opposite of
        // the activity editor path in ActivitiesTest.
        assertTrue(edit.getBooleanExtra("isjn", false));
        // The delivery travels as a Parcelable under givecardata, carrying the customer and the
        // mid 512.
        GiveCarDetail.DataEntity data = edit.getParcelableExtra("givecardata");
        assertEquals("王先生", data.getCustomer());
        assertEquals("512", data.getMid());
    }

    @Test
    public void theDetailOpenedAfterSavingCanBeShared() {
        AppTestSupport.login("hongda01", "hd123456");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GiveCarDetailActivity.class)
                .putExtra("id", "1").putExtra("from_success", true).putExtra("from_down", false);
        GiveCarDetailActivity detail = Robolectric.buildActivity(GiveCarDetailActivity.class, open).setup().get();
        AppTestSupport.settle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rightbtn).getVisibility());
        assertTrue(detail.findViewById(R.id.rightbtn).isEnabled());
    }
}
