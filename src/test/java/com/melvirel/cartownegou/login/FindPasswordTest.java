/*
 * Checks password recovery, which reuses the registration screen: an SMS code is requested, then a
 * new password is set. Each test opens the recovery popup from the login screen. The main test
 * resets the password and checks that only the new one logs in. Another shows that an unregistered
 * phone gets no code. The last points the app at a stub HTTP server whose code has already
 * expired.
 */
package com.melvirel.cartownegou.login;

import android.widget.PopupWindow;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.loginandregist.LoginActivity;
import com.melvirel.cartownegou.activity.loginandregist.PersonFindPassword_Step2Activity;
import com.melvirel.cartownegou.activity.loginandregist.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import server.AccountApi;

import static com.melvirel.cartownegou.AppTestSupport.next;
import static com.melvirel.cartownegou.login.LoginTest.logsIn;
import static com.melvirel.cartownegou.login.LoginTest.type;
import static com.melvirel.cartownegou.login.RegisterTest.askCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {
    /**
     * An account already present on the test server; its original password is 123456.
     */
    private static final String PHONE = "13800000002";

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /** Login, "find password", then the popup entry with the given id. */
    static LoginActivity pickInPopup(int entry) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.password_find).performClick();
        // The popup is not an activity, so it is taken from the application shadow as the most
        // recent popup shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(entry).performClick();
        // Picking an entry must also close the popup.
        assertFalse(popup.isShowing());
        return login;
    }

    @Test
    public void personResetsThePasswordWithAnSmsCode() {
        RegisterActivity reg = next(pickInPopup(R.id.tv_person_findpass), RegisterActivity.class);
        askCode(reg, PHONE);
        // The code is read back from what the test server recorded as sent to this phone, so no
        // real SMS is involved.
        type(reg, R.id.et_validatecode, AccountApi.sentCode(PHONE));
        reg.findViewById(R.id.btn_next).performClick();
        PersonFindPassword_Step2Activity step2 = next(reg, PersonFindPassword_Step2Activity.class);

        type(step2, R.id.et_password, "new654321");
        step2.findViewById(R.id.btn_reg).performClick();
        AppTestSupport.settle();
        // A fresh login screen is started.
        assertEquals(LoginActivity.class.getName(), shadowOf(step2).getNextStartedActivity().getComponent().getClassName());
        assertTrue(step2.isFinishing());
        // Both the step-2 screen and the registration screen finish.
        assertTrue(reg.isFinishing());
        assertTrue(logsIn(PHONE, "new654321"));
        assertFalse(logsIn(PHONE, "123456"));
    }

    @Test
    public void unknownPhoneGetsNoCode() {
        RegisterActivity reg = next(pickInPopup(R.id.tv_person_findpass), RegisterActivity.class);
        askCode(reg, "13900000097");
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        // A null sent code means the server never issued one for this phone.
        assertNull(AccountApi.sentCode("13900000097"));
    }

    @Test
    public void expiredCodeIsRefused() throws Exception {
        // The code's time is 301 seconds in the past and its term is 300, so it has run out by one
        // second.
        long sent = System.currentTimeMillis() / 1000 - 301;
        // Port 0 lets the OS pick a free port, read back below for the server address.
        HttpServer sms = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        sms.createContext("/", exchange -> {
            // Every request to the stub gets this same body, whatever its path.
            byte[] body = ("{\"status\":1,\"info\":\"ok\",\"data\":{\"code\":\"246810\",\"phone\":\"" + PHONE
                    + "\",\"term\":\"300\",\"time\":" + sent + "}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        sms.start();
        // The app's server address is taken from this system property, so the code request goes to
        // the stub.
        System.setProperty("cartown.server", "http://127.0.0.1:" + sms.getAddress().getPort());
        try {
            RegisterActivity reg = next(pickInPopup(R.id.tv_person_findpass), RegisterActivity.class);
            askCode(reg, PHONE);
            type(reg, R.id.et_validatecode, "246810");
            reg.findViewById(R.id.btn_next).performClick();
            assertEquals(reg.getString(R.string.string_valite_past_due), ShadowToast.getTextOfLatestToast());
            // No next screen is started once the code is refused.
            assertNull(shadowOf(reg).getNextStartedActivity());
        } finally {
            // The stub is stopped in finally, so a failed assertion does not leave it bound.
            sms.stop(0);
        }
    }
}
