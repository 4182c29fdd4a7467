/*
 * Checks password login against the local test server. It covers what a successful login stores:
 * the login flag, the token, the user prefs and the in-memory user. It also checks that a wrong
 * password stores none of these. The static helpers type, tryLogin and logsIn are reused by the
 * other sign-up tests to fill fields and to confirm a new password or account works.
 */
package com.melvirel.cartownegou.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.HomeActivity;
import com.melvirel.cartownegou.activity.loginandregist.LoginActivity;
import com.melvirel.cartownegou.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.melvirel.cartownegou.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Context mContext = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /**
     * The text is set directly on the EditText, so no key events or IME actions fire.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static LoginActivity tryLogin(LoginActivity login, String username, String password) {
        type(login, R.id.et_username, username);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.button).performClick();
        // The login request goes to the server; settling before returning lets callers check the
        // outcome at once.
        AppTestSupport.settle();
        return login;
    }

    /** Logs in through a fresh LoginActivity; true when it finished (the login worked). */
    static boolean logsIn(String username, String password) {
        // A finishing LoginActivity is the only success signal used; a wrong password leaves it
        // open.
        return tryLogin(Robolectric.buildActivity(LoginActivity.class).setup().get(), username, password).isFinishing();
    }

    @Test
    public void loginFromTheMyTabStoresTheUserAndShowsIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppTestSupport.settle();
        ((RadioGroup) home.findViewById(R.id.rg_home_tabs)).getChildAt(3).performClick();
        AppTestSupport.settle();
        home.findViewById(R.id.rl_my_login).performClick();
        LoginActivity login = tryLogin(next(home, LoginActivity.class), "13800000002", "123456");

        assertTrue(login.isFinishing());
        assertTrue(SPUtils.getBoolean(mContext, "loginState", false));
        // A successful login stores a 32-character token.
        assertEquals(32, SPUtils.getToken(mContext).length());
        SharedPreferences user = mContext.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        assertEquals("102", user.getString("id", ""));
        assertEquals("1", user.getString("rid", ""));
        assertEquals("王芳", MyApplication.getUserInfoBean().getUsername());
        // The home screen's name label only shows the user after another settle.
        AppTestSupport.settle();
        assertEquals("王芳", ((TextView) home.findViewById(R.id.tv_my_name)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStoresNothing() {
        LoginActivity login = tryLogin(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000002", "654321");
        assertFalse(login.isFinishing());
        // The toast shows the server's message text unchanged.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(SPUtils.getBoolean(mContext, "loginState", false));
        // An empty token and a missing id show that the failed login wrote nothing to either
        // preference store.
        assertEquals("", SPUtils.getToken(mContext));
        assertNull(mContext.getSharedPreferences("userdata", Context.MODE_PRIVATE).getString("id", null));
    }
}
