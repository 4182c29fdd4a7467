package com.melvirel.cartownegou.mytab;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.my.SettingActivity;
import com.melvirel.cartownegou.activity.my.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest extends MyTabScreens {
    @Test
    public void a() {}
    @Test
    public void probe() {
        long t = System.currentTimeMillis();
        SettingActivity setting = org.robolectric.Robolectric.buildActivity(SettingActivity.class).setup().get();
        System.out.println("T0 " + (System.currentTimeMillis() - t));
        AppTestSupport.settle();
        System.out.println("T1 " + (System.currentTimeMillis() - t));
        setting.findViewById(R.id.tv_setting_share).performClick();
        AppTestSupport.settle();
        System.out.println("T2 " + (System.currentTimeMillis() - t));
        setting.findViewById(R.id.tv_setting_about).performClick();
        open(setting, AboutActivity.class);
        System.out.println("T3 " + (System.currentTimeMillis() - t));
        setting.findViewById(R.id.tv_setting_phone).performClick();
        System.out.println("T4 " + (System.currentTimeMillis() - t));
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        System.out.println("T5 " + (System.currentTimeMillis() - t));
        AppTestSupport.settle();
        System.out.println("T6 " + (System.currentTimeMillis() - t));
    }
}
