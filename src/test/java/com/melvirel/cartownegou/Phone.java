package com.melvirel.cartownegou;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.melvirel.cartownegou.activity.Imagepicker;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import media.MediaStoreProvider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's part: storage, media store, camera. On a phone other apps answer the code's intents;
 * here a test answers them as those apps do: the camera or the crop screen writes a picture at
 * EXTRA_OUTPUT, Imagepicker hands back the paths picked, and the media store is stubs/media's.
 */
public final class Phone {

    private Phone() {
    }

    /** A picture of the given size and colour written as the file (PNG or JPEG by its name), its folder made. */
    public static File picture(File file, int width, int height, int color) {
        // The file's folder must exist before the picture can be written.
        file.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality of 90 matters only for JPEG; PNG ignores it.
            b.compress(file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /**
     * Mounts the storage and registers the media store with a row for each file, the last one newest.
     * An app targeting API 22 hands the camera a file Uri; the platform has the media store scan that
     * file ("scan_file") and passes the camera its content Uri instead.
     */
    public static void mediaStore(File... images) {
        // Storage is mounted first, so the app finds it usable.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // DATE_ADDED and DATE_MODIFIED count up from 1000, one per file. Three files get 1000,
        // 1001 and 1002, so the last one is the newest.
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

    /** Answers the camera: a photo written at EXTRA_OUTPUT, then RESULT_OK. */
    public static void takePhoto(Activity from, int width, int height, int color) {
        answerWithPicture(from, MediaStore.ACTION_IMAGE_CAPTURE, width, height, color);
    }

    /**
     * Answers the camera or the crop screen the activity started: a picture written at EXTRA_OUTPUT
     * (a content Uri is the media store row's _data), then RESULT_OK.
     */
    public static void answerWithPicture(Activity from, String action, int width, int height, int color) {
        ShadowActivity.IntentForResult sent = AppTestSupport.sentForResult(from);
        assertEquals(action, sent.intent.getAction());
        Uri out = sent.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        String path = out.getPath();
        // A content Uri's path is not a file path, so the file is the row's _data column.
        if ("content".equals(out.getScheme())) {
            try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(out, null, null, null, null)) {
                // The Uri is expected to have a row, as mediaStore() makes for the scanned file.
                c.moveToFirst();
                path = c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA));
            }
        }
        picture(new File(path), width, height, color);
        // No data intent: the picture itself is at EXTRA_OUTPUT.
        shadowOf(from).receiveResult(sent.intent, Activity.RESULT_OK, null);
        AppTestSupport.settle();
    }

    /** Answers Imagepicker as it answers: code 1, the paths as "checkedimgs" and the KEY_RESULT_ID it was sent. */
    public static void answerImagepicker(Activity from, String... paths) {
        ShadowActivity.IntentForResult sent = AppTestSupport.sentForResult(from);
        assertEquals(Imagepicker.class.getName(), sent.intent.getComponent().getClassName());
        Intent result = new Intent()
                .putStringArrayListExtra(Imagepicker.SELECTED_IMGPATH_LIST, new ArrayList<>(Arrays.asList(paths)))
                .putExtra(Imagepicker.KEY_RESULT_ID, sent.intent.getIntExtra(Imagepicker.KEY_RESULT_ID, -1));
        // Imagepicker's result code is SELECTED_IMG_CODE, not RESULT_OK.
        shadowOf(from).receiveResult(sent.intent, Imagepicker.SELECTED_IMG_CODE, result);
        AppTestSupport.settle();
    }
}
