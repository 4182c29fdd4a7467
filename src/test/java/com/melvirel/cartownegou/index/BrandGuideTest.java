/*
 * Drives the brand-and-series picker screens under Robolectric against the local test server that
 * setUp starts and tearDown stops, and checks what each path leaves behind. Taps go through small
 * helpers: guideFrom opens the picker from the home header, tap finds a list row by its text and
 * clicks it, and seriesList reaches the series fragment's list inside a given container. Started
 * from the home screen, a choice writes the shared filter held by MyApplication, its saved copy
 * and the home header, then starts the market screen. In the give-car flow a picked model goes out
 * as an EventBus event instead. Two tests swap the cartown.server system property so that requests
 * first meet a local gateway that answers with a 502 page.
 */
package com.melvirel.cartownegou.index;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.CarCartoryActivity;
import com.melvirel.cartownegou.activity.CarModelActivity;
import com.melvirel.cartownegou.activity.HomeActivity;
import com.melvirel.cartownegou.activity.carmarket.CarMarketActivity;
import com.melvirel.cartownegou.activity.index.BrandGuideActivity;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.bean.FiltrateItem;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrandGuideTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /**
     * Clicks the brand header on the home screen and returns the picker it starts; calling it
     * again on the same home opens a fresh picker, which is how the first test sees the
     * recent-brands grid after a choice.
     */
    private static BrandGuideActivity guideFrom(HomeActivity home) {
        home.findViewById(R.id.rl_index_header_header_brand_select).performClick();
        return AppTestSupport.next(home, BrandGuideActivity.class);
    }

    /**
     * Fails with the row text in the message when no row shows that text, so a missing entry reads
     * as such rather than as a null pointer; settle follows every click, as it does after each
     * action in these tests.
     */
    private static void tap(ListView list, int id, String text) {
        View row = Views.listRow(list, id, text);
        assertTrue(text + " not listed", row != null);
        row.performClick();
        AppTestSupport.settle();
    }

    /**
     * The picker and the series screen both host the series list in a fragment, and container
     * picks the frame that holds it: fl_brand_carseries in the picker, fl_car_cartory in the
     * series screen. The fragment and its view must already exist, or the chained calls throw.
     */
    private static ListView seriesList(FragmentActivity activity, int container) {
        return (ListView) activity.getSupportFragmentManager().findFragmentById(container).getView().findViewById(R.id.carlist);
    }

    private static String homeBrand(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.tv_index_header_brand_select)).getText().toString();
    }

    @Test
    public void aBrandWithAnySeriesFiltersTheMarketIsRememberedAndNoBrandClearsIt() {
        HomeActivity home = HomeTabTest.home();
        BrandGuideActivity guide = guideFrom(home);
        ListView brands = (ListView) guide.findViewById(R.id.carlist);
        tap(brands, R.id.name, "宝马");
        ListView series = seriesList(guide, R.id.fl_brand_carseries);
        assertTrue(Views.listRow(series, R.id.tv_carseries_car_name, "宝马X5") != null);
        // Choosing the any-series row after a brand sets only the brand: bid becomes "1" and cid
        // stays empty, and the market is started with the brand name.
        tap(series, R.id.tv_carseries_car_name, "不限车系");

        FiltrateItem filter = MyApplication.getFiltrateItem();
        assertEquals("1", filter.getBid());
        assertEquals("", filter.getCid());
        Intent market = shadowOf(guide).getNextStartedActivity();
        assertEquals(CarMarketActivity.class.getName(), market.getComponent().getClassName());
        assertEquals("宝马", market.getStringExtra("brand_name"));
        assertEquals("宝马", homeBrand(home));

        // Reopening the picker from the same home shows the brand just chosen as the single recent
        // entry.
        guide = guideFrom(home);
        GridView recent = (GridView) guide.findViewById(R.id.gv_brand_lastbrowse);
        assertEquals(1, recent.getAdapter().getCount());
        assertEquals("宝马", ((TextView) recent.getAdapter().getView(0, null, recent).findViewById(R.id.tv_history_brand_name)).getText().toString());

        // The no-brand row clears the same filter object read above, so an empty getBid shows the
        // shared item is changed in place. The saved copy, the home header and the market extra
        // each use their own wording for all brands, and the picker finishes.
        tap((ListView) guide.findViewById(R.id.carlist), R.id.name, "不限品牌");
        assertEquals("", filter.getBid());
        assertEquals("全部品牌", SPUtils.getFiltrateItem(RuntimeEnvironment.getApplication()).getBidValue());
        assertEquals("不限", homeBrand(home));
        assertTrue(guide.isFinishing());
        assertEquals("全部品牌", shadowOf(guide).getNextStartedActivity().getStringExtra("brand_name"));
    }

    @Test
    public void aSeriesListsItsModelsAndAModelNarrowsTheFilter() {
        // Built straight from its class, without the home screen. A series row other than
        // any-series opens the model list, where year headers such as "2016款" sit among the model
        // rows.
        BrandGuideActivity guide = Robolectric.buildActivity(BrandGuideActivity.class).setup().get();
        AppTestSupport.settle();
        tap((ListView) guide.findViewById(R.id.carlist), R.id.name, "宝马");
        tap(seriesList(guide, R.id.fl_brand_carseries), R.id.tv_carseries_car_name, "宝马X5");

        CarModelActivity models = AppTestSupport.next(guide, CarModelActivity.class);
        ListView list = (ListView) models.findViewById(R.id.carlist);
        assertTrue(Views.listRow(list, R.id.tv_head, "2016款") != null);
        tap(list, R.id.tv_carseries_car_name, "宝马X5 2016款 xDrive40e 混动版");

        // The model choice fills the whole chain: bid "1", series id "11" with its name, and model
        // id "112". The model screen then starts the market and finishes.
        FiltrateItem filter = MyApplication.getFiltrateItem();
        assertEquals("1", filter.getBid());
        assertEquals("11", filter.getCid());
        assertEquals("宝马X5", filter.getCidValue());
        assertEquals("112", filter.getMid());
        assertEquals(CarMarketActivity.class.getName(), shadowOf(models).getNextStartedActivity().getComponent().getClassName());
        assertTrue(models.isFinishing());
    }

    /** Stands for the give-car screens that wait for the model. */
    public static class Receiver {
        /**
         * Holds every event posted while registered, in arrival order; the test reads the last
         * one. onEventMainThread is the method name this EventBus version calls on the main
         * thread.
         */
        final List<Event> events = new ArrayList<>();

        public void onEventMainThread(Event event) {
            events.add(event);
        }
    }

    /** The series screen as the give-car flow opens it, for BMW. */
    private static Intent giveCarSeries() {
        // The brand item, a separate brand_id extra, cartype 2 and the isFromGiveCar flag are what
        // the series screen receives when the give-car flow opens it.
        ComCarItem brand = new ComCarItem();
        brand.setBrand_id("1");
        brand.setBrand_name("宝马");
        return new Intent(RuntimeEnvironment.getApplication(), CarCartoryActivity.class)
                .putExtra("brand", brand).putExtra("brand_id", "1").putExtra("cartype", 2).putExtra("isFromGiveCar", true);
    }

    /** A gateway in front of the server that answers every call with its own error page once {@code open} is down. */
    private static HttpServer errorPage(CountDownLatch open) throws IOException {
        HttpServer gateway = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        gateway.createContext("/", ex -> {
            // A latch at zero lets each call through at once. At one it holds every reply until
            // countDown, which lets a test close a screen before its answer arrives. An interrupt
            // keeps its flag, and the page is still sent.
            try {
                open.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] page = "<html><body>502 Bad Gateway</body></html>".getBytes(StandardCharsets.UTF_8);
            // The length passed to sendResponseHeaders is the exact byte count of the UTF-8 body,
            // so the client reads a complete 502 page.
            ex.sendResponseHeaders(502, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        gateway.start();
        return gateway;
    }

    @Test
    public void anErrorPageForTheSeriesOffersReload() throws IOException {
        // The server address is saved and put back after the first load, so only the opening
        // request meets the gateway; the reload goes to the real test server, which returns the
        // series list.
        String server = System.getProperty("cartown.server");
        HttpServer gateway = errorPage(new CountDownLatch(0));
        System.setProperty("cartown.server", "http://127.0.0.1:" + gateway.getAddress().getPort());
        CarCartoryActivity cartory = Robolectric.buildActivity(CarCartoryActivity.class, giveCarSeries()).setup().get();
        AppTestSupport.settle();
        System.setProperty("cartown.server", server);
        gateway.stop(0);
        View reload = cartory.findViewById(R.id.reloadbtn);
        assertEquals(View.VISIBLE, reload.getVisibility());

        reload.performClick();
        AppTestSupport.settle();
        assertTrue(Views.listRow(seriesList(cartory, R.id.fl_car_cartory), R.id.tv_carseries_car_name, "宝马5系") != null);
    }

    @Test
    public void leavingBeforeTheSeriesArriveLeavesTheReplyUnhandled() throws IOException {
        // No assertion here. The test passes if the late 502 reply, released only after the screen
        // is backed out and destroyed, raises nothing while settling.
        String server = System.getProperty("cartown.server");
        CountDownLatch open = new CountDownLatch(1);
        HttpServer gateway = errorPage(open);
        System.setProperty("cartown.server", "http://127.0.0.1:" + gateway.getAddress().getPort());
        ActivityController<CarCartoryActivity> cartory = Robolectric.buildActivity(CarCartoryActivity.class, giveCarSeries()).setup();
        cartory.get().onBackPressed();
        cartory.pause().stop().destroy();
        open.countDown();
        AppTestSupport.settle();
        System.setProperty("cartown.server", server);
        gateway.stop(0);
    }

    @Test
    public void inTheGiveCarFlowAModelGoesBackByEventAndTheFilterStaysUntouched() {
        // Registered before the series screen is built, so it catches the event sent when a model
        // is picked.
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        CarCartoryActivity cartory = Robolectric.buildActivity(CarCartoryActivity.class, giveCarSeries()).setup().get();
        AppTestSupport.settle();
        ListView series = seriesList(cartory, R.id.fl_car_cartory);
        // In the give-car flow the series list offers no any-series row.
        assertNull(Views.listRow(series, R.id.tv_carseries_car_name, "不限车系"));
        tap(series, R.id.tv_carseries_car_name, "宝马5系");

        CarModelActivity models = AppTestSupport.next(cartory, CarModelActivity.class);
        tap((ListView) models.findViewById(R.id.carlist), R.id.tv_carseries_car_name, "宝马5系 2016款 530Li 领先型");

        // The last event carries the picked model: name id "122", type id "2" and the brand id "1"
        // from the intent. Both screens finish, and the shared filter's model id stays empty.
        Event exit = receiver.events.get(receiver.events.size() - 1);
        assertEquals(Event.FROM_CARMODEL_EXIT, exit.getMsg());
        ComCarItem model = (ComCarItem) exit.getData();
        assertEquals("122", model.getName_id());
        assertEquals("2", model.getType_id());
        assertEquals("1", model.getBrand_id());
        assertTrue(cartory.isFinishing());
        assertTrue(models.isFinishing());
        assertEquals("", MyApplication.getFiltrateItem().getMid());
    }
}
