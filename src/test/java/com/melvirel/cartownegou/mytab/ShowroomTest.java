/*
 * Covers the My showroom screen and its settings: counters and share link for a personal and a
 * company account, the grid entries, editing name, intro and experience, uploading avatar and
 * banner, and the input rules of the experience editor. Screens are reached through the My tab via
 * myShop or started directly. The settings helper reads the private mData field of a freshly
 * started MyShopSettingActivity to see what the server holds, so each change can be checked after
 * a reload rather than only on the screen that made it.
 */
package com.melvirel.cartownegou.mytab;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.GridView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.Phone;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.HomeActivity;
import com.melvirel.cartownegou.activity.my.ExhibitionManageActivity;
import com.melvirel.cartownegou.activity.my.GiveCarActivity;
import com.melvirel.cartownegou.activity.my.MyExhibitionActivity;
import com.melvirel.cartownegou.activity.my.MyExperienceActivity;
import com.melvirel.cartownegou.activity.my.MyShopActivity;
import com.melvirel.cartownegou.activity.my.MyShopSettingActivity;
import com.melvirel.cartownegou.bean.MyShopBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static com.melvirel.cartownegou.AppTestSupport.next;
import static com.melvirel.cartownegou.AppTestSupport.started;
import static com.melvirel.cartownegou.AppTestSupport.typeInPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShowroomTest extends MyTabScreens {

    /**
     * Needs a logged-in user; opens the My tab, taps the showroom row and returns the
     * MyShopActivity that tap started.
     */
    private static MyShopActivity myShop() {
        HomeActivity home = myTab();
        home.findViewById(R.id.tv_my_mine).performClick();
        return next(home, MyShopActivity.class);
    }

    /**
     * Grid positions used by these tests: 0 for exhibition management, 1 and 2 for the two
     * GiveCarActivity lists, 5 for showroom settings.
     */
    private static void tapGrid(Activity a, int position) {
        GridView grid = (GridView) a.findViewById(R.id.gv_myshop_options);
        grid.performItemClick(null, position, position);
    }

    /** The showroom settings as getsetting returned them to a fresh MyShopSettingActivity. */
    private static MyShopBean.DataEntity settings() throws ReflectiveOperationException {
        // Reading mData by reflection ties the helper to that field's name and type; renaming
        // either breaks these tests at run time.
        Field data = MyShopSettingActivity.class.getDeclaredField("mData");
        data.setAccessible(true);
        // Each call starts a new settings screen, so the result reflects the server state at that
        // moment, not a copy kept by an earlier instance.
        return (MyShopBean.DataEntity) data.get(start(MyShopSettingActivity.class));
    }

    @Test
    public void myShowroomShowsItsCountersAndOpensItsScreens() {
        AppTestSupport.login("13800000001", "123456");
        MyShopActivity shop = myShop();
        assertEquals("明哥名车的展厅", text(shop, R.id.tv_my_name));
        assertEquals("128", text(shop, R.id.tv_my_collect));
        assertEquals("7", text(shop, R.id.tv_my_browse));
        assertEquals("2", text(shop, R.id.tv_my_attention));

        tapGrid(shop, 0);
        assertTrue(started(shop, ExhibitionManageActivity.class).getBooleanExtra("is_from_mine", false));
        tapGrid(shop, 1);
        // Positions 1 and 2 open the same screen and differ only in "isactivilist", false for 1
        // and true for 2; each default is the opposite of the expected value, so a missing extra
        // fails.
        assertFalse(started(shop, GiveCarActivity.class).getBooleanExtra("isactivilist", true));
        tapGrid(shop, 2);
        assertTrue(started(shop, GiveCarActivity.class).getBooleanExtra("isactivilist", false));
        tapGrid(shop, 5);
        started(shop, MyShopSettingActivity.class);
        shop.findViewById(R.id.tv_myshop_preview).performClick();
        started(shop, MyExhibitionActivity.class);

        // A personal account's link ends in user_id with its user id; the company test below
        // expects com_id with the company id instead.
        String link = "http://www.carshop.example/mydisplay/mydisplay/user_id/101";
        shop.findViewById(R.id.tv_myshop_copylink).performClick();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clip.getText().toString());
        shop.findViewById(R.id.tv_myshop_share).performClick();
        // Sharing wraps the send intent in a chooser, so the text is read from its EXTRA_INTENT
        // and must end with the same link that was copied.
        Intent send = shadowOf(shop).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
    }

    @Test
    public void companyShowroomLinksByCompanyId() {
        AppTestSupport.login("hongda01", "hd123456");
        MyShopActivity shop = myShop();
        assertEquals("鸿达平行进口车展厅", text(shop, R.id.tv_my_name));
        assertEquals("10", text(shop, R.id.tv_my_browse));
        shop.findViewById(R.id.tv_myshop_copylink).performClick();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://www.carshop.example/mydisplay/mydisplay/com_id/201", clip.getText().toString());
    }

    @Test
    public void settingsChangeNameIntroAndExperienceThenGetsettingAndGetcountShowThem() throws Exception {
        AppTestSupport.login("13800000001", "123456");
        MyShopActivity shop = myShop();
        tapGrid(shop, 5);
        MyShopSettingActivity setting = next(shop, MyShopSettingActivity.class);
        // The row shows the experience with a unit suffix, while MyExperienceActivity receives the
        // bare number, as the "5" below shows.
        assertEquals("5年", right(setting, R.id.tv_myshopset_exp));
        setting.findViewById(R.id.tv_myshopset_exhibitionname).performClick();
        typeInPopup("明哥精品车行");
        // This toast only confirms the reply; the fresh screens at the end prove the name reached
        // the server.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        setting.findViewById(R.id.tv_myshopset_exhibitionindro).performClick();
        typeInPopup("只做精品进口车");
        setting.findViewById(R.id.tv_myshopset_exp).performClick();
        ShadowActivity.IntentForResult req = shadowOf(setting).getNextStartedActivityForResult();
        MyExperienceActivity exp = start(MyExperienceActivity.class, req.intent);
        EditText years = (EditText) exp.findViewById(R.id.et_exp);
        assertEquals("5", years.getText().toString());
        years.setText("12");
        exp.findViewById(R.id.btn_post_send).performClick();
        // Hands the editor's result back to settings by hand, since each activity here was built
        // separately; the settings row must then show the new value with its suffix.
        shadowOf(setting).receiveResult(req.intent, shadowOf(exp).getResultCode(), shadowOf(exp).getResultIntent());
        AppTestSupport.settle();
        assertEquals("12年", right(setting, R.id.tv_myshopset_exp));

        // Newly started settings and showroom screens reload from the server, proving name, intro
        // and experience were stored, not only displayed.
        MyShopSettingActivity again = start(MyShopSettingActivity.class);
        assertEquals("明哥精品车行", right(again, R.id.tv_myshopset_exhibitionname));
        assertEquals("只做精品进口车", right(again, R.id.tv_myshopset_exhibitionindro));
        assertEquals("12年", right(again, R.id.tv_myshopset_exp));
        assertEquals("明哥精品车行", text(start(MyShopActivity.class), R.id.tv_my_name));
    }

    @Test
    public void aFailedConnectionShowsAToastAndLeavesNoProgressUp() {
        AppTestSupport.login("13800000001", "123456");
        MyShopSettingActivity setting = start(MyShopSettingActivity.class);
        // The server property is pointed at a local port with nothing listening only after the
        // screen has loaded, so the initial fetch succeeded and only the edit request fails.
        System.setProperty("cartown.server", "http://127.0.0.1:1");
        setting.findViewById(R.id.tv_myshopset_exhibitionname).performClick();
        typeInPopup("明哥精品车行");
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // The progress dialog for the failed request must be dismissed, and the name row keeps its
        // old value.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("李明的展厅", right(setting, R.id.tv_myshopset_exhibitionname));
    }

    @Test
    public void avatarAndCroppedBannerAreUploaded() throws Exception {
        AppTestSupport.login("hongda01", "hd123456");
        // Taken before any change so the new avatar and banner values can be compared with it.
        MyShopBean.DataEntity before = settings();
        MyShopSettingActivity setting = start(MyShopSettingActivity.class);
        setting.findViewById(R.id.rl_myshopset_usericon).performClick();
        pickFromGallery(setting, image("icon.jpg", Color.RED));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        MyShopBean.DataEntity afterIcon = settings();
        assertNotEquals(before.getTx_ico(), afterIcon.getTx_ico());

        setting.findViewById(R.id.rl_myshopset_exhibitionbgk).performClick();
        pickFromGallery(setting, image("banner.jpg", Color.GREEN));
        // The banner goes through a crop step that is asked for an output width of 640 before
        // anything is uploaded.
        assertEquals(640, shadowOf(setting).peekNextStartedActivityForResult().intent.getIntExtra("outputX", 0));
        int toasts = ShadowToast.shownToastCount();
        // Answers the crop request with a 16x6 picture; the upload that follows finishes
        // asynchronously.
        Phone.answerWithPicture(setting, "com.android.camera.action.CROP", 16, 6, Color.GREEN);
        // Polls at most 100 times with 50 ms each, about five seconds, until a new toast appears
        // after the count taken above.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == toasts; i++) {
            AppTestSupport.settleFor(50);
        }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertNotEquals(before.getDisplay_banner(), settings().getDisplay_banner());
    }

    @Test
    public void experienceAcceptsZeroToFifty() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyExperienceActivity.class).putExtra("exp", "5");
        MyExperienceActivity exp = start(MyExperienceActivity.class, intent);
        EditText years = (EditText) exp.findViewById(R.id.et_exp);
        // 51 is above the limit, so the field is cleared and a toast shown instead of keeping the
        // value.
        years.setText("51");
        assertEquals("", years.getText().toString());
        assertEquals("只能输入1-50的正整数", ShadowToast.getTextOfLatestToast());
        exp.findViewById(R.id.btn_post_send).performClick();
        // Sending an empty field is refused with a toast and the screen stays open.
        assertEquals("行业经验不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(exp.isFinishing());
        // A leading zero is stripped, so "07" becomes "7".
        years.setText("07");
        assertEquals("7", years.getText().toString());
        years.setText("0");
        // Zero is accepted on send and returned as the string extra "exp" with RESULT_OK.
        exp.findViewById(R.id.btn_post_send).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(exp).getResultCode());
        assertEquals("0", shadowOf(exp).getResultIntent().getStringExtra("exp"));
    }
}
