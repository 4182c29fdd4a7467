/*
 * Tests the account screen for a seeded user: editing the nickname, address, sex and area, having
 * an empty nickname refused, and uploading an avatar from the gallery and then from the camera.
 * Each edit is checked in three places: the toast, the "userdata" shared preferences where the app
 * mirrors the user, and a freshly started MyAccountActivity that reloads the account. Helpers
 * inherited from MyTabScreens drive the screens. loaded reads the activity's private mData by
 * reflection to get the avatar path the server returned.
 */
package com.melvirel.cartownegou.mytab;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.Phone;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.CityPickerActivity;
import com.melvirel.cartownegou.activity.HomeActivity;
import com.melvirel.cartownegou.activity.my.MyAccountActivity;
import com.melvirel.cartownegou.bean.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;

import static com.melvirel.cartownegou.AppTestSupport.next;
import static com.melvirel.cartownegou.AppTestSupport.typeInPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends MyTabScreens {

    /**
     * The "userdata" preferences, where the app keeps local copies of the logged-in user's fields.
     */
    private static SharedPreferences user() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE);
    }

    /** The account as get_user_info returns it on a fresh MyAccountActivity. */
    private static UserInfoBean loaded(MyAccountActivity account) throws ReflectiveOperationException {
        // The field is looked up by the string "mData", so renaming that field breaks this helper
        // at run time, not at compile time.
        Field data = MyAccountActivity.class.getDeclaredField("mData");
        data.setAccessible(true);
        return (UserInfoBean) data.get(account);
    }

    @Test
    public void editsNicknameAddressSexAndAreaOnTheServerAndLocally() {
        AppTestSupport.login("13800000002", "123456");
        HomeActivity home = myTab();
        home.findViewById(R.id.rl_my_login).performClick();
        MyAccountActivity account = next(home, MyAccountActivity.class);
        // The seeded sex before any edit; after picking list item 0 below, the reload expects the
        // other value.
        assertEquals("女", right(account, R.id.tv_myaccount_sex));

        account.findViewById(R.id.tv_myaccount_nikename).performClick();
        typeInPopup("芳芳");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The home screen's name label updates without reopening the My tab.
        assertEquals("芳芳", text(home, R.id.tv_my_name));
        account.findViewById(R.id.tv_myaccount_linkaddress).performClick();
        typeInPopup("虹桥路1号");
        account.findViewById(R.id.tv_myaccount_sex).performClick();
        // Taps the first entry of the sex dialog, then settles so the save finishes before the
        // next edit.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        AppTestSupport.settle();
        account.findViewById(R.id.tv_myaccount_area).performClick();
        // The positions 4, 1, 0 given to pickInList decide both the area text asserted next and
        // the city code stored below, so reordering the city list changes both expectations.
        pickInList(account, CityPickerActivity.class, R.id.lv_city_picker, 4, 1, 0);
        assertEquals("浙江省宁波市鄞州区", right(account, R.id.tv_myaccount_area));

        assertEquals("芳芳", user().getString("username", ""));
        assertEquals("虹桥路1号", user().getString("address", ""));
        // The city preference stores a code, not the displayed area name.
        assertEquals("330200", user().getString("city", ""));
        // A new activity instance loads the account again, which shows the edits were saved
        // remotely and not only in the first screen's views.
        MyAccountActivity again = start(MyAccountActivity.class);
        assertEquals("芳芳", right(again, R.id.tv_myaccount_nikename));
        assertEquals("虹桥路1号", right(again, R.id.tv_myaccount_linkaddress));
        assertEquals("男", right(again, R.id.tv_myaccount_sex));
        assertEquals("浙江省宁波市鄞州区", right(again, R.id.tv_myaccount_area));
    }

    @Test
    public void aRefusedChangeShowsTheServersReasonAndKeepsTheName() {
        AppTestSupport.login("13800000002", "123456");
        MyAccountActivity account = start(MyAccountActivity.class);
        account.findViewById(R.id.tv_myaccount_nikename).performClick();
        // The empty nickname is sent anyway; the toast carries the refusal text, and the screen
        // and preferences keep the old name.
        typeInPopup("");
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("王芳", right(account, R.id.tv_myaccount_nikename));
        assertEquals("王芳", user().getString("username", ""));
    }

    /**
     * The path must lie under ./uploads/ but outside ./uploads/s/. Its leading dot is dropped and
     * the rest is appended to the cartown.server property, so "./uploads/a.jpg" becomes base +
     * "/uploads/a.jpg". The decoded image must be 16 pixels wide.
     */
    private static void assertServerHas(String txIco, int color) throws Exception {
        assertTrue(txIco, txIco.startsWith("./uploads/") && !txIco.startsWith("./uploads/s/"));
        try (InputStream in = new URL(System.getProperty("cartown.server") + txIco.substring(1)).openStream()) {
            Bitmap stored = BitmapFactory.decodeStream(in);
            assertEquals(16, stored.getWidth());
            int p = stored.getPixel(3, 3);
            // Only red and blue are compared, and their summed difference must stay under 16, so
            // red and blue images are told apart while small colour drift is allowed.
            assertTrue(Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.blue(p) - Color.blue(color)) < 16);
        }
    }

    @Test
    public void avatarFromTheGalleryOrTheCameraIsUploaded() throws Exception {
        AppTestSupport.login("13800000002", "123456");
        MyAccountActivity account = start(MyAccountActivity.class);
        File picked = image("a.jpg", Color.RED);
        account.findViewById(R.id.rl_myaccount_usericon).performClick();
        pickFromGallery(account, picked);
        assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());
        // Right after the upload the preference holds "+local+" plus the picked file's path; the
        // server's copy is checked separately through a reloaded screen.
        assertEquals("+local+" + picked.getAbsolutePath(), user().getString("tx_ico", ""));
        String first = loaded(start(MyAccountActivity.class)).getTx_ico();
        assertServerHas(first, Color.RED);

        account.findViewById(R.id.rl_myaccount_usericon).performClick();
        // The second upload uses the camera button on the same popup sheet.
        popup().getContentView().findViewById(R.id.action_take_photo).performClick();
        // The photo is 16 wide to pass assertServerHas's width check, and blue to be told apart
        // from the first, red image.
        Phone.takePhoto(account, 16, 6, Color.BLUE);
        String second = loaded(start(MyAccountActivity.class)).getTx_ico();
        // The camera upload must give a new server path, not overwrite the first one.
        assertNotEquals(first, second);
        assertServerHas(second, Color.BLUE);
    }
}
