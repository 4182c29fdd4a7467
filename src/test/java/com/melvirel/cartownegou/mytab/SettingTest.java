/*
 * Exercises the settings screen: the cache size row and its clear action, sharing, the about and
 * service phone rows, and logout. Dialog confirmations go through confirm, which taps the positive
 * button of the latest dialog and lets pending work settle. The logout test starts from the My tab
 * so it can check that the still-open home activity switches to its logged-out header once the
 * stored user is cleared.
 */
package com.melvirel.cartownegou.mytab;

import android.support.v7.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.HomeActivity;
import com.melvirel.cartownegou.activity.loginandregist.LoginActivity;
import com.melvirel.cartownegou.activity.my.AboutActivity;
import com.melvirel.cartownegou.activity.my.SettingActivity;
import com.melvirel.cartownegou.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.melvirel.cartownegou.AppTestSupport.next;
import static com.melvirel.cartownegou.AppTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingTest extends MyTabScreens {

    /**
     * Assumes the latest dialog is a support AlertDialog; the cast fails if some other kind of
     * dialog was shown last.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle();
    }

    @Test
    public void showsTheCacheSizeAndClearsTheFolderOnConfirm() throws Exception {
        // The file sits in a subfolder, so the size must count nested files and clearing must
        // delete them while keeping the top folder.
        File cached = new File(FileUtils.getDir("car_town"), "CROP/1pic.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 2048 zero bytes, shown as "2.0KB" because 2048 / 1024 = 2.0.
            out.write(new byte[2048]);
        }
        SettingActivity setting = start(SettingActivity.class);
        assertEquals("2.0KB", right(setting, R.id.tv_setting_clean));
        setting.findViewById(R.id.tv_setting_clean).performClick();
        confirm();
        assertFalse(cached.exists());
        // Clearing empties the cache folder but the folder itself must remain.
        assertTrue(new File(FileUtils.getDir("car_town")).isDirectory());
        assertEquals("0B", right(setting, R.id.tv_setting_clean));
    }

    @Test
    public void sharesTheAppShowsTheVersionAndDialsTheServicePhone() {
        SettingActivity setting = start(SettingActivity.class);
        setting.findViewById(R.id.tv_setting_share).performClick();
        Intent chooser = org.robolectric.Shadows.shadowOf(setting).getNextStartedActivity();
        // The share row starts a chooser; the real send intent is wrapped in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://www.autoshop.example"));

        setting.findViewById(R.id.tv_setting_about).performClick();
        assertEquals("版本:1.0", text(next(setting, AboutActivity.class), R.id.tv_version));

        setting.findViewById(R.id.tv_setting_phone).performClick();
        // The phone row asks for confirmation first, so the dial intent only exists after confirm.
        confirm();
        Intent dial = org.robolectric.Shadows.shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008006666", dial.getDataString());
    }

    @Test
    public void logoutClearsTheStoredUserAndTheMyTabShowsLoggedOut() {
        AppTestSupport.login("13800000002", "123456");
        HomeActivity home = myTab();
        home.findViewById(R.id.tv_my_setting).performClick();
        SettingActivity setting = next(home, SettingActivity.class);
        setting.findViewById(R.id.btn_loginout).performClick();
        confirm();

        SharedPreferences user = RuntimeEnvironment.getApplication().getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // The "x" and true defaults make these checks fail if the keys were removed rather than
        // reset to empty strings and false.
        assertEquals("", user.getString("username", "x"));
        assertEquals("", user.getString("id", "x"));
        assertFalse(user.getBoolean("loginState", true));
        assertTrue(setting.isFinishing());
        // The login screen opened after logout must be flagged as coming from settings, and the
        // settings screen must finish.
        assertTrue(started(setting, LoginActivity.class).getBooleanExtra("from_setting", false));

        assertEquals("登录/注册", text(home, R.id.tv_my_name));
        // The home activity was never restarted, so these show it refreshes its header and
        // counters on logout.
        assertEquals("0", text(home, R.id.tv_my_collect));
        home.findViewById(R.id.rl_my_login).performClick();
        started(home, LoginActivity.class);
    }
}
