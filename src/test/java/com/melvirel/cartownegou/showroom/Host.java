package com.melvirel.cartownegou.showroom;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvirel.cartownegou.AppTestSupport;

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

    /** Answers the camera intent the activity sent: a photo written at EXTRA_OUTPUT, then RESULT_OK. */
    static File takePhoto(Activity activity) {
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, sent.intent.getAction());
        Uri out = sent.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File f = new File(out.getPath());
        picture(f.getParentFile(), f.getName(), Color.BLUE);
        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_OK, null);
        return f;
    }

    /** A user's tap: only on a shown, enabled view. */
    static void tap(View v) {
        assertTrue("tap on a hidden or disabled view", v.isShown() && v.isEnabled());
        v.performClick();
        AppTestSupport.settle();
    }

    /** The row view of a list item (ZRecyclerView rows start after its refresh header). */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position + 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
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
