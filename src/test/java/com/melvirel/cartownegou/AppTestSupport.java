package com.melvirel.cartownegou;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.melvirel.cartownegou.activity.loginandregist.LoginActivity;
import com.melvirel.cartownegou.factory.FragmentFactory;

import com.melvirel.cartownegou.factory.ThreadPoolExecutorProxyFactrory;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import de.greenrobot.event.EventBus;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests and AppRun: starts the stub server and points the app at it through the
 * cartown.server setting, and waits until the app's network calls and pool tasks are done and the
 * main looper has run what they posted. Also the user's part that every area plays: following the
 * screen an activity started (for a result or not), tapping what shows a text, a list's rows, the
 * edit popup, a finger dragged over a list.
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
            // Reads private statics by name. Renaming these fields in the app makes every test
            // fail here with IllegalStateException.
            Field fragments = FragmentFactory.class.getDeclaredField("mFragmentHashMap");
            fragments.setAccessible(true);
            ((Map<?, ?>) fragments.get(null)).clear();
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With no default instance, the next EventBus.getDefault() creates a new bus with no
            // subscribers.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Port 0 lets the system choose a free port.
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
        // A successful login is judged only by LoginActivity finishing itself.
        if (!login.isFinishing()) {
            throw new IllegalStateException("login failed for " + username);
        }
    }

    /** Runs the main looper until no request, pool task or main-thread task is left (15 s at most). */
    public static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 15000;
        int quietRounds = 0;
        // Needs three quiet rounds in a row, because a finished call can post work that starts
        // another call. Any busy round resets the count. After 15 s it returns without failing,
        // even if still busy.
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
        // idle() runs only tasks already due. Advancing the clock lets postDelayed work of up to
        // millis run.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        settle();
    }

    /** The intent of the activity the given one started last, checked to be of the type. */
    public static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds the activity the given one started last, checked to be of the type, and lets its work finish. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        T a = Robolectric.buildActivity(type, started(from, type)).setup().get();
        settle();
        return a;
    }

    /** The activity the given one started for a result last (taken off both queues of started activities). */
    public static ShadowActivity.IntentForResult sentForResult(Activity from) {
        ShadowActivity.IntentForResult sent = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing started for a result", sent);
        // On Android, startActivityForResult with a negative code behaves like startActivity, so
        // no result would ever come back.
        assertTrue("a negative request code gets no result on a phone", sent.requestCode >= 0);
        // The same start also sits on the plain queue. Taking it off there keeps a later started()
        // or next() from seeing it.
        assertEquals(sent.intent, shadowOf(from).getNextStartedActivity());
        return sent;
    }

    /** Measures and lays the view out at the size, at the top left. */
    public static void layOut(View v, int width, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, width, height);
    }

    /** The first shown text view under root that shows the text, or null. */
    public static TextView find(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the row or button of the activity that shows the text; see {@link #tapText(View, String)}. */
    public static void tapText(Activity a, String text) {
        tapText(a.getWindow().getDecorView(), text);
    }

    /**
     * Taps the row or button that shows the text, with the view laid out tall so every row of its
     * lists exists (720x30000): the nearest view with a click listener, or the AdapterView's item.
     * Then lets the work finish.
     */
    public static void tapText(View root, String text) {
        // A list creates only the rows that fit on screen, so 30000 px tall makes every row exist
        // before searching.
        layOut(root, 720, 30000);
        View v = find(root, text);
        assertNotNull("no view shows " + text + " in " + texts(root), v);
        // Climbs to the nearest view with a click listener, stopping at a direct child of an
        // AdapterView.
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.hasOnClickListeners()) {
            v.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            // Goes through the list's OnItemClickListener with the row's position and id, as a tap
            // on a row does.
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        }
        settle();
    }

    private static String texts(View v) {
        if (v instanceof TextView) return "[" + ((TextView) v).getText() + (v.isShown() ? "" : " hidden") + "]";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /**
     * The row view of a list item, scrolled to and laid out on a 480x800 screen. A ZRecyclerView's
     * rows start after its refresh header, so item 0 is adapter position 1 (and -1 the header).
     */
    public static View row(RecyclerView list, int position) {
        // +1 skips the refresh header. Rows added by addHeaderView would shift items further, and
        // this does not count them.
        list.scrollToPosition(position + 1);
        layOut(list, 480, 800);
        // The item count includes the refresh header and footer. For example, 3 items with a
        // footer give 5, so row 3 fails here.
        assertTrue("no row " + position, position + 1 < list.getAdapter().getItemCount());
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position + 1);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    /** Types into the app's edit popup (the latest popup window) and taps its save button. */
    public static void typeInPopup(String text) {
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.et_mutline_pop)).setText(text);
        View save = pop.findViewById(R.id.btn_muliteline_save);
        assertTrue("save is hidden or disabled", save.isShown() && save.isEnabled());
        save.performClick();
        settle();
    }

    /**
     * A finger on the view: down at (x0, y0), then moves in even steps stepMillis apart to (x1, y1),
     * and up there one step later. Does not wait for the work it starts.
     */
    public static void drag(View v, float x0, float y0, float x1, float y1, int moves, long stepMillis) {
        long t = SystemClock.uptimeMillis();
        // Every event shares down time t, so they form a single gesture.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= moves; i++) {
            // Even steps: 100 to 500 in 4 moves gives y = 200, 300, 400, 500.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * stepMillis, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / moves, y0 + (y1 - y0) * i / moves, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + (moves + 1) * stepMillis, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** Pull to refresh: the list at its top, a finger dragged 400 px down it; then lets the work finish. */
    public static void pull(RecyclerView list) {
        list.scrollToPosition(0);
        layOutInPlace(list);
        // 400 px of finger travel opens the header by 200 px. That must reach the refresh height
        // (60 dp) for the release to refresh.
        drag(list, 10, 100, 10, 500, 4, 20);
        settle();
    }

    /** Scroll to the end: the list at its last row, a quick drag up, stopped; then lets the next page come. */
    public static void flingToEnd(RecyclerView list) {
        // The last position is the footer while it is shown.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layOutInPlace(list);
        drag(list, 10, 600, 10, 300, 3, 20);
        // Moves the scroll state to idle, which is when ZRecyclerView checks for the end and loads
        // more.
        list.stopScroll();
        settle();
    }

    /**
     * Relays out at the current bounds so a scrollToPosition takes effect without changing the
     * view's size.
     */
    private static void layOutInPlace(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    private static boolean busy() {
        try {
            Field client = OkHttpClientManager.class.getDeclaredField("mOkHttpClient");
            client.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) client.get(null)).getDispatcher();
            // Busy while the OkHttp dispatcher has calls running or queued, or either pool has a
            // task running or waiting.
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
        // getActiveCount is only an estimate, one reason settle() waits for several quiet rounds.
        return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set for the caller.
            Thread.currentThread().interrupt();
        }
    }
}
