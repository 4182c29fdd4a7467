package com.melvirel.cartownegou.login;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.PopupWindow;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.Imagepicker;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import server.AccountApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The camera and the gallery as the host answers them, and image files for them. */
final class Pictures {
    private static Media sMedia;
    private static long sLastShot;

    private Pictures() {
    }

    static void writeJpeg(OutputStream out, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 40, 40));
        try (OutputStream o = out) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
    }

    static String jpeg(File dir, String name, int width, int height) throws IOException {
        File file = new File(dir, name);
        writeJpeg(new FileOutputStream(file), width, height);
        return file.getAbsolutePath();
    }

    /**
     * The phone's SD card and media store. An app targeting API 22 hands the camera a file Uri; the
     * system has the media store scan that file and passes the camera its content Uri instead.
     */
    static void phone() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        sMedia = Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    /** The media store as far as the camera needs it: scan a file, open a scanned file. No gallery rows. */
    public static class Media extends ContentProvider {
        private final List<File> mFiles = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public synchronized Bundle call(String method, String arg, Bundle extras) {
            if (!"scan_file".equals(method)) {
                return null;
            }
            mFiles.add(new File(arg));
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mFiles.size()));
            return out;
        }

        /** The file behind a scanned content Uri, where the media store puts what the camera writes. */
        synchronized File file(Uri uri) {
            return mFiles.get((int) ContentUris.parseId(uri) - 1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Taps the image slot, then the given button of the sheet that opens. */
    static void tapSheet(Activity a, int slot, int button) {
        a.findViewById(slot).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(button).performClick();
        AppTestSupport.settle();
    }

    /** Slot → sheet → camera; the camera writes a photo at EXTRA_OUTPUT and returns RESULT_OK. */
    static void byCamera(Activity a, int slot, int width, int height) throws IOException, InterruptedException {
        // the screens name photos by the second; no one takes two photos within one
        while (System.currentTimeMillis() / 1000 == sLastShot) {
            Thread.sleep(50);
        }
        sLastShot = System.currentTimeMillis() / 1000;
        tapSheet(a, slot, R.id.action_take_photo);
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeJpeg(new FileOutputStream(sMedia.file(out)), width, height);
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Slot → sheet → gallery; Imagepicker returns code 1 with the picked paths and the slot id. */
    static void byGallery(Activity a, int slot, String... paths) {
        tapSheet(a, slot, R.id.action_image_pickbtn);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Imagepicker.class.getName(), picker.getComponent().getClassName());
        Intent result = new Intent()
                .putStringArrayListExtra(Imagepicker.SELECTED_IMGPATH_LIST, new ArrayList<>(java.util.Arrays.asList(paths)))
                .putExtra(Imagepicker.KEY_RESULT_ID, picker.getIntExtra(Imagepicker.KEY_RESULT_ID, -1));
        shadowOf(a).receiveResult(picker, Imagepicker.SELECTED_IMG_CODE, result);
    }

    /** Width x height of an image the server stored under the path it handed out. */
    static String storedSize(String path) {
        byte[] bytes = AccountApi.image(path);
        assertNotNull(path, bytes);
        Bitmap b = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return b.getWidth() + "x" + b.getHeight();
    }
}
