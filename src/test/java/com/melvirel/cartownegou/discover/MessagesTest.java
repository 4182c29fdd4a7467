/*
 * Robolectric tests cover private messages against a stub server started for each test. They
 * exercise the partner list, swipe-to-delete, a letter sent from a car's detail, an image message
 * and the feedback chat. Screens are reached through the home screen's fourth tab via fromMyTab.
 * Each re-open builds a new activity, so later checks see what was kept after the earlier screen,
 * not its in-memory state. bubbles turns a conversation into me:/them: strings by view holder
 * class, and row finds a partner's row by the name it shows. Logging in with the other account
 * after sending checks the receiving side.
 */
package com.melvirel.cartownegou.discover;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.Phone;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.HomeActivity;
import com.melvirel.cartownegou.activity.MessageDetailActivity;
import com.melvirel.cartownegou.activity.MessageListActivity;
import com.melvirel.cartownegou.activity.PhotoBrowseActivity;
import com.melvirel.cartownegou.activity.carmarket.CarDetailActivity;
import com.melvirel.cartownegou.factory.FragmentFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Holds the picture file made for the image test; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder mTemp = new TemporaryFolder();
    private int mPort;

    @Before
    public void setUp() {
        mPort = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /** Home, the My tab, then one of its views tapped; returns what the tab started. */
    private static Intent fromMyTab(int id) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppTestSupport.settle();
        ((RadioGroup) home.findViewById(R.id.rg_home_tabs)).getChildAt(3).performClick();
        AppTestSupport.settle();
        // The id is looked up in the view of the fragment FragmentFactory returns for index 3,
        // matching the fourth tab clicked above.
        FragmentFactory.createFragment(3).getView().findViewById(id).performClick();
        // Only the first intent the click started is returned.
        return shadowOf(home).getNextStartedActivity();
    }

    private static MessageListActivity openList() {
        Intent intent = fromMyTab(R.id.rightbtn);
        assertEquals(MessageListActivity.class.getName(), intent.getComponent().getClassName());
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
        AppTestSupport.settle();
        return list;
    }

    private static View row(MessageListActivity list, String name) {
        // Only attached list children are scanned; null comes back when no row shows the name,
        // which the delete test asserts.
        ListView rows = (ListView) list.findViewById(R.id.recycler);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View r = rows.getChildAt(i);
            if (name.equals(text(r, R.id.tv_username))) return r;
        }
        return null;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static MessageDetailActivity open(Intent intent) {
        MessageDetailActivity chat = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        AppTestSupport.settle();
        return chat;
    }

    /** The conversation's rows: "me:" or "them:" and the text (or the image path). */
    private static ArrayList<String> bubbles(MessageDetailActivity chat) {
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.recycler);
        ArrayList<String> out = new ArrayList<>();
        // Starts at 1, skipping adapter position 0; each position is scrolled to and settled so
        // that its holder exists before it is read.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppTestSupport.settle();
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            // Holders whose class simple name starts with From count as the partner's and all
            // others as the user's; a row with empty text gives just the prefix.
            String who = h.getClass().getSimpleName().startsWith("From") ? "them:" : "me:";
            out.add(who + text(h.itemView, R.id.tv_content_msg));
        }
        return out;
    }

    @Test
    public void listShowsOneRowPerPartnerWithUnreadCounts() {
        AppTestSupport.login("13800000002", "123456");
        MessageListActivity list = openList();
        assertEquals(3, ((ListView) list.findViewById(R.id.recycler)).getAdapter().getCount());
        View shop = row(list, "鸿达汽车");
        // The badge must read 2, and the last message must show the [图片] placeholder.
        assertEquals("2", text(shop, R.id.tv_notread));
        assertEquals("[图片]", text(shop, R.id.tv_msg));
        assertEquals(View.GONE, row(list, "明哥名车").findViewById(R.id.tv_notread).getVisibility());

        shop.findViewById(R.id.contentlayout).performClick();
        Intent chat = shadowOf(list).getNextStartedActivity();
        // Tapping the row's content layer opens the chat with toId 201 and totype 2, both passed
        // as strings.
        assertEquals("201", chat.getStringExtra("toId"));
        assertEquals("2", chat.getStringExtra("totype"));
        assertEquals(java.util.Arrays.asList("me:你好，请问霸道VX还有现车吗？", "them:有现车，白色和黑色都有，欢迎到店看车。", "them:"), bubbles(open(chat)));

        // A rebuilt list must no longer show the unread badge once the conversation has been
        // opened.
        assertEquals(View.GONE, row(openList(), "鸿达汽车").findViewById(R.id.tv_notread).getVisibility());
    }

    @Test
    public void swipedRowIsDeletedAndStaysGone() {
        AppTestSupport.login("13800000002", "123456");
        MessageListActivity list = openList();
        View shop = row(list, "鸿达汽车");
        View content = shop.findViewById(R.id.contentlayout);
        View delete = shop.findViewById(R.id.delete_button);
        // y is the middle of the row in the list's coordinates; the drag runs from x 300 to 50 in
        // 10 steps.
        float y = shop.getTop() + shop.getHeight() / 2f;
        ListView rows = (ListView) list.findViewById(R.id.recycler);
        AppTestSupport.drag(rows, 300, y, 50, y, 10, 20);
        AppTestSupport.settleFor(500);
        // After the swipe, the content layer must be shifted left by exactly the delete button's
        // width, exposing the button.
        assertEquals(-delete.getWidth(), content.getLeft());

        delete.performClick();
        AppTestSupport.settle();
        // Deleting leaves 2 rows, and a freshly built list must not show the partner again.
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals(null, row(openList(), "鸿达汽车"));
    }

    @Test
    public void letterFromACarIsStoredForBothSides() {
        AppTestSupport.login("13800000002", "123456");
        CarDetailActivity car = Robolectric.buildActivity(CarDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class).putExtra("id", "1")).setup().get();
        AppTestSupport.settle();
        car.findViewById(R.id.tv_cardetail_private_letter).performClick();
        Intent letter = shadowOf(car).getNextStartedActivity();
        MessageDetailActivity chat = open(letter);
        ((EditText) chat.findViewById(R.id.et_message)).setText("霸道还能优惠吗？");
        chat.findViewById(R.id.send_btn).performClick();
        AppTestSupport.settle();
        // A second chat built from the same intent must end with the sent text, so the message
        // outlived the screen that sent it.
        ArrayList<String> shown = bubbles(open(letter));
        assertEquals("me:霸道还能优惠吗？", shown.get(shown.size() - 1));

        AppTestSupport.login("hongda01", "hd123456");
        View buyer = row(openList(), "王芳");
        // After logging in with the other account, its list shows the received text as the last
        // message with an unread count of 1.
        assertEquals("霸道还能优惠吗？", text(buyer, R.id.tv_msg));
        assertEquals("1", text(buyer, R.id.tv_notread));
    }

    @Test
    public void pickedImageIsSentAndOpensInTheBrowser() throws Exception {
        AppTestSupport.login("13800000002", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class)
                .putExtra("toId", "101").putExtra("totype", "1").putExtra("toname", "李明");
        MessageDetailActivity chat = open(intent);
        chat.findViewById(R.id.iv_pickimg).performClick();
        // A picture file is made in the temp folder and given to the image picker the click
        // opened; 40 is the first number passed for it.
        Phone.answerImagepicker(chat, Phone.picture(mTemp.newFile("car.png"), 40, 30, Color.TRANSPARENT).getPath());

        MessageDetailActivity again = open(intent);
        RecyclerView list = (RecyclerView) again.findViewById(R.id.recycler);
        // The sent image is expected as the last item of a newly built chat, so that position is
        // scrolled into view before its image is tapped.
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        AppTestSupport.settle();
        list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.iv_img).performClick();
        Intent photo = shadowOf(again).getNextStartedActivity();
        assertEquals(PhotoBrowseActivity.class.getName(), photo.getComponent().getClassName());
        String url = photo.getStringExtra("url");
        assertTrue(url.startsWith("./uploads/"));
        // The browser receives a relative path starting with ./uploads/; dropping the dot gives
        // the server path, so ./uploads/a.png becomes /uploads/a.png on the stub server.
        try (InputStream in = new URL("http://127.0.0.1:" + mPort + url.substring(1)).openStream()) {
            // The uploaded copy must read back 40 pixels wide.
            assertEquals(40, ImageIO.read(in).getWidth());
        }
    }

    @Test
    public void feedbackChatEndsAPullWithoutRepeatingMessages() {
        AppTestSupport.login("13800000002", "123456");
        MessageDetailActivity chat = open(fromMyTab(R.id.tv_my_suggest));
        // The suggestion entry on the fourth tab opens a chat titled 管理员.
        assertEquals("管理员", ((TextView) chat.findViewById(R.id.title_text)).getText().toString());
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.recycler);
        list.scrollToPosition(0);
        AppTestSupport.settle();
        AppTestSupport.drag(list, 100, 10, 100, 410, 8, 0); // a pull that does not wait: the header shows the refresh
        // The refresh text must be showing straight after the drag, and gone once the pending work
        // has settled.
        assertTrue(shows(list, "正在刷新..."));
        AppTestSupport.settle();
        assertFalse(shows(list, "正在刷新..."));
        // Only the single welcome message may remain, so ending the pull added no repeated
        // messages.
        assertEquals(java.util.Collections.singletonList("them:欢迎使用，如有问题请随时反馈。"), bubbles(chat));
    }

    private static boolean shows(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            // A TextView child counts only when its layout height is positive, so a collapsed
            // header still holding the same text does not match.
            if (v instanceof TextView && v.getLayoutParams().height > 0 && text.equals(((TextView) v).getText().toString())) return true;
        }
        return false;
    }
}
