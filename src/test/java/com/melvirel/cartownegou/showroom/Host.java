package com.melvirel.cartownegou.showroom;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.my.MyShopActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import media.MediaStoreProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The host's part in these tests: images on the storage, the media store, the camera, taps on list rows. */
final class Host {

    private Host() {
    }

    /** A small picture written as the given file (PNG or JPEG by its name). */
    static File picture(File dir, String name, int color) {
        dir.mkdirs();
        File f = new File(dir, name);
        Bitmap b = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        new Canvas(b).drawColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return f;
    }

    /** Mounts the storage and registers the media store with a row for each file, the last one newest. */
    static void mediaStore(File... images) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        long t = 1000;
        for (File f : images) {
            ContentValues v = new ContentValues();
            v.put(MediaStore.Images.Media.DATA, f.getAbsolutePath());
            v.put(MediaStore.Images.Media.MIME_TYPE, f.getName().endsWith(".png") ? "image/png" : "image/jpeg");
            v.put(MediaStore.Images.Media.DATE_ADDED, t);
            v.put(MediaStore.Images.Media.DATE_MODIFIED, t++);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        }
    }

    /** The activity the given one started for a result last (taken off both queues of started activities). */
    static ShadowActivity.IntentForResult sentForResult(Activity from) {
        ShadowActivity.IntentForResult sent = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing started for a result", sent);
        assertTrue("a negative request code gets no result on a phone", sent.requestCode >= 0);
        assertEquals(sent.intent, shadowOf(from).getNextStartedActivity());
        return sent;
    }

    /** Answers the camera intent the activity sent: a photo written at EXTRA_OUTPUT, then RESULT_OK. */
    static void takePhoto(Activity activity) {
        answerWithPicture(activity, MediaStore.ACTION_IMAGE_CAPTURE);
    }

    /** Answers the camera or the crop screen: a picture written at EXTRA_OUTPUT, then RESULT_OK. */
    static void answerWithPicture(Activity activity, String action) {
        ShadowActivity.IntentForResult sent = sentForResult(activity);
        assertEquals(action, sent.intent.getAction());
        Uri out = sent.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        String path = out.getPath();
        if ("content".equals(out.getScheme())) {
            try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(out, null, null, null, null)) {
                c.moveToFirst();
                path = c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA));
            }
        }
        File f = new File(path);
        picture(f.getParentFile(), f.getName(), Color.BLUE);
        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_OK, null);
    }

    /** Logs in and opens the My-shop screen. */
    static MyShopActivity myShop(String user, String password) {
        AppTestSupport.login(user, password);
        MyShopActivity shop = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        AppTestSupport.settle();
        return shop;
    }

    /** Logs in and taps item i of the grid on the My-shop screen; returns that screen. */
    static MyShopActivity myShop(String user, String password, int item) {
        MyShopActivity shop = myShop(user, password);
        GridView grid = (GridView) shop.findViewById(R.id.gv_myshop_options);
        grid.performItemClick(grid.getChildAt(item), item, item);
        return shop;
    }

    /** Settles until the condition holds (work on the app's own threads included), 10 s at most. */
    static void waitFor(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        AppTestSupport.settle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            AppTestSupport.settle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** GETs a path of the stub server, as the app's image loader would. */
    static byte[] download(String serverPath) throws IOException {
        java.net.URL url = new java.net.URL(System.getProperty("cartown.server") + serverPath.replaceFirst("^\\.", ""));
        try (java.io.InputStream in = url.openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** A user's tap: only on a shown, enabled view. */
    static void tap(View v) {
        assertTrue("tap on a hidden or disabled view", v.isShown() && v.isEnabled());
        v.performClick();
        AppTestSupport.settle();
    }

    /** Taps the row or button that shows the text, as laid out on a 480x800 screen. */
    static void tapText(Activity a, String text) {
        tapText(a.getWindow().getDecorView(), text);
    }

    /** Taps the text in the latest popup window. */
    static void tapInPopup(String text) {
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    private static void tapText(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        View v = find(root, text);
        assertNotNull("no view shows " + text + " in " + texts(root), v);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.hasOnClickListeners()) {
            v.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        }
        AppTestSupport.settle();
    }

    private static String texts(View v) {
        if (v instanceof TextView) return "[" + ((TextView) v).getText() + (v.isShown() ? "" : " hidden") + "]";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Types into the shown edit popup and saves. */
    static void typeInPopup(String text) {
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.et_mutline_pop)).setText(text);
        tap(pop.findViewById(R.id.btn_muliteline_save));
    }

    /** The row view of a list item (ZRecyclerView rows start after its refresh header). */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position + 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertTrue("no row " + position, position + 1 < list.getAdapter().getItemCount());
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position + 1);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    /** Scrolls to the end of the list and lets it ask for the next page. */
    static void loadMore(RecyclerView list) {
        row(list, list.getAdapter().getItemCount() - 2);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        AppTestSupport.settle();
    }

    /** Builds the activity the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, i).setup().get();
        AppTestSupport.settle();
        return a;
    }
}
