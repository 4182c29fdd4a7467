package com.melvirel.cartownegou;

import android.os.Looper;
import android.widget.EditText;

import com.melvirel.cartownegou.activity.loginandregist.LoginActivity;
import com.melvirel.cartownegou.factory.FragmentFactory;

import com.melvirel.cartownegou.factory.ThreadPoolExecutorProxyFactrory;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import de.greenrobot.event.EventBus;
import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests and AppRun: starts the stub server and points the app at it through the
 * cartown.server setting, and waits until the app's network calls and pool tasks are done and the
 * main looper has run what they posted.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Starts the stub server (fresh seed) and points the app at it. Also drops what the process
     * keeps between app starts in one JVM: the cached tab fragments and EventBus subscribers of
     * earlier tests' activities.
     */
    public static int startServer() {
        try {
            Field fragments = FragmentFactory.class.getDeclaredField("mFragmentHashMap");
            fragments.setAccessible(true);
            ((Map<?, ?>) fragments.get(null)).clear();
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        int port = StubServer.start(0);
        System.setProperty("cartown.server", "http://127.0.0.1:" + port);
        return port;
    }

    public static void stopServer() {
        StubServer.stop();
        System.clearProperty("cartown.server");
    }

    /** Logs in as a user would: LoginActivity, username and password typed, the login button tapped. */
    public static void login(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.button).performClick();
        settle();
        if (!login.isFinishing()) {
            throw new IllegalStateException("login failed for " + username);
        }
    }

    /** Runs the main looper until no request, pool task or main-thread task is left (15 s at most). */
    public static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 15000;
        int quietRounds = 0;
        while (quietRounds < 3 && System.currentTimeMillis() < deadline) {
            main.idle();
            if (busy()) {
                quietRounds = 0;
                sleep(10);
            } else if (main.isIdle()) {
                quietRounds++;
                sleep(5);
            }
        }
    }

    /** settle(), then lets main-thread tasks delayed by up to the given time run too. */
    public static void settleFor(long millis) {
        settle();
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        settle();
    }

    private static boolean busy() {
        try {
            Field client = OkHttpClientManager.class.getDeclaredField("mOkHttpClient");
            client.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) client.get(null)).getDispatcher();
            return dispatcher.getRunningCallCount() + dispatcher.getQueuedCallCount() > 0
                    || poolBusy(ThreadPoolExecutorProxyFactrory.getThreadPoolExecutorProxy())
                    || poolBusy(ThreadPoolExecutorProxyFactrory.getDownLoadThreadPoolExecutorProxy());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean poolBusy(Object proxy) throws ReflectiveOperationException {
        Field executor = proxy.getClass().getDeclaredField("mExecutor");
        executor.setAccessible(true);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) executor.get(proxy);
        return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
