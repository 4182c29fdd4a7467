/*
 * Robolectric tests of the app's start against the stub server, which each test starts before it
 * runs and stops after. SplashActivity is built and left to finish its network work, and the test
 * then checks which screen it started next: GuideActivity before the guide-finished flag is set,
 * HomeActivity afterwards or when the server cannot be reached. The tests also check that
 * car-source types fetched at start are stored, that a logged-in start gets a new token, and that
 * a status 0 reply keeps the cached types. One more test checks that the home tabs switch which
 * one of the four cached fragments is visible.
 */
package com.melvirel.cartownegou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.melvirel.cartownegou.activity.GuideActivity;
import com.melvirel.cartownegou.activity.HomeActivity;
import com.melvirel.cartownegou.activity.SplashActivity;
import com.melvirel.cartownegou.factory.FragmentFactory;
import com.melvirel.cartownegou.utils.SPUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The Robolectric application; SPUtils reads and writes its preferences.
     */
    private final Context mContext = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Also clears the cached tab fragments and the EventBus default instance left by earlier
        // tests.
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    private Intent startSplash() {
        // Waits for the splash's requests to finish, then requires that the splash has finished
        // and returns the screen it started.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.settle();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartGoesThroughTheGuideAndTheNextStartGoesHome() {
        Intent next = startSplash();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // The types come from the stub server's reply to the splash.
        String types = SPUtils.getjsonstringsp(mContext.getString(R.string.string_carsource_typekey), mContext);
        assertTrue(types.contains("中规"));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guide);
        // The enter button is reached on the guide's last page; tapping it sets is_setup_finish.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        guide.findViewById(R.id.btn_guide_enter).performClick();
        assertTrue(SPUtils.getBoolean(mContext, "is_setup_finish", false));
        assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // The same preferences on a second start, so the guide is skipped.
        assertEquals(HomeActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void loggedInStartRefreshesTheToken() {
        // Logging in stores a token; the splash must replace it with a different non-empty one.
        AppTestSupport.login("13800000002", "123456");
        String token = SPUtils.getToken(mContext);
        startSplash();
        String newToken = SPUtils.getToken(mContext);
        assertFalse(newToken.isEmpty());
        assertFalse(newToken.equals(token));
    }

    @Test
    public void failedStatusKeepsTheCachedTypesAndNetworkErrorGoesHome() throws Exception {
        String key = mContext.getString(R.string.string_carsource_typekey);
        SPUtils.savesp(mContext, key, "cached");
        // Port 0 takes a free port. Every path answers HTTP 200 with status 0.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", exchange -> {
            byte[] body = "{\"status\":0,\"info\":\"busy\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        // Replaces the address set by startServer, so the splash talks to this server.
        System.setProperty("cartown.server", "http://127.0.0.1:" + refusing.getAddress().getPort());
        try {
            assertEquals(GuideActivity.class.getName(), startSplash().getComponent().getClassName());
            assertEquals("cached", SPUtils.getjsonstringsp(key, mContext));
        } finally {
            // The setting still points at the stopped port, so the next start gets a connection
            // error.
            refusing.stop(0);
        }
        // Set explicitly, so HomeActivity below can only come from the error path.
        SPUtils.putBoolean(mContext, "is_setup_finish", false);
        assertEquals(HomeActivity.class.getName(), startSplash().getComponent().getClassName());
        assertEquals("cached", SPUtils.getjsonstringsp(key, mContext));
    }

    @Test
    public void tabsSwitchBetweenTheFourCachedFragments() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppTestSupport.settle();
        RadioGroup tabs = (RadioGroup) home.findViewById(R.id.rg_home_tabs);
        // Returning to tabs 0 and 3 checks that switching back shows the cached fragment again.
        // The check relies on createFragment handing back the instance the activity shows.
        for (int i : new int[]{1, 2, 3, 0, 3}) {
            tabs.getChildAt(i).performClick();
            AppTestSupport.settle();
            for (int j = 0; j < 4; j++) {
                assertEquals(i == j, FragmentFactory.createFragment(j).isVisible());
            }
        }
    }
}
