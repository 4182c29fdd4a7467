/*
 * Robolectric tests cover the activities list and its detail screen against a stub server started
 * for each test, whose port is kept for posting extra records. The static helpers post, swipeUp
 * and titles are shared with DeliveriesTest. post adds records through the server's form endpoint,
 * swipeUp drags a list upward with synthetic touch events, and titles reads the texts of the rows
 * currently attached. Each test builds screens straight from intents and checks the intents those
 * screens start through the shadow. Tests of the owner paths log in with a second account before
 * building the screen.
 */
package com.melvirel.cartownegou.discover;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.carmarket.CarDetailActivity;
import com.melvirel.cartownegou.activity.gonglve.ActiviActivity;
import com.melvirel.cartownegou.activity.gonglve.ActiviDetailActivity;
import com.melvirel.cartownegou.activity.my.AddGiveCarActivity;
import com.melvirel.cartownegou.activity.my.MyExhibitionActivity;
import com.melvirel.cartownegou.bean.Content;
import com.melvirel.cartownegou.bean.GiveCarItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
    /**
     * Port returned by startServer; post needs it to reach the server directly.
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

    /** Posts a form to the stub server the way the showroom's editor does (test data only). */
    static void post(int port, String path, String body) throws Exception {
        // The request goes straight to the stub server without passing through the app; the body
        // is sent as given, so callers must URL-encode non-ASCII values.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        // setDoOutput lets the connection send a body, which makes HttpURLConnection issue a POST.
        c.setDoOutput(true);
        // The try block closes the body stream before the response is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Using \A (start of input) as the delimiter makes next() return the whole response, which
        // must contain a JSON status of 1.
        assertTrue(new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("\"status\":1"));
    }

    /**
     * All events are at x=100: down at y=600, then twenty moves 25 px and 50 ms apart, so move 20
     * lands at 600−500=100 after 1000 ms. The final move and the up repeat y=100 at 2000 ms.
     */
    static void swipeUp(View list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        for (int i = 1; i <= 20; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 100, 600 - i * 25, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /**
     * Only children attached to the RecyclerView are read, so rows scrolled out of view are
     * missed; children without the id give null and are skipped.
     */
    static List<String> titles(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = (TextView) list.getChildAt(i).findViewById(id);
            if (tv != null) out.add(tv.getText().toString());
        }
        return out;
    }

    @Test
    public void scrollingToTheEndLoadsOlderActivitiesOnce() throws Exception {
        for (int i = 1; i <= 7; i++) {
            // Seven extra activities are posted before the screen opens, on top of the records the
            // stub server already holds.
            post(mPort, "/mobile/ajaxy/add_act", "com_id=202&user_id=0&act=send&msg=m&imgf=./uploads/s/act5_cover.png&title=" + i);
        }
        ActiviActivity activities = Robolectric.buildActivity(ActiviActivity.class).setup().get();
        AppTestSupport.settle();
        RecyclerView list = (RecyclerView) activities.findViewById(R.id.recycler_activi);
        // The first load shows 10 rows plus one item before them and one after them.
        assertEquals(1 + 10 + 1, list.getAdapter().getItemCount());

        Set<String> seen = new HashSet<>();
        // Titles are collected before each swipe and once more at the end, because titles only
        // sees the rows attached at that moment.
        for (int round = 0; round < 10; round++) {
            seen.addAll(titles(list, R.id.tv_activi_title));
            swipeUp(list);
            AppTestSupport.settleFor(1000);
        }
        seen.addAll(titles(list, R.id.tv_activi_title));
        // After paging, the adapter holds 11 rows between the two extra items, and exactly 11
        // distinct titles were seen, so the older page was added once and not repeated.
        assertEquals(1 + 11 + 1, list.getAdapter().getItemCount());
        assertTrue(seen.contains("端午节看车送好礼"));
        assertEquals(11, seen.size());
    }

    @Test
    public void detailShowsTheActivityAndItsLinks() {
        ActiviActivity activities = Robolectric.buildActivity(ActiviActivity.class).setup().get();
        AppTestSupport.settle();
        RecyclerView list = (RecyclerView) activities.findViewById(R.id.recycler_activi);
        // Position 1 is the first data row, position 0 being the extra leading item; its id must
        // be passed as the string "1".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(activities).getNextStartedActivity();
        assertEquals("1", open.getStringExtra("id"));

        ActiviDetailActivity detail = Robolectric.buildActivity(ActiviDetailActivity.class, open).setup().get();
        AppTestSupport.settle();
        assertEquals("五月平行进口车特惠周", ((TextView) detail.findViewById(R.id.tv_detail_title)).getText().toString());
        ListView pictures = (ListView) detail.findViewById(R.id.lv_activi_detail);
        assertEquals(2, pictures.getAdapter().getCount());
        // Tapping the second picture starts nothing, while the first opens the car detail for car
        // id 1.
        pictures.getChildAt(1).findViewById(R.id.iv_detail_pic).performClick();
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        pictures.getChildAt(0).findViewById(R.id.iv_detail_pic).performClick();
        Intent car = shadowOf(detail).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), car.getComponent().getClassName());
        assertEquals("1", car.getStringExtra("id"));

        detail.findViewById(R.id.rl_carmarket_into_store).performClick();
        Intent store = shadowOf(detail).getNextStartedActivity();
        assertEquals(MyExhibitionActivity.class.getName(), store.getComponent().getClassName());
        // Tapping the store entry opens MyExhibitionActivity with com_id 201.
        assertEquals("201", store.getStringExtra("com_id"));

        detail.findViewById(R.id.rightbtn).performClick();
        // Sharing starts a chooser: the started intent wraps the real share intent in
        // EXTRA_INTENT, whose text must end with the page path for activity id 1.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/activity/act_info/id/1"));
    }

    @Test
    public void ownerModifiesATakenDownActivity() {
        AppTestSupport.login("hongda01", "hd123456");
        // Opened as from the modification list for a taken-down activity, id 3; in this mode the
        // share button must be INVISIBLE.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ActiviDetailActivity.class)
                .putExtra("id", "3").putExtra("from_modification", true).putExtra("from_down", true);
        ActiviDetailActivity detail = Robolectric.buildActivity(ActiviDetailActivity.class, open).setup().get();
        AppTestSupport.settle();
        assertEquals("夏季车展预告", ((TextView) detail.findViewById(R.id.tv_detail_title)).getText().toString());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.rightbtn).getVisibility());

        detail.findViewById(R.id.btn_bottombar_refresh).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddGiveCarActivity.class.getName(), edit.getComponent().getClassName());
        // The default of true means the assertion only passes if isjn is explicitly false. The
        // activity itself travels as a Parcelable under actividata.
        assertFalse(edit.getBooleanExtra("isjn", true));
        GiveCarItem.DataEntity data = edit.getParcelableExtra("actividata");
        assertEquals("3", data.getId());
        assertEquals("夏季车展预告", data.getTitle());
    }

    @Test
    public void previewFromTheEditorShowsTheDraftWithoutSharing() {
        AppTestSupport.login("hongda01", "hd123456");
        Content cover = new Content();
        cover.setPic("/tmp/cover.png");
        cover.setMsg("封面");
        Content car = new Content();
        car.setMsg("现车");
        // Only one content item goes into the extras, yet the preview list must show 2 rows.
        ArrayList<Content> contents = new ArrayList<>();
        contents.add(car);
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ActiviDetailActivity.class)
                .putExtra("from_add_activity", true).putExtra("activity_title", "草稿活动")
                .putExtra("activity_introduce", "介绍").putExtra("activity_cover_item", cover)
                .putParcelableArrayListExtra("activity_contents", contents);
        ActiviDetailActivity detail = Robolectric.buildActivity(ActiviDetailActivity.class, open).setup().get();
        AppTestSupport.settle();
        assertEquals("活动预览", ((TextView) detail.findViewById(R.id.title_text)).getText().toString());
        assertEquals("草稿活动", ((TextView) detail.findViewById(R.id.tv_detail_title)).getText().toString());
        assertEquals(2, ((ListView) detail.findViewById(R.id.lv_activi_detail)).getAdapter().getCount());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.rightbtn).getVisibility());
        // performClick still runs on an INVISIBLE view, so this checks that the share handler
        // itself starts nothing in preview mode.
        detail.findViewById(R.id.rightbtn).performClick();
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }
}
