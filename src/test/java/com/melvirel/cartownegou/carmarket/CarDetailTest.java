/*
 * Robolectric tests drive the car detail screen against a test server that setUp starts and
 * tearDown stops around every test. Each test builds activities from intents, clicks views, then
 * calls AppTestSupport.settle so pending work finishes before it asserts on visible text or on the
 * next intent the activity's shadow recorded. The detail helper builds a detail screen for a car
 * id, and myList opens the collect-or-browse list of a given type and reads its car names, so a
 * test can check what viewing or collecting a car does to the server-side lists. The photo browser
 * is reached both by tapping the detail banner and by building it directly from an intent that
 * names a local file.
 */
package com.melvirel.cartownegou.carmarket;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RadioGroup;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.Phone;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.HomeActivity;
import com.melvirel.cartownegou.activity.MessageDetailActivity;
import com.melvirel.cartownegou.activity.PhotoBrowseActivity;
import com.melvirel.cartownegou.activity.carmarket.CarDetailActivity;
import com.melvirel.cartownegou.activity.carmarket.CarMarketActivity;
import com.melvirel.cartownegou.activity.loginandregist.LoginActivity;
import com.melvirel.cartownegou.activity.my.AddOrEditExhibitionActivity;
import com.melvirel.cartownegou.activity.my.CollectOrBrowseActivity;
import com.melvirel.cartownegou.activity.my.MyExhibitionActivity;
import com.melvirel.cartownegou.bean.CarDetailBean;
import com.melvirel.cartownegou.factory.FragmentFactory;
import com.melvirel.cartownegou.view.MyTextItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import uk.co.senab.photoview.PhotoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.melvirel.cartownegou.AppTestSupport.find;
import static com.melvirel.cartownegou.AppTestSupport.next;
import static com.melvirel.cartownegou.AppTestSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The car detail page and the photos it opens. */
@RunWith(RobolectricTestRunner.class)
public class CarDetailTest {
    /**
     * The car name exactly as the detail field and the list rows show it; the tests match rows and
     * fields against this whole string.
     */
    private static final String CAYENNE = "卡宴 2016款 Cayenne 3.0T";
    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards; the local photo test
     * writes its picture file here.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Every test talks to the server through the activities, so it is started before each test;
     * tearDown stops it so the next test starts its own.
     */
    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /** The detail of car 8 (a 鸿达 car), with the extras the car market row passes. */
    private static CarDetailActivity detail(String id, boolean modification) {
        // The id can be any string, and the tests also use 11 and 999. setup() drives create,
        // start and resume, and settle lets the detail request finish before the caller asserts.
        // Passing true for from_modification is what makes the owner's edit bar visible, as
        // ownerEditsTheCarFromItsDetail checks.
        Intent intent = new Intent().putExtra("id", id).putExtra("from_modification", modification);
        CarDetailActivity a = Robolectric.buildActivity(CarDetailActivity.class, intent).setup().get();
        AppTestSupport.settle();
        return a;
    }

    /**
     * find searches the subtree under the given view id and returns null when no view there
     * carries the text.
     */
    private static boolean shows(Activity a, int id, String text) {
        return find(a.findViewById(id), text) != null;
    }

    /**
     * Builds a new list activity on each call, so the names reflect the server state at that
     * moment. The tests use type 0 for collected cars and type 1 for browse history, and the
     * result keeps row order.
     */
    private static List<String> myList(int type) {
        Intent intent = new Intent().putExtra("type", type);
        Activity list = Robolectric.buildActivity(CollectOrBrowseActivity.class, intent).setup().get();
        AppTestSupport.settle();
        return Ui.texts(list.findViewById(R.id.recycler), R.id.tv_carname);
    }

    /**
     * Follows the full path a user takes: log in, switch home to tab index 1 (the car market), tap
     * the row, then take the detail activity that home started.
     */
    @Test
    public void rowOpensTheDetailAndTheViewGoesIntoTheBrowseHistory() {
        AppTestSupport.login("13800000002", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioGroup) home.findViewById(R.id.rg_home_tabs)).getChildAt(1).performClick();
        AppTestSupport.settle();
        // next(home, …) only finds the detail if this tap reaches the list home is showing, so
        // createFragment(1) must hand back the fragment home displays.
        tapText(FragmentFactory.createFragment(1).getView().findViewById(R.id.recycler_carmarket), CAYENNE);
        CarDetailActivity d = next(home, CarDetailActivity.class);

        // Each field is checked by searching for the text inside its view id. The collect field
        // shows the not-collected label for this user.
        assertTrue(shows(d, R.id.tv_cardetail_carname, CAYENNE));
        assertTrue(shows(d, R.id.tv_cardetail_price, "932400元"));
        assertTrue(shows(d, R.id.tv_cardetail_resource_type, "欧规"));
        assertTrue(shows(d, R.id.tv_cardetail_outcolor, "蓝色"));
        assertTrue(shows(d, R.id.tv_cardetail_discharge_standard, "国五"));
        assertTrue(shows(d, R.id.tv_cardetail_username, "鸿达汽车"));
        assertTrue(shows(d, R.id.tv_cardetail_collect, "收藏"));
        // Opening the detail alone puts the car at the head of the browse history (type 1); no
        // further click is made.
        assertEquals(CAYENNE, myList(1).get(0));
    }

    @Test
    public void collectNeedsLoginAndTogglesBothWays() {
        AppTestSupport.login("13800000002", "123456");
        CarDetailActivity d = detail("8", false);
        // The car must start out uncollected, otherwise the first click would remove it and the
        // rest of the test would check the wrong direction.
        assertTrue(myList(0).indexOf(CAYENNE) < 0);

        d.findViewById(R.id.tv_cardetail_collect).performClick();
        AppTestSupport.settle();
        // After settle the label shows the collected state and the collected list (type 0)
        // contains the car.
        assertTrue(shows(d, R.id.tv_cardetail_collect, "取消收藏"));
        assertTrue(myList(0).contains(CAYENNE));
        // A second, new detail screen for the same id also shows the collected label, so the state
        // it shows comes from the server and not from the first screen.
        assertTrue(shows(detail("8", false), R.id.tv_cardetail_collect, "取消收藏"));

        // A second click on the same screen removes the car from the collection: the label goes
        // back and the car leaves the list.
        d.findViewById(R.id.tv_cardetail_collect).performClick();
        AppTestSupport.settle();
        assertTrue(shows(d, R.id.tv_cardetail_collect, "收藏"));
        assertTrue(myList(0).indexOf(CAYENNE) < 0);
    }

    @Test
    public void collectWithoutLoginOpensTheLoginScreen() {
        CarDetailActivity d = detail("8", false);
        d.findViewById(R.id.tv_cardetail_collect).performClick();
        // No settle comes before this check, so without a login the click itself has to start
        // LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void letterStorePhoneAndShareGoWhereTheyShould() {
        AppTestSupport.login("13800000002", "123456");
        CarDetailActivity d = detail("8", false);
        // The private letter intent carries the seller's id, type and name as string extras. The
        // store button below passes that same id, 201, as com_id, with from_search set to true.
        d.findViewById(R.id.tv_cardetail_private_letter).performClick();
        Intent letter = shadowOf(d).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), letter.getComponent().getClassName());
        assertEquals("201", letter.getStringExtra("toId"));
        assertEquals("2", letter.getStringExtra("totype"));
        assertEquals("鸿达汽车", letter.getStringExtra("toname"));

        d.findViewById(R.id.rl_carmarket_into_store).performClick();
        Intent store = shadowOf(d).getNextStartedActivity();
        assertEquals(MyExhibitionActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("201", store.getStringExtra("com_id"));
        assertTrue(store.getBooleanExtra("from_search", false));

        d.findViewById(R.id.rl_tellphone).performClick();
        // Tapping the phone row only shows a confirmation dialog. Pressing its positive button is
        // what starts ACTION_DIAL with the seller's number as a tel: URI.
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle();
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000011", dial.getDataString());

        // The right title-bar button shares the car: it starts a chooser that wraps a send intent,
        // and the send text contains the price.
        d.findViewById(R.id.rightbtn).performClick();
        Intent share = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("932400元"));
    }

    @Test
    public void helpSellCopiesTheCarIntoTheCallersShowroom() {
        // Logs in with a different account from the other tests; for this account the help-sell
        // button on car 11 is visible.
        AppTestSupport.login("hongda01", "hd123456");
        // Both searches reuse this intent: cond is the search text, and from_search makes
        // CarMarketActivity list search results. The first search finds one car.
        Intent search = new Intent().putExtra("from_search", true).putExtra("cond", "525Li");
        CarMarketActivity before = Robolectric.buildActivity(CarMarketActivity.class, search).setup().get();
        AppTestSupport.settle();
        assertEquals(1, Ui.texts(before.findViewById(R.id.recycler_carmarket), R.id.tv_carname).size());

        CarDetailActivity d = detail("11", false);
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_cardetail_help_sell).getVisibility());
        d.findViewById(R.id.tv_cardetail_help_sell).performClick();
        AppTestSupport.settle();
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());

        // A new activity is built after the copy so that its first load fetches the updated list,
        // which now has two rows for the same search.
        CarMarketActivity after = Robolectric.buildActivity(CarMarketActivity.class, search).setup().get();
        AppTestSupport.settle();
        List<String> rows = Ui.texts(after.findViewById(R.id.recycler_carmarket), R.id.tv_header_carcolor);
        assertEquals(2, rows.size());
        // The order of the two rows is not fixed, so either may be the copy whose header ends with
        // the expected city. rows.toString() is the failure message.
        assertTrue(rows.toString(), rows.get(0).endsWith("天津") || rows.get(1).endsWith("天津"));
    }

    @Test
    public void ownerEditsTheCarFromItsDetail() {
        AppTestSupport.login("hongda01", "hd123456");
        // Opening with from_modification true shows the bottom edit bar. Its refresh button starts
        // the editor with the whole car as a CarDetailBean.Detail parcel under car_data.
        CarDetailActivity d = detail("8", true);
        assertEquals(View.VISIBLE, d.findViewById(R.id.bottom_layout_modi).getVisibility());
        d.findViewById(R.id.btn_bottombar_refresh).performClick();
        Intent intent = shadowOf(d).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("from_modification", false));
        assertEquals("8", ((CarDetailBean.Detail) intent.getParcelableExtra("car_data")).getId());
        // Feeding the recorded intent into AddOrEditExhibitionActivity checks that the parcel
        // carries the model name through to the editor's model field.
        AddOrEditExhibitionActivity edit = Robolectric.buildActivity(AddOrEditExhibitionActivity.class, intent).setup().get();
        assertEquals(CAYENNE, ((MyTextItemView) edit.findViewById(R.id.tv_addoredit_carmodle)).getRightText());
    }

    @Test
    public void bannerOpensThePhotosAtTheTappedOne() {
        CarDetailActivity d = detail("8", false);
        ViewPager banner = (ViewPager) d.findViewById(R.id.ad_viewpager);
        // Moves to page 1 without animation (false); settle then lets the pager lay out its pages.
        banner.setCurrentItem(1, false);
        AppTestSupport.settle();
        // ViewPager children are not kept in page order, so the page on screen is the child whose
        // left edge equals the pager's scroll offset. Clicking that child opens the photos.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) banner.getChildAt(i).performClick();
        }
        PhotoBrowseActivity photos = next(d, PhotoBrowseActivity.class);
        ViewPager pager = (ViewPager) photos.findViewById(R.id.viewpager);
        // The browser receives all 3 banner images and starts at the tapped index 1.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aLocalPhotoShowsZoomableAndATapCloses() throws Exception {
        // Writes a 64 by 32 red picture into the temp folder; its 2:1 shape is checked once the
        // image is shown.
        File file = Phone.picture(tmp.newFile("shot.png"), 64, 32, Color.RED);
        // The list mixes a server path and a local file path; position 1 selects the local file.
        ArrayList<String> imgs = new ArrayList<>(Arrays.asList("./uploads/s/car8_1.png", file.getPath()));
        Intent intent = new Intent().putStringArrayListExtra("imgs", imgs).putExtra("position", 1);
        PhotoBrowseActivity photos = Robolectric.buildActivity(PhotoBrowseActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) photos.findViewById(R.id.viewpager);
        PhotoView shown = null;
        // The image is not there right after setup, so each round runs the main looper for 50 ms
        // and sleeps 20 ms. Up to 100 rounds are made, stopping once the page on screen (found by
        // left edge equals scrollX, as in the banner test) is a PhotoView with a drawable.
        for (int i = 0; i < 100 && (shown == null || shown.getDrawable() == null); i++) {
            AppTestSupport.settleFor(50);
            Thread.sleep(20);
            for (int c = 0; c < pager.getChildCount(); c++) {
                if (pager.getChildAt(c).getLeft() == pager.getScrollX()) shown = (PhotoView) pager.getChildAt(c);
            }
        }
        assertNotNull(shown.getDrawable());
        // Width equal to twice the height matches the 64 by 32 file (64 = 2 × 32).
        assertEquals(shown.getDrawable().getIntrinsicWidth(), 2 * shown.getDrawable().getIntrinsicHeight());

        // A DOWN followed by an UP 50 ms later at the view's centre makes a single tap.
        // settleFor(1000) runs past the gesture detector's double-tap window so the single tap is
        // confirmed and the browser finishes.
        long t = SystemClock.uptimeMillis();
        float x = shown.getWidth() / 2f, y = shown.getHeight() / 2f;
        shown.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shown.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppTestSupport.settleFor(1000);
        assertTrue(photos.isFinishing());
    }

    @Test
    public void aCarNoLongerListedOffersReloadInsteadOfSpinning() {
        // Id 999 gives no car: the spinner must be hidden and the reload button shown instead.
        CarDetailActivity d = detail("999", false);
        assertEquals(View.GONE, d.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.reloadbtn).getVisibility());
    }
}
