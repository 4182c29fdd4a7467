/*
 * Exercises the company password-recovery form under Robolectric against the local test server.
 * filledForm opens the form from the find-password popup, types account, company name and licence
 * number, and fills all five picture slots from camera or gallery, each picture a distinct size.
 * The tests then submit or change that form and read what the server recorded in its pwdRequests
 * list, along with the latest toast and the latest dialog.
 */
package com.melvirel.cartownegou.login;

import android.app.Dialog;
import android.os.Environment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.Phone;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.loginandregist.CompanyFindPasswordActivity;
import com.melvirel.cartownegou.activity.loginandregist.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AccountApi;

import static com.melvirel.cartownegou.AppTestSupport.next;
import static com.melvirel.cartownegou.login.FindPasswordTest.pickInPopup;
import static com.melvirel.cartownegou.login.LoginTest.type;
import static com.melvirel.cartownegou.login.Pictures.byCamera;
import static com.melvirel.cartownegou.login.Pictures.byGallery;
import static com.melvirel.cartownegou.login.Pictures.storedSize;
import static com.melvirel.cartownegou.login.Pictures.tapSheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompanyFindPasswordTest {
    /**
     * JUnit creates this folder before each test and deletes it afterwards; the gallery pictures
     * are written into it.
     */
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

    /**
     * Each slot gets its own size (64x48, 30x40, 32x20, 33x21, 20x50), so a stored image's size
     * shows which slot it came from. Camera slots get a captured picture of the given size, and
     * gallery slots get a JPEG file made in the temp folder.
     */
    private CompanyFindPasswordActivity filledForm() throws Exception {
        CompanyFindPasswordActivity form = next(pickInPopup(R.id.tv_company_findpass), CompanyFindPasswordActivity.class);
        type(form, R.id.et_company_acount, "hongda01");
        type(form, R.id.et_company_name, "天津鸿达汽车贸易有限公司");
        type(form, R.id.et_company_license, "120116000123456");
        byCamera(form, R.id.zhizhao_img, 64, 48);
        byGallery(form, R.id.shengfenzheng_hold, Pictures.jpeg(mTemp.getRoot(), "hold.jpg", 30, 40));
        byGallery(form, R.id.shengfenzheng_forward, Pictures.jpeg(mTemp.getRoot(), "front.jpg", 32, 20));
        byCamera(form, R.id.shengfenzheng_back, 33, 21);
        byGallery(form, R.id.power_img, Pictures.jpeg(mTemp.getRoot(), "book.jpg", 20, 50));
        return form;
    }

    @Test
    public void companyRequestIsStoredWithItsImagesAndLeadsToLogin() throws Exception {
        CompanyFindPasswordActivity form = filledForm();
        form.findViewById(R.id.company_commit_nextbtn).performClick();
        AppTestSupport.settle();

        // One submission stores exactly one request, tied to user "201". Each slot's image sits
        // under its own field: zhizhao_img in com_zhizhao1, the held ID in handwith, the front in
        // portz, the back in portf and power_img in com_book.
        JsonArray requests = AccountApi.records("pwdRequests");
        assertEquals(1, requests.size());
        JsonObject request = requests.get(0).getAsJsonObject();
        assertEquals("201", request.get("user").getAsString());
        assertEquals("64x48", storedSize(request.get("com_zhizhao1").getAsString()));
        assertEquals("30x40", storedSize(request.get("handwith").getAsString()));
        assertEquals("32x20", storedSize(request.get("portz").getAsString()));
        assertEquals("33x21", storedSize(request.get("portf").getAsString()));
        assertEquals("20x50", storedSize(request.get("com_book").getAsString()));

        // After success a tip dialog shows; its confirm button closes it and starts the login
        // screen.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.btn_confirm).performClick();
        assertFalse(tip.isShowing());
        assertEquals(LoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRequestAnsweredAfterLeavingShowsNoDialog() throws Exception {
        // Backing out right after submit still lets the server store the request, but the answer
        // that arrives after leaving leaves the dialog hidden.
        CompanyFindPasswordActivity form = filledForm();
        form.findViewById(R.id.company_commit_nextbtn).performClick();
        form.onBackPressed();
        AppTestSupport.settle();
        assertEquals(1, AccountApi.records("pwdRequests").size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutStorageTheCameraDoesNotOpenOverAnEarlierPhoto() throws Exception {
        // One slot is filled from the camera first. Once external storage reads as removed,
        // choosing take photo for another slot starts no activity.
        CompanyFindPasswordActivity form = next(pickInPopup(R.id.tv_company_findpass), CompanyFindPasswordActivity.class);
        byCamera(form, R.id.zhizhao_img, 64, 48);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        tapSheet(form, R.id.shengfenzheng_back, R.id.action_take_photo);
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void deletedImageIsMissingAgainAndNothingIsSent() throws Exception {
        CompanyFindPasswordActivity form = filledForm();
        // Deleting from the power_img sheet clears that slot's selected state. Submitting then
        // gives the empty-image toast for that slot and sends nothing.
        tapSheet(form, R.id.power_img, R.id.action_delete_btn);
        assertFalse(form.findViewById(R.id.power_img).isSelected());
        form.findViewById(R.id.company_commit_nextbtn).performClick();
        AppTestSupport.settle();
        assertEquals(form.getString(R.string.string_power_image_empty_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, AccountApi.records("pwdRequests").size());
    }

    @Test
    public void detailsThatDoNotMatchTheAccountAreRefused() throws Exception {
        CompanyFindPasswordActivity form = filledForm();
        // Everything else stays as filled; only the licence number changes to one that does not
        // match the account, which brings the mismatch toast and stores no request.
        type(form, R.id.et_company_license, "999");
        form.findViewById(R.id.company_commit_nextbtn).performClick();
        AppTestSupport.settle();
        assertEquals("营业执照号与账号不符", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AccountApi.records("pwdRequests").size());
    }
}
