/*
 * Walks the personal shop sign-up. Login leads to the shop kind, then to SMS registration and the
 * step-2 form. The form gets text fields, area and shop-type picks, ID photos and showcase
 * pictures, and is then committed. The test then logs in as the new account and checks what the
 * server stored. The static picker helpers (picker, tapRow, answer, pickArea, pickShopType) are
 * also used by CompanyShopTest. They emulate a for-result round trip: tap the field, build the
 * started picker, tap rows, then hand its result back.
 */
package com.melvirel.cartownegou.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.Phone;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.CityPickerActivity;
import com.melvirel.cartownegou.activity.HomeActivity;
import com.melvirel.cartownegou.activity.loginandregist.LoginActivity;
import com.melvirel.cartownegou.activity.loginandregist.OpenCarroomSucceseActivity;
import com.melvirel.cartownegou.activity.loginandregist.PersonOpenCarroom_step2Activity;
import com.melvirel.cartownegou.activity.loginandregist.RegisterActivity;
import com.melvirel.cartownegou.activity.loginandregist.SelectOpenCarRoomActivity;
import com.melvirel.cartownegou.activity.loginandregist.ShopTypeActivity;
import com.melvirel.cartownegou.bean.UserInfoBean;
import com.melvirel.cartownegou.Application.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.AccountApi;

import static com.melvirel.cartownegou.AppTestSupport.next;
import static com.melvirel.cartownegou.login.LoginTest.logsIn;
import static com.melvirel.cartownegou.login.LoginTest.type;
import static com.melvirel.cartownegou.login.Pictures.byCamera;
import static com.melvirel.cartownegou.login.Pictures.byGallery;
import static com.melvirel.cartownegou.login.Pictures.storedSize;
import static com.melvirel.cartownegou.login.Pictures.tapSheet;
import static com.melvirel.cartownegou.login.RegisterTest.askCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonShopTest {
    private static final String PHONE = "13900000055";
    @Rule
    public TemporaryFolder mTemp = new TemporaryFolder();

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        Phone.mediaStore();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /** Taps a field that opens a picker for a result and builds that picker. */
    static <T extends Activity> T picker(Activity from, int field, Class<T> type) {
        from.findViewById(field).performClick();
        // The tap must start the picker for a result; a plain startActivity would leave this null.
        ShadowActivity.IntentForResult sent = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), sent.intent.getComponent().getClassName());
        // The picker is built from the exact intent that was sent, so answer() can later use
        // getIntent() to match the pending request.
        T picker = Robolectric.buildActivity(type, sent.intent).setup().get();
        AppTestSupport.settle();
        return picker;
    }

    /** Taps the row of a ListView whose text view shows the given text. */
    static void tapRow(Activity a, int list, int text, String label) {
        ListView lv = (ListView) a.findViewById(list);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row for each position, so every
            // row's text is read.
            View row = lv.getAdapter().getView(i, null, lv);
            if (label.equals(((TextView) row.findViewById(text)).getText().toString())) {
                // The item id comes from the list, the same value a real tap would pass to the
                // click listener.
                lv.performItemClick(row, i, lv.getItemIdAtPosition(i));
                AppTestSupport.settle();
                return;
            }
        }
        // If no row matches, the test fails with the label, rather than letting a later step time
        // out or read an empty field.
        fail("no row " + label);
    }

    /** The finished picker's result, handed back to the screen that asked for it. */
    static void answer(Activity from, Activity picker) {
        assertTrue(picker.isFinishing());
        Intent sent = picker.getIntent();
        // The picker's own intent identifies the pending request on the calling screen, so the
        // caller's onActivityResult gets the result code and data.
        shadowOf(from).receiveResult(sent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static void pickArea(Activity form, int field, String... names) {
        CityPickerActivity cities = picker(form, field, CityPickerActivity.class);
        // Names are tapped in order, one per level: province, city, district.
        for (String name : names) {
            tapRow(cities, R.id.lv_city_picker, R.id.tv_area_name, name);
        }
        answer(form, cities);
    }

    static void pickShopType(Activity form, int field, String name) {
        ShopTypeActivity types = picker(form, field, ShopTypeActivity.class);
        tapRow(types, R.id.recycler, R.id.tv_sort_type, name);
        answer(form, types);
    }

    private PersonOpenCarroom_step2Activity openForm() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.open_carroom).performClick();
        SelectOpenCarRoomActivity select = next(login, SelectOpenCarRoomActivity.class);
        select.findViewById(R.id.rl_person_business).performClick();
        RegisterActivity reg = next(select, RegisterActivity.class);
        // The personal path goes through SMS registration first, with the code read back from the
        // test server.
        askCode(reg, PHONE);
        type(reg, R.id.et_validatecode, AccountApi.sentCode(PHONE));
        reg.findViewById(R.id.btn_next).performClick();
        return next(reg, PersonOpenCarroom_step2Activity.class);
    }

    private PersonOpenCarroom_step2Activity filledForm() throws Exception {
        PersonOpenCarroom_step2Activity form = openForm();
        // Each photo has a distinct size, so the stored sizes checked later show which picture
        // went into which profile field.
        type(form, R.id.et_password_set, "shop2024");
        type(form, R.id.et_truename, "赵六");
        type(form, R.id.et_idcard, "440106199001011111");
        type(form, R.id.et_company_name, "六哥车行");
        type(form, R.id.et_invite_code, "INV9");
        type(form, R.id.et_introduce_code, "十年老店，只卖精品车");
        pickArea(form, R.id.et_select_area, "广东省", "广州市", "天河区");
        pickShopType(form, R.id.et_company_type, "综合销售店");
        byGallery(form, R.id.zhizhao_img, Pictures.jpeg(mTemp.getRoot(), "me.jpg", 24, 24));
        byCamera(form, R.id.shengfenzheng_hold, 41, 31);
        byGallery(form, R.id.shengfenzheng_forward, Pictures.jpeg(mTemp.getRoot(), "front.jpg", 42, 32));
        byCamera(form, R.id.shengfenzheng_back, 43, 33);
        return form;
    }

    @Test
    public void personalShopIsStoredAndTheSuccessScreenReturnsHome() throws Exception {
        PersonOpenCarroom_step2Activity form = filledForm();
        assertEquals("广东省广州市天河区", ((TextView) form.findViewById(R.id.et_select_area)).getText().toString());
        byGallery(form, R.id.iv_showpic, Pictures.jpeg(mTemp.getRoot(), "s1.jpg", 50, 20), Pictures.jpeg(mTemp.getRoot(), "s2.jpg", 51, 20));
        // After two showcase pictures, the third slot is shown and the fourth is still hidden, so
        // slots appear one at a time.
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_showpic3).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.iv_showpic4).getVisibility());
        byCamera(form, R.id.iv_showpic3, 52, 20);
        form.findViewById(R.id.btn_commit_regist).performClick();
        AppTestSupport.settle();

        OpenCarroomSucceseActivity done = next(form, OpenCarroomSucceseActivity.class);
        assertEquals(done.getString(R.string.open_carroom_succese_person_tip),
                ((TextView) done.findViewById(R.id.tv_openroom_succese_tip)).getText().toString());
        done.findViewById(R.id.btn_return_home).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        // "Return home" starts HomeActivity and finishes both the success screen and the form
        // under it.
        assertTrue(done.isFinishing());
        assertTrue(form.isFinishing());

        assertTrue(logsIn(PHONE, "shop2024"));
        UserInfoBean user = MyApplication.getUserInfoBean();
        assertEquals("赵六", user.getUsername());
        // Personal shops come back with role id 2.
        assertEquals("2", user.getRid());
        assertEquals("440106199001011111", user.getUser_report());
        // The ID number, shop name and intro land in user_report, user_skype and user_intro.
        assertEquals("六哥车行", user.getUser_skype());
        assertEquals("十年老店，只卖精品车", user.getUser_intro());
        // "综合销售店" is stored as category 24.
        assertEquals("24", user.getCategories());
        assertEquals("440000/440100/440106", user.getProvince() + "/" + user.getCity() + "/" + user.getDistrict());
        assertEquals("24x24", storedSize(user.getTx_ico()));
        assertEquals("41x31", storedSize(user.getHandwith()));
        assertEquals("42x32", storedSize(user.getPortz()));
        assertEquals("43x33", storedSize(user.getPortf()));
        JsonArray users = AccountApi.records("users");
        JsonArray shown = ((JsonObject) users.get(users.size() - 1)).getAsJsonArray("show_pics");
        // Gallery and camera showcase pictures are stored together, in the order they were added.
        assertEquals(3, shown.size());
        assertEquals("50x20", storedSize(shown.get(0).getAsString()));
        assertEquals("51x20", storedSize(shown.get(1).getAsString()));
        assertEquals("52x20", storedSize(shown.get(2).getAsString()));
    }

    @Test
    public void deletedIdPhotoIsRequiredAgain() throws Exception {
        PersonOpenCarroom_step2Activity form = filledForm();
        // Removes the front ID photo through the picture's action sheet after the form was fully
        // filled.
        tapSheet(form, R.id.shengfenzheng_forward, R.id.action_delete_btn);
        int users = AccountApi.records("users").size();
        form.findViewById(R.id.btn_commit_regist).performClick();
        AppTestSupport.settle();
        assertEquals(form.getString(R.string.string_shenfenzheng_forward_empty_error), ShadowToast.getTextOfLatestToast());
        // The record count is unchanged, and the password cannot log in, so the refused commit
        // created no account.
        assertEquals(users, AccountApi.records("users").size());
        assertFalse(logsIn(PHONE, "shop2024"));
    }
}
