/*
 * Walks the company shop sign-up from the login screen through step 2 (account, licence number, ID
 * and licence photos) and step 3 (shop type, intro, pictures, area, contact, agreement) to the
 * success screen. It then logs in as the new account and checks the stored profile. Other tests
 * feed step 2 and step 3 bad values and check the toast each one shows. They also drive the
 * shop-type and area pickers on their own. All tests share the local server started in setUp and a
 * temporary folder that holds the gallery pictures. Phone.mediaStore() runs before each test,
 * ahead of any picture picking.
 */
package com.melvirel.cartownegou.login;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.Phone;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.AgreementActivity;
import com.melvirel.cartownegou.activity.CityPickerActivity;
import com.melvirel.cartownegou.activity.loginandregist.CompanyOpenCarroom_Setp3Activity;
import com.melvirel.cartownegou.activity.loginandregist.CompanyOpenCarroom_Step2Activity;
import com.melvirel.cartownegou.activity.loginandregist.LoginActivity;
import com.melvirel.cartownegou.activity.loginandregist.OpenCarroomSucceseActivity;
import com.melvirel.cartownegou.activity.loginandregist.SelectOpenCarRoomActivity;
import com.melvirel.cartownegou.activity.loginandregist.ShopTypeActivity;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.bean.UserInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AccountApi;

import static com.melvirel.cartownegou.AppTestSupport.next;
import static com.melvirel.cartownegou.AppTestSupport.typeInPopup;
import static com.melvirel.cartownegou.login.LoginTest.logsIn;
import static com.melvirel.cartownegou.login.LoginTest.type;
import static com.melvirel.cartownegou.login.PersonShopTest.answer;
import static com.melvirel.cartownegou.login.PersonShopTest.pickArea;
import static com.melvirel.cartownegou.login.PersonShopTest.pickShopType;
import static com.melvirel.cartownegou.login.PersonShopTest.picker;
import static com.melvirel.cartownegou.login.PersonShopTest.tapRow;
import static com.melvirel.cartownegou.login.Pictures.byCamera;
import static com.melvirel.cartownegou.login.Pictures.byGallery;
import static com.melvirel.cartownegou.login.Pictures.storedSize;
import static com.melvirel.cartownegou.login.Pictures.tapSheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompanyShopTest {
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

    private String jpeg(String name, int w, int h) throws Exception {
        // Writes a JPEG of the given pixel size into the test's temporary folder and returns its
        // path. The folder is emptied after each test.
        return Pictures.jpeg(mTemp.getRoot(), name, w, h);
    }

    /**
     * Every photo gets a distinct size (61x41 through 64x44), so the sizes the server stores show
     * which picture ended up in which profile field. The licence and back ID photo come from the
     * camera; the other two come from the gallery.
     */
    private CompanyOpenCarroom_Step2Activity filledStep2() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.open_carroom).performClick();
        SelectOpenCarRoomActivity select = next(login, SelectOpenCarRoomActivity.class);
        select.findViewById(R.id.rl_company_business).performClick();
        // Each next() call takes the activity the previous tap started; calling them out of order
        // would pick up the wrong screen.
        CompanyOpenCarroom_Step2Activity step2 = next(select, CompanyOpenCarroom_Step2Activity.class);
        type(step2, R.id.et_company_username, "autohub01");
        type(step2, R.id.et_company_name, "北京车汇贸易有限公司");
        type(step2, R.id.et_password, "hub12345");
        type(step2, R.id.et_company_code, "110105000999888");
        type(step2, R.id.et_invite_code, "VIP7");
        byCamera(step2, R.id.zhizhao_img, 61, 41);
        byGallery(step2, R.id.shengfenzheng_hold, jpeg("hold.jpg", 62, 42));
        byGallery(step2, R.id.shengfenzheng_forward, jpeg("front.jpg", 63, 43));
        byCamera(step2, R.id.shengfenzheng_back, 64, 44);
        return step2;
    }

    /** Step 3 as step 2 opens it: the nine extras of a filled step 2. */
    private CompanyOpenCarroom_Setp3Activity step3(String username) {
        // Skips step 2 and builds step 3 straight from an intent. Only the username varies, so one
        // test can pick an account that already exists.
        Intent intent = new Intent().putExtra("company_username", username).putExtra("company_name", "测试公司")
                .putExtra("company_code", "123456").putExtra("password", "pass1234").putExtra("invite_code", "");
        for (String key : new String[]{"zhizhaourl", "shenfen_hold", "shenfen_forward", "shenfen_back"}) {
            // Only paths are set here. A test that commits step 3 must write these files first, as
            // the step-3 validation test does with jpeg(key + ".jpg").
            intent.putExtra(key, mTemp.getRoot() + "/" + key + ".jpg");
        }
        return Robolectric.buildActivity(CompanyOpenCarroom_Setp3Activity.class, intent).setup().get();
    }

    private void fillStep3(CompanyOpenCarroom_Setp3Activity step3) throws Exception {
        // "4S店" is stored as category 21 in the main test, and the picker writes that id into the
        // field's tag.
        pickShopType(step3, R.id.et_cat_type, "4S店");
        step3.findViewById(R.id.et_shop_info).performClick();
        typeInPopup("北京朝阳授权4S店");
        byGallery(step3, R.id.mentou_logo_img, jpeg("door.jpg", 70, 30));
        // Two interior pictures go in one gallery pick. The server later lists them in show_pics
        // in this order.
        byGallery(step3, R.id.mendian_img, jpeg("in1.jpg", 71, 30), jpeg("in2.jpg", 72, 30));
        // The municipality name is tapped twice, once as province and once as city. The field
        // still shows it only once, and the stored ids are 110000/110100/110105.
        pickArea(step3, R.id.et_loaction_selected, "北京市", "北京市", "朝阳区");
        type(step3, R.id.et_detail_address, "东三环北路8号");
        type(step3, R.id.et_connect_name, "孙七");
        type(step3, R.id.et_connect_phone, "13911112222");
        ((CheckBox) step3.findViewById(R.id.checkbox)).setChecked(true);
    }

    @Test
    public void companyShopIsStoredAndCanLogIn() throws Exception {
        CompanyOpenCarroom_Step2Activity step2 = filledStep2();
        step2.findViewById(R.id.company_reg_nextbtn).performClick();
        CompanyOpenCarroom_Setp3Activity step3 = next(step2, CompanyOpenCarroom_Setp3Activity.class);
        fillStep3(step3);
        assertEquals("北京市朝阳区", ((TextView) step3.findViewById(R.id.et_loaction_selected)).getText().toString());
        assertEquals("北京朝阳授权4S店", ((TextView) step3.findViewById(R.id.et_shop_info)).getText().toString());
        step3.findViewById(R.id.btn_commit).performClick();
        // The commit goes to the server, so the success screen is only looked up after settling.
        AppTestSupport.settle();

        OpenCarroomSucceseActivity done = next(step3, OpenCarroomSucceseActivity.class);
        assertEquals(done.getString(R.string.open_carroom_succese_company_tip),
                ((TextView) done.findViewById(R.id.tv_openroom_succese_tip)).getText().toString());

        assertTrue(logsIn("autohub01", "hub12345"));
        UserInfoBean user = MyApplication.getUserInfoBean();
        // Company accounts come back with role id 5; personal shops in PersonShopTest get 2.
        assertEquals("5", user.getRid());
        assertEquals("北京车汇贸易有限公司", user.getCom_name());
        // The licence number text is stored in com_zhizhao and the licence photo in com_zhizhao1,
        // checked by its 61x41 size below.
        assertEquals("110105000999888", user.getCom_zhizhao());
        assertEquals("VIP7", user.getInvitation_code());
        assertEquals("21", user.getCategories());
        assertEquals("北京朝阳授权4S店", user.getShop_intro());
        assertEquals("110000/110100/110105", user.getProvince() + "/" + user.getCity() + "/" + user.getDistrict());
        assertEquals("东三环北路8号|孙七|13911112222", user.getAddress() + "|" + user.getCom_ctusername() + "|" + user.getCom_ctphone());
        assertEquals("70x30", storedSize(user.getTx_ico()));
        assertEquals("61x41", storedSize(user.getCom_zhizhao1()));
        assertEquals("62x42", storedSize(user.getHandwith()));
        assertEquals("63x43", storedSize(user.getPortz()));
        assertEquals("64x44", storedSize(user.getPortf()));
        JsonArray users = AccountApi.records("users");
        // The account just created is the last record in the users table.
        JsonArray shown = ((JsonObject) users.get(users.size() - 1)).getAsJsonArray("show_pics");
        assertEquals(2, shown.size());
        // Index 1 is in2.jpg (72x30), so the pictures keep their pick order.
        assertEquals("72x30", storedSize(shown.get(1).getAsString()));
    }

    @Test
    public void step2ChecksAccountPasswordLicenceAndImages() throws Exception {
        CompanyOpenCarroom_Step2Activity step2 = filledStep2();
        // Each row gives a field's id name, a bad value for it, and the name of the string
        // resource the toast must show. Both names are resolved with getIdentifier at run time.
        String[][] cases = {
                {"et_company_username", "ab-12345", "company_username_error"},
                {"et_company_username", "1abcdef", "company_username_must_start_with_english"},
                {"et_password", "12345", "validate_error_passwordnumisnot"},
                {"et_company_code", "1101AB", "validate_company_code_error"}};
        for (String[] c : cases) {
            EditText field = (EditText) step2.findViewById(step2.getResources().getIdentifier(c[0], "id", step2.getPackageName()));
            // The valid value is saved and put back after each case, so only one field is wrong on
            // each tap.
            String good = field.getText().toString();
            field.setText(c[1]);
            step2.findViewById(R.id.company_reg_nextbtn).performClick();
            assertEquals(step2.getString(step2.getResources().getIdentifier(c[2], "string", step2.getPackageName())),
                    ShadowToast.getTextOfLatestToast());
            field.setText(good);
        }
        // Removes the back ID photo through the picture's action sheet. Every text field is valid
        // again, so the only error left is the missing photo.
        tapSheet(step2, R.id.shengfenzheng_back, R.id.action_delete_btn);
        step2.findViewById(R.id.company_reg_nextbtn).performClick();
        assertEquals(step2.getString(R.string.string_shenfenzheng_back_empty_error), ShadowToast.getTextOfLatestToast());
        // Drains every intent step 2 has started, including those from the photo picks. An intent
        // without a component counts as the empty string, and none of them may be step 3.
        for (Intent i = shadowOf(step2).getNextStartedActivity(); i != null; i = shadowOf(step2).getNextStartedActivity()) {
            assertNotEquals(CompanyOpenCarroom_Setp3Activity.class.getName(), i.getComponent() == null ? "" : i.getComponent().getClassName());
        }
    }

    @Test
    public void step3ChecksContactPhoneAgreementAndATakenAccount() throws Exception {
        // The account "hongda01" is already on the server, which the final commit shows with the
        // "account exists" toast.
        CompanyOpenCarroom_Setp3Activity step3 = step3("hongda01");
        for (String key : new String[]{"zhizhaourl", "shenfen_hold", "shenfen_forward", "shenfen_back"}) {
            jpeg(key + ".jpg", 20, 20);
        }
        fillStep3(step3);
        // The record count is taken before any commit, so the last assertion proves the refused
        // submit added no user.
        int users = AccountApi.records("users").size();
        // A 10-digit number starting with 2 is refused locally as a malformed contact phone.
        type(step3, R.id.et_connect_phone, "2391111222");
        step3.findViewById(R.id.btn_commit).performClick();
        assertEquals("联系人电话格式不正确", ShadowToast.getTextOfLatestToast());
        type(step3, R.id.et_connect_phone, "13911112222");
        ((CheckBox) step3.findViewById(R.id.checkbox)).setChecked(false);
        // With the phone fixed, the unchecked agreement box is now the only error.
        step3.findViewById(R.id.btn_commit).performClick();
        assertEquals("请先同意用户注册协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) step3.findViewById(R.id.checkbox)).setChecked(true);
        step3.findViewById(R.id.btn_commit).performClick();
        AppTestSupport.settle();
        assertEquals("该账号已存在", ShadowToast.getTextOfLatestToast());
        assertEquals(users, AccountApi.records("users").size());

        step3.findViewById(R.id.tv_agreement).performClick();
        assertEquals(AgreementActivity.class.getName(), shadowOf(step3).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shopTypePickerListsTheServerTypesAndReturnsThePick() {
        CompanyOpenCarroom_Setp3Activity step3 = step3("autohub02");
        ShopTypeActivity types = picker(step3, R.id.et_cat_type, ShopTypeActivity.class);
        // The server offers five shop types.
        assertEquals(5, ((ListView) types.findViewById(R.id.recycler)).getAdapter().getCount());
        tapRow(types, R.id.recycler, R.id.tv_sort_type, "资源公司");
        assertEquals(ShopTypeActivity.SELECT_OK, shadowOf(types).getResultCode());
        answer(step3, types);
        TextView field = (TextView) step3.findViewById(R.id.et_cat_type);
        assertEquals("资源公司", field.getText().toString());
        // The field shows the type's name, and its tag holds the type id as a string ("23").
        assertEquals("23", field.getTag());
    }

    @Test
    public void areaPickerGoesDownThreeLevelsAndBackUpOne() {
        CompanyOpenCarroom_Setp3Activity step3 = step3("autohub02");
        CityPickerActivity cities = picker(step3, R.id.et_loaction_selected, CityPickerActivity.class);
        ListView list = (ListView) cities.findViewById(R.id.lv_city_picker);
        // The number of provinces is recorded, so returning to the top level can be checked
        // against it.
        int provinces = list.getAdapter().getCount();
        tapRow(cities, R.id.lv_city_picker, R.id.tv_area_name, "广东省");
        tapRow(cities, R.id.lv_city_picker, R.id.tv_area_name, "广州市");
        // Back goes up one level, from the Guangzhou districts to Guangdong's cities, where
        // Shenzhen is picked instead.
        cities.onBackPressed();
        AppTestSupport.settle();
        tapRow(cities, R.id.lv_city_picker, R.id.tv_area_name, "深圳市");
        cities.onBackPressed();
        AppTestSupport.settle();
        // Two more back presses go from districts to cities and then to provinces, which must show
        // the original count.
        cities.onBackPressed();
        AppTestSupport.settle();
        assertEquals(provinces, list.getAdapter().getCount());
        tapRow(cities, R.id.lv_city_picker, R.id.tv_area_name, "广东省");
        tapRow(cities, R.id.lv_city_picker, R.id.tv_area_name, "深圳市");
        tapRow(cities, R.id.lv_city_picker, R.id.tv_area_name, "南山区");
        assertEquals(CityPickerActivity.RESULT_CITY, shadowOf(cities).getResultCode());
        ComCarItem area = shadowOf(cities).getResultIntent().getParcelableExtra(CityPickerActivity.DATA);
        // Each level returns its name with its own id: province 440000, city 440300, district
        // 440305.
        assertEquals("广东省440000 深圳市440300 南山区440305", area.getProvince() + area.getProvince_id() + " "
                + area.getCity() + area.getCity_id() + " " + area.getDistrict() + area.getDistrict_id());
        answer(step3, cities);
        assertEquals("广东省深圳市南山区", ((TextView) step3.findViewById(R.id.et_loaction_selected)).getText().toString());
    }
}
