/*
 * Drives registration against a test server started before and stopped after each test. The main
 * path goes from the login screen's register button to a code request for a phone, then on to the
 * password step using the code read back from AccountApi, and ends by logging in with the new
 * account. The other tests cover an already registered phone, an empty phone, a wrong code or a
 * changed phone, the password length and agreement checks, and the agreement screen. askCode is
 * static and package-visible, so other tests in this package can call it.
 */
package com.melvirel.cartownegou.login;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.AgreementActivity;
import com.melvirel.cartownegou.activity.loginandregist.LoginActivity;
import com.melvirel.cartownegou.activity.loginandregist.RegisterActivity;
import com.melvirel.cartownegou.activity.loginandregist.Regist_Step2_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AccountApi;

import static com.melvirel.cartownegou.AppTestSupport.next;
import static com.melvirel.cartownegou.login.LoginTest.logsIn;
import static com.melvirel.cartownegou.login.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Phone the tests register or request codes for; registeredPhoneGetsNoCode uses a different,
     * seeded number.
     */
    private static final String PHONE = "13900000099";

    @Before
    public void setUp() {
        // startServer here pairs with stopServer in tearDown, so each test runs against a server
        // that lives only for that test.
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /**
     * Reaches RegisterActivity the way a user does, through the login screen's register button, so
     * that transition is exercised as well.
     */
    private RegisterActivity openRegister() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.reg_btn).performClick();
        return next(login, RegisterActivity.class);
    }

    /**
     * Types the phone and taps the get-code button, then settles so the request and its toast or
     * dialog are done before the caller asserts.
     */
    static void askCode(RegisterActivity reg, String phone) {
        type(reg, R.id.et_phonenumber, phone);
        reg.findViewById(R.id.btn_getvalitecode).performClick();
        AppTestSupport.settle();
    }

    @Test
    public void phoneRegistrationCreatesAUserWhoCanLogIn() {
        RegisterActivity reg = openRegister();
        askCode(reg, PHONE);
        // The code button is disabled once a code is sent; registeredPhoneGetsNoCode checks that
        // it stays enabled when no code is sent.
        assertFalse(reg.findViewById(R.id.btn_getvalitecode).isEnabled());
        // The code comes from the server's record of what it sent to this phone, so the test does
        // not depend on any fixed value.
        type(reg, R.id.et_validatecode, AccountApi.sentCode(PHONE));
        reg.findViewById(R.id.btn_next).performClick();
        Regist_Step2_Activity step2 = next(reg, Regist_Step2_Activity.class);

        type(step2, R.id.et_password, "abc12345");
        ((CheckBox) step2.findViewById(R.id.checkbox)).setChecked(true);
        step2.findViewById(R.id.btn_reg).performClick();
        AppTestSupport.settle();
        // On success both registration screens finish and the login screen starts next.
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(step2).getNextStartedActivity().getComponent().getClassName());
        assertTrue(step2.isFinishing());
        assertTrue(reg.isFinishing());
        // logsIn proves the account exists on the server with the chosen password.
        assertTrue(logsIn(PHONE, "abc12345"));
    }

    @Test
    public void registeredPhoneGetsNoCode() {
        RegisterActivity reg = openRegister();
        askCode(reg, "13800000001");
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // No code may be recorded for a phone that is already registered.
        assertNull(AccountApi.sentCode("13800000001"));
        assertTrue(reg.findViewById(R.id.btn_getvalitecode).isEnabled());
        // getLatestDialog must not be null here, so a dialog was shown and then closed; the
        // empty-phone test also allows that no dialog was ever made.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyPhoneLeavesNoProgressDialog() {
        RegisterActivity reg = openRegister();
        askCode(reg, "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Passes if no dialog was ever created or if one was created and then dismissed.
        assertTrue(dialog == null || !dialog.isShowing());
    }

    @Test
    public void wrongCodeOrAnotherPhoneDoesNotGoOn() {
        RegisterActivity reg = openRegister();
        askCode(reg, PHONE);
        String code = AccountApi.sentCode(PHONE);
        // Chooses a code that cannot match the real one: if the sent code is 000000 it types
        // 111111, otherwise it types 000000.
        type(reg, R.id.et_validatecode, code.equals("000000") ? "111111" : "000000");
        reg.findViewById(R.id.btn_next).performClick();
        assertEquals(reg.getString(R.string.string_valite_error), ShadowToast.getTextOfLatestToast());
        // Second attempt keeps the right code but changes the phone, so the screen must tie the
        // code to the phone it was sent to and report a phone error.
        type(reg, R.id.et_phonenumber, "13900000098");
        type(reg, R.id.et_validatecode, code);
        reg.findViewById(R.id.btn_next).performClick();
        assertEquals(reg.getString(R.string.string_phone_error), ShadowToast.getTextOfLatestToast());
        // Neither attempt may start the next screen.
        assertNull(shadowOf(reg).getNextStartedActivity());
    }

    @Test
    public void passwordLengthAndAgreementAreRequired() {
        // Builds step two directly with the phone in the "number" extra and skips the code step.
        Regist_Step2_Activity step2 = Robolectric.buildActivity(Regist_Step2_Activity.class,
                new android.content.Intent().putExtra("number", PHONE)).setup().get();
        // Five characters, then sixteen, are both rejected with the same toast, which covers both
        // ends of the 6 to 15 range.
        type(step2, R.id.et_password, "12345");
        ((CheckBox) step2.findViewById(R.id.checkbox)).setChecked(true);
        step2.findViewById(R.id.btn_reg).performClick();
        assertEquals("请输入6到15位的密码", ShadowToast.getTextOfLatestToast());
        type(step2, R.id.et_password, "1234567890123456");
        step2.findViewById(R.id.btn_reg).performClick();
        assertEquals("请输入6到15位的密码", ShadowToast.getTextOfLatestToast());
        // A valid length with the agreement unchecked must still be refused.
        type(step2, R.id.et_password, "123456");
        ((CheckBox) step2.findViewById(R.id.checkbox)).setChecked(false);
        step2.findViewById(R.id.btn_reg).performClick();
        assertEquals("请先同意用户注册协议", ShadowToast.getTextOfLatestToast());
        // Settles before checking that none of the three taps created the account.
        AppTestSupport.settle();
        assertFalse(logsIn(PHONE, "123456"));
    }

    @Test
    public void agreementLinkShowsTheServedAgreement() {
        Regist_Step2_Activity step2 = Robolectric.buildActivity(Regist_Step2_Activity.class,
                new android.content.Intent().putExtra("number", PHONE)).setup().get();
        step2.findViewById(R.id.tv_regist_agreement).performClick();
        AgreementActivity agreement = next(step2, AgreementActivity.class);
        // Settles so the agreement text has loaded before the view is read; the dialog check after
        // it confirms that nothing is left showing.
        AppTestSupport.settle();
        String text = ((TextView) agreement.findViewById(R.id.tv_agreement_content)).getText().toString();
        assertTrue(text, text.contains("用户注册成功后即可发布和浏览车源信息"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
