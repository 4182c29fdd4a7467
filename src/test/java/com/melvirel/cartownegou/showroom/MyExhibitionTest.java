/*
 * Tests the showroom screen both as its owner, reached from the My-shop preview, and as a visitor,
 * reached from a car's detail page. The owner edits the name, intro and banner. Those are read
 * back from the stub server's settings endpoint and by rebuilding the screen from its own intent.
 * As a visitor, the tests follow and unfollow, dial, share, open the lists of activities and
 * deliveries, and run a one-click copy whose cars then load in the owner's list in pages of ten.
 */
package com.melvirel.cartownegou.showroom;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.Phone;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.carmarket.CarDetailActivity;
import com.melvirel.cartownegou.activity.gonglve.ActiviDetailActivity;
import com.melvirel.cartownegou.activity.gonglve.GiveCarDetailActivity;
import com.melvirel.cartownegou.activity.my.ExhibitionManageActivity;
import com.melvirel.cartownegou.activity.my.MyAttentionActivity;
import com.melvirel.cartownegou.activity.my.MyExhibitionActivity;
import com.melvirel.cartownegou.activity.my.MyShopActivity;
import com.melvirel.cartownegou.activity.my.OtherActiviOrGiveCarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;

import static com.melvirel.cartownegou.AppTestSupport.next;
import static com.melvirel.cartownegou.AppTestSupport.row;
import static com.melvirel.cartownegou.AppTestSupport.typeInPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyExhibitionTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static MyExhibitionActivity reopen(MyExhibitionActivity hall) {
        // Rebuilding with the same intent makes the screen load again from the server, so only
        // saved changes show.
        MyExhibitionActivity again = Robolectric.buildActivity(MyExhibitionActivity.class, hall.getIntent()).setup().get();
        AppTestSupport.settle();
        return again;
    }

    /** Another showroom, entered from a car's detail page as a visitor does. */
    private static MyExhibitionActivity hallOfCar(String carId) {
        // No from_modification extra is set, as when a visitor opens a detail page.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class).putExtra("id", carId);
        CarDetailActivity detail = Robolectric.buildActivity(CarDetailActivity.class, i).setup().get();
        AppTestSupport.settle();
        // The into-store row of the detail page opens the showroom that listed the car.
        Host.tap(detail.findViewById(R.id.rl_carmarket_into_store));
        return next(detail, MyExhibitionActivity.class);
    }

    @Test
    public void ownShowroomShowsItsContentAndSavesNameIntroAndBanner() throws Exception {
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        Phone.mediaStore(Host.picture(dcim, "hall.jpg", Color.CYAN));
        MyShopActivity shop = Host.myShop("13800000001", "123456");
        Host.tap(shop.findViewById(R.id.tv_myshop_preview));
        MyExhibitionActivity hall = next(shop, MyExhibitionActivity.class);
        assertEquals("明哥名车的展厅", text(hall, R.id.tv_shop_name));
        // The first account's showroom has seven cars and two deliveries, and the list sizes below
        // match those counts.
        assertEquals("展车 7", text(hall, R.id.tv_ztcarnumber));
        assertEquals("交车 2台", text(hall, R.id.tv_jiaochenumber));
        assertEquals(7, ((ListView) hall.findViewById(R.id.lv_ztcar_listview)).getAdapter().getCount());
        assertEquals(2, ((ListView) hall.findViewById(R.id.grid_jn)).getAdapter().getCount());
        assertEquals("明哥名车老客户转介绍有礼", text(hall, R.id.iv_activity_title));

        Host.tap(hall.findViewById(R.id.tv_shop_name));
        typeInPopup("明哥精品车行");
        // The name is edited in a popup, and the toast confirms the save.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Host.tap(hall.findViewById(R.id.rl_ztinfo));
        typeInPopup("十年老店");
        Host.tap(hall.findViewById(R.id.iv_ztheader_banner));
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView strip = (RecyclerView) sheet.findViewById(R.id.recyclerview);
        // One picture is registered, so the strip shows one.
        Host.waitFor(() -> strip.getAdapter().getItemCount() == 1);
        row(strip, -1).performClick();
        Host.tap(sheet.findViewById(R.id.action_take_photo));
        // Confirming starts a crop request, which is answered with a 60x40 picture as the crop
        // result.
        Phone.answerWithPicture(hall, "com.android.camera.action.CROP", 60, 40, Color.BLUE);
        // The banner upload finishes off the test thread, so the test polls the settings of user
        // 101 until display_banner points under ./uploads/.
        Host.waitFor(() -> setting("101").contains("\"display_banner\":\"./uploads/"));

        MyExhibitionActivity again = reopen(hall);
        assertEquals("明哥精品车行", text(again, R.id.tv_shop_name));
        assertEquals("十年老店", text(again, R.id.tv_ztinfo));
        // The regex pulls the banner path out of the settings JSON. download drops its leading dot
        // and fetches it from the server.
        String banner = setting("101").replaceAll(".*\"display_banner\":\"([^\"]+)\".*", "$1");
        assertTrue(Host.download(banner).length > 0);
    }

    private static String setting(String uid) {
        try {
            // IOException is rethrown unchecked so that setting() can be called inside waitFor's
            // BooleanSupplier.
            return new String(Host.download("/mobile/newapp/getsetting?user_id=" + uid), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int followedShops() {
        MyAttentionActivity list = Robolectric.buildActivity(MyAttentionActivity.class).setup().get();
        AppTestSupport.settle();
        // This count is used only as a before-and-after difference, so any extra adapter items
        // cancel out.
        return ((RecyclerView) list.findViewById(R.id.recycler)).getAdapter().getItemCount();
    }

    @Test
    public void visitorFollowsDialsSharesAndOpensTheMoreLists() {
        AppTestSupport.login("13800000002", "123456");
        MyExhibitionActivity hall = hallOfCar("1");
        assertEquals("鸿达平行进口车展厅", text(hall, R.id.tv_shop_name));
        // The second account already follows this showroom, so the button offers to unfollow.
        assertEquals("取消关注", text(hall, R.id.btn_attention));
        int followed = followedShops();
        Host.tap(hall.findViewById(R.id.btn_attention));
        assertEquals("关注", text(hall, R.id.btn_attention));
        // Unfollowing shortens the followed list by exactly one, and a rebuilt screen shows the
        // same state.
        assertEquals(followed - 1, followedShops());
        assertEquals("关注", text(reopen(hall), R.id.btn_attention));
        Host.tap(hall.findViewById(R.id.btn_attention));
        assertEquals("取消关注", text(reopen(hall), R.id.btn_attention));

        Host.tap(hall.findViewById(R.id.iv_tellphone));
        AlertDialog dial = (AlertDialog) ShadowDialog.getLatestDialog();
        Host.tap(dial.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent call = shadowOf(hall).getNextStartedActivity();
        // The positive button of the confirm dialog starts the dialer with a tel: URI, not a
        // direct call.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertTrue(call.getData().toString().startsWith("tel:"));

        shadowOf(hall).clickMenuItem(R.id.sharebtn);
        // Sharing goes through a chooser, and the wrapped intent's text ends with this showroom's
        // link for com_id 201.
        Intent share = shadowOf(hall).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/mydisplay/mydisplay/com_id/201"));

        Host.tap(hall.findViewById(R.id.rl_act_more));
        OtherActiviOrGiveCarActivity acts = next(hall, OtherActiviOrGiveCarActivity.class);
        RecyclerView actList = (RecyclerView) acts.findViewById(R.id.recycler);
        // Two activities plus the two extra items. The first activity opens its detail page with
        // id "1".
        assertEquals(2 + 2, actList.getAdapter().getItemCount());
        row(actList, 0).performClick();
        assertEquals("1", next(acts, ActiviDetailActivity.class).getIntent().getStringExtra("id"));

        Host.tap(hall.findViewById(R.id.rl_jn_more));
        OtherActiviOrGiveCarActivity deals = next(hall, OtherActiviOrGiveCarActivity.class);
        RecyclerView dealList = (RecyclerView) deals.findViewById(R.id.recycler);
        // Four deliveries plus the two extra items.
        assertEquals(4 + 2, dealList.getAdapter().getItemCount());
        row(dealList, 0).performClick();
        next(deals, GiveCarDetailActivity.class);
    }

    @Test
    public void oneClickCopyFillsMyCarsWhichThenComeInPagesOfTen() {
        AppTestSupport.login("13800000001", "123456");
        MyExhibitionActivity hall = hallOfCar("1");
        Host.tap(hall.findViewById(R.id.add_btn));
        // Copying from another showroom adds ten cars to the first account's list.
        assertEquals("成功复制10辆展车", ShadowToast.getTextOfLatestToast());

        MyShopActivity shop = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        AppTestSupport.settle();
        android.widget.GridView grid = (android.widget.GridView) shop.findViewById(R.id.gv_myshop_options);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        RecyclerView cars = (RecyclerView) next(shop, ExhibitionManageActivity.class).findViewById(R.id.recycler);
        assertEquals(10 + 2, cars.getAdapter().getItemCount());
        AppTestSupport.flingToEnd(cars);
        // The first page holds 10 items. Flinging to the end loads the other 7, since 7 own cars +
        // 10 copied = 17, and a second fling adds nothing.
        assertEquals(17 + 2, cars.getAdapter().getItemCount());
        AppTestSupport.flingToEnd(cars);
        assertEquals(17 + 2, cars.getAdapter().getItemCount());
    }

    @Test
    public void ownShowroomWithoutDeliveriesOffersToAddOne() {
        MyShopActivity shop = Host.myShop("13800000003", "123456");
        Host.tap(shop.findViewById(R.id.tv_myshop_preview));
        MyExhibitionActivity hall = next(shop, MyExhibitionActivity.class);
        // The third account has no deliveries, so their list is hidden and the empty layout is
        // shown.
        assertEquals(View.GONE, hall.findViewById(R.id.grid_jn).getVisibility());
        assertEquals(View.VISIBLE, hall.findViewById(R.id.noitem_layout_jiaoche).getVisibility());
    }
}
