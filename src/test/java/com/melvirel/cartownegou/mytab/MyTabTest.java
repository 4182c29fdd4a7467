/*
 * Drives the home screen's My tab against the test server that the base class starts, checking the
 * header name and counters for logged-in and logged-out users and which screen each header or row
 * tap starts. Tests log in first where they need to, open the tab through myTab and check each
 * launch with started, which returns the sent intent. The counter test also starts each list with
 * that intent and compares its row count with the counter, so counters and lists must agree on the
 * same server data.
 */
package com.melvirel.cartownegou.mytab;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.HomeActivity;
import com.melvirel.cartownegou.activity.MessageDetailActivity;
import com.melvirel.cartownegou.activity.MessageListActivity;
import com.melvirel.cartownegou.activity.loginandregist.LoginActivity;
import com.melvirel.cartownegou.activity.my.CollectOrBrowseActivity;
import com.melvirel.cartownegou.activity.my.MyAccountActivity;
import com.melvirel.cartownegou.activity.my.MyAttentionActivity;
import com.melvirel.cartownegou.activity.my.MyShopActivity;
import com.melvirel.cartownegou.activity.my.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.melvirel.cartownegou.AppTestSupport.started;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest extends MyTabScreens {

    @Test
    public void showsTheUserAndCountersThatMatchTheLists() {
        AppTestSupport.login("13800000002", "123456");
        HomeActivity home = myTab();
        assertEquals("王芳", text(home, R.id.tv_my_name));
        // Each pair is the clickable row and the text view holding its count, in the order
        // collect, browse, attention, which matches expected.
        int[][] counters = {{R.id.ll_my_collect, R.id.tv_my_collect}, {R.id.ll_my_browse, R.id.tv_my_browse},
                {R.id.ll_my_attention, R.id.tv_my_attention}};
        int[] expected = {2, 3, 2};
        for (int i = 0; i < 3; i++) {
            assertEquals(String.valueOf(expected[i]), text(home, counters[i][1]));
            home.findViewById(counters[i][0]).performClick();
            // Only the attention counter opens MyAttentionActivity; collect and browse share
            // CollectOrBrowseActivity and are told apart by the "type" extra, which equals the
            // loop index 0 or 1.
            Class<? extends android.app.Activity> list = i == 2 ? MyAttentionActivity.class : CollectOrBrowseActivity.class;
            Intent intent = started(home, list);
            if (i < 2) assertEquals(i, intent.getIntExtra("type", -1));
            // Starting the list with the intent the tab sent makes it load the same data, so for i
            // = 0 the collect list must hold 2 rows besides its refresh header.
            assertEquals(expected[i], rows((RecyclerView) start(list, intent).findViewById(R.id.recycler)));
        }
    }

    @Test
    public void headerOpensLoginWhenLoggedOutAndTheAccountAfterLogin() {
        HomeActivity home = myTab();
        assertEquals("登录/注册", text(home, R.id.tv_my_name));
        home.findViewById(R.id.rl_my_login).performClick();
        started(home, LoginActivity.class);

        // The home activity stays up across this login, so its header must refresh in place
        // without another myTab call.
        AppTestSupport.login("13800000001", "123456");
        assertEquals("李明", text(home, R.id.tv_my_name));
        assertEquals("1", text(home, R.id.tv_my_collect));
        assertEquals("1", text(home, R.id.tv_my_attention));
        home.findViewById(R.id.rl_my_login).performClick();
        started(home, MyAccountActivity.class);
    }

    @Test
    public void rowsOpenTheirScreens() {
        AppTestSupport.login("13800000001", "123456");
        HomeActivity home = myTab();
        home.findViewById(R.id.tv_my_mine).performClick();
        started(home, MyShopActivity.class);
        home.findViewById(R.id.tv_my_suggest).performClick();
        Intent chat = started(home, MessageDetailActivity.class);
        // The suggestion row opens a chat whose target id and target type travel as string extras,
        // not ints.
        assertEquals("28", chat.getStringExtra("toId"));
        assertEquals("4", chat.getStringExtra("totype"));
        home.findViewById(R.id.tv_my_setting).performClick();
        started(home, SettingActivity.class);
        home.findViewById(R.id.rightbtn).performClick();
        started(home, MessageListActivity.class);
    }
}
