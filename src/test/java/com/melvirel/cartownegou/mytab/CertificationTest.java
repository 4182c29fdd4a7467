/*
 * Tests the certification forms opened from shop settings for three seeded kinds of account:
 * personal, company and child. certificationOf logs in and taps the certification row, then
 * expects ChildAuthenticationActivity for the child login and AuthenticationActivity for the
 * others; the first test checks each form's labels, values and visible rows. The other tests fill
 * in a form, save it and start a new instance to confirm the server kept the values. Each row is a
 * compound view whose label and value are found through the inner ids tv_my_left_text and
 * tv_my_right_text.
 */
package com.melvirel.cartownegou.mytab;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.CityPickerActivity;
import com.melvirel.cartownegou.activity.loginandregist.ShopTypeActivity;
import com.melvirel.cartownegou.activity.my.AuthenticationActivity;
import com.melvirel.cartownegou.activity.my.ChildAuthenticationActivity;
import com.melvirel.cartownegou.activity.my.MyShopSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static com.melvirel.cartownegou.AppTestSupport.next;
import static com.melvirel.cartownegou.AppTestSupport.typeInPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest extends MyTabScreens {

    /**
     * Logs in as the given user and goes through shop settings, so every call also checks that the
     * settings row leads to the right form.
     */
    private static Activity certificationOf(String username, String password) {
        AppTestSupport.login(username, password);
        MyShopSettingActivity setting = start(MyShopSettingActivity.class);
        setting.findViewById(R.id.tv_myshopsetting_auth).performClick();
        // The expected form is chosen only by this one username; every other login must open
        // AuthenticationActivity.
        Class<? extends Activity> form = "hongda_zs".equals(username) ? ChildAuthenticationActivity.class : AuthenticationActivity.class;
        return next(setting, form);
    }

    /**
     * Reads a row's left label, which changes between personal and company forms for the same row
     * id.
     */
    private static String left(Activity a, int id) {
        return ((TextView) a.findViewById(id).findViewById(R.id.tv_my_left_text)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Sets the row's inner value view directly, with no popup, which needs that view to be an
     * EditText or the cast fails.
     */
    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id).findViewById(R.id.tv_my_right_text)).setText(value);
    }

    /** The image Glide was asked to show in the view. */
    private static String shownImage(ImageView view) throws ReflectiveOperationException {
        // Glide keeps its request as the view's tag; the private "model" field holds whatever was
        // passed to load, so this depends on that internal field name.
        Object request = view.getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        // String.valueOf turns a null model into "null" instead of throwing.
        return String.valueOf(model.get(request));
    }

    @Test
    public void theCertificationRowOpensThePersonalCompanyOrChildForm() {
        Activity person = certificationOf("13800000001", "123456");
        assertEquals("姓名", left(person, R.id.mtv_authentication_account));
        assertEquals("证件号码", left(person, R.id.mtv_authentication_number));
        assertEquals("李明", right(person, R.id.mtv_authentication_account));
        assertEquals("440106198501011234", right(person, R.id.mtv_authentication_number));
        // The personal form hides the licence picture and the contact name rows but shows the
        // bottom section.
        assertTrue(!shown(person, R.id.rl_zhizhao_pic) && !shown(person, R.id.mtv_authentication_link_name));
        assertTrue(shown(person, R.id.ll_authentication_bottom));

        Activity company = certificationOf("hongda01", "hd123456");
        assertEquals("账户名称", left(company, R.id.mtv_authentication_account));
        assertEquals("张伟", right(company, R.id.mtv_authentication_account));
        assertEquals("120116000123456", right(company, R.id.mtv_authentication_number));
        // The company form reverses the personal layout: both of those rows are shown and the
        // bottom section is hidden.
        assertTrue(shown(company, R.id.rl_zhizhao_pic) && shown(company, R.id.mtv_authentication_link_name));
        assertTrue(!shown(company, R.id.ll_authentication_bottom));

        Activity child = certificationOf("hongda_zs", "zs123456");
        assertEquals("hongda_zs", right(child, R.id.mtv_childauthentication_account));
        assertEquals("天津鸿达汽车贸易有限公司", right(child, R.id.mtv_childauthentication_company));
    }

    @Test
    public void personalCertificationIsStored() throws Exception {
        AppTestSupport.login("13800000001", "123456");
        AuthenticationActivity form = start(AuthenticationActivity.class);
        // Keeps the card image shown before the upload so the reloaded form can be compared
        // against it.
        String card = shownImage((ImageView) form.findViewById(R.id.iv_card_pic));
        type(form, R.id.mtv_authentication_weixin, "liming_wx");
        type(form, R.id.mtv_authentication_link_qq, "55555");
        type(form, R.id.mtv_authentication_location_detail, "中山路1号");
        type(form, R.id.mtv_authentication_company_name, "明哥车行");
        type(form, R.id.mtv_authentication_position, "经理");
        form.findViewById(R.id.mtv_authentication_location).performClick();
        // The same picker positions as in AccountTest, so the reload expects the same area text.
        pickInList(form, CityPickerActivity.class, R.id.lv_city_picker, 4, 1, 0);
        form.findViewById(R.id.mtv_authentication_company_type).performClick();
        // Position 1 in the shop type list; the reload expects the matching type label.
        pickInList(form, ShopTypeActivity.class, R.id.recycler, 1);
        form.findViewById(R.id.rl_upload_card).performClick();
        pickFromGallery(form, image("card.jpg", Color.YELLOW));
        form.findViewById(R.id.btn_update).performClick();
        // Settles so the save request and its toast finish before the assertions.
        AppTestSupport.settle();
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // After the save, the personal WeChat value is mirrored locally under "user_weixin".
        assertEquals("liming_wx", RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE)
                .getString("user_weixin", ""));

        AuthenticationActivity again = start(AuthenticationActivity.class);
        assertEquals("liming_wx", right(again, R.id.mtv_authentication_weixin));
        assertEquals("55555", right(again, R.id.mtv_authentication_link_qq));
        assertEquals("中山路1号", right(again, R.id.mtv_authentication_location_detail));
        assertEquals("明哥车行", right(again, R.id.mtv_authentication_company_name));
        assertEquals("经理", right(again, R.id.mtv_authentication_position));
        assertEquals("浙江省宁波市鄞州区", right(again, R.id.mtv_authentication_location));
        assertEquals("4S店", right(again, R.id.mtv_authentication_company_type));
        // The card image changes after the reload, which shows the gallery upload replaced the
        // earlier card.
        assertNotEquals(card, shownImage((ImageView) again.findViewById(R.id.iv_card_pic)));
    }

    @Test
    public void companyCertificationIsStored() {
        AppTestSupport.login("hongda01", "hd123456");
        AuthenticationActivity form = start(AuthenticationActivity.class);
        type(form, R.id.mtv_authentication_link_name, "王强");
        type(form, R.id.mtv_authentication_link_phone, "13911112222");
        type(form, R.id.mtv_authentication_weixin, "hd_wx");
        form.findViewById(R.id.btn_update).performClick();
        AppTestSupport.settle();
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        AuthenticationActivity again = start(AuthenticationActivity.class);
        assertEquals("王强", right(again, R.id.mtv_authentication_link_name));
        assertEquals("13911112222", right(again, R.id.mtv_authentication_link_phone));
        assertEquals("hd_wx", right(again, R.id.mtv_authentication_weixin));
        // QQ was never typed in this test, so the reload must still show the seeded value; saving
        // some fields leaves the others as they were.
        assertEquals("20001", right(again, R.id.mtv_authentication_link_qq));
    }

    @Test
    public void childAccountEditsQqAndWechat() {
        AppTestSupport.login("hongda_zs", "zs123456");
        ChildAuthenticationActivity form = start(ChildAuthenticationActivity.class);
        form.findViewById(R.id.mtv_childauthentication_qq).performClick();
        // On the child form each popup entry is saved at once, with no separate update button, and
        // the toast follows the first edit.
        typeInPopup("88888");
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.mtv_childauthentication_weixin).performClick();
        typeInPopup("zs_wx");
        ChildAuthenticationActivity again = start(ChildAuthenticationActivity.class);
        assertEquals("88888", right(again, R.id.mtv_childauthentication_qq));
        assertEquals("zs_wx", right(again, R.id.mtv_childauthentication_weixin));
        // The child account's WeChat is mirrored under "com_weixin", not under the "user_weixin"
        // key the personal form uses.
        assertEquals("zs_wx", RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE)
                .getString("com_weixin", ""));
    }
}
