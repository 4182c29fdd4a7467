package com.melvirel.cartownegou.mytab;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvirel.cartownegou.AppTestSupport;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.HomeActivity;
import com.melvirel.cartownegou.view.MyTextItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the area's tests share: the server, the My tab, the next screen, popups, pickers, images. */
abstract class MyTabScreens {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void startServer() {
        AppTestSupport.startServer();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    @After
    public void stopServer() {
        AppTestSupport.stopServer();
    }

    static HomeActivity myTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppTestSupport.settle();
        home.findViewById(R.id.rb_home_my).performClick();
        AppTestSupport.settle();
        return home;
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        AppTestSupport.settle();
        return a;
    }

    static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The screen the activity started last, checked to be cls. */
    static Intent next(Activity from, Class<?> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    static <T extends Activity> T open(Activity from, Class<T> cls) {
        return start(cls, next(from, cls));
    }

    static String right(Activity a, int id) {
        return ((MyTextItemView) a.findViewById(id)).getRightText();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Types into the app's edit popup and saves. */
    static void typeInPopup(String value) {
        View v = popup().getContentView();
        ((EditText) v.findViewById(R.id.et_mutline_pop)).setText(value);
        v.findViewById(R.id.btn_muliteline_save).performClick();
        AppTestSupport.settle();
    }

    /** Runs the started picker screen (CityPickerActivity, ShopTypeActivity) by tapping rows, hands its result back. */
    static <T extends Activity> void pickInList(Activity from, Class<T> cls, int listId, int... rows) {
        ShadowActivity.IntentForResult req = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(cls.getName(), req.intent.getComponent().getClassName());
        T picker = Robolectric.buildActivity(cls, req.intent).setup().get();
        AppTestSupport.settle();
        for (int row : rows) {
            ListView list = (ListView) picker.findViewById(listId);
            list.performItemClick(null, row, row);
            AppTestSupport.settle();
        }
        shadowOf(from).receiveResult(req.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppTestSupport.settle();
    }

    /** Taps the gallery button of the open image sheet and answers as Imagepicker does: code 1, "checkedimgs". */
    static void pickFromGallery(Activity from, File image) {
        popup().getContentView().findViewById(R.id.action_image_pickbtn).performClick();
        ShadowActivity.IntentForResult req = shadowOf(from).getNextStartedActivityForResult();
        assertEquals("com.melvirel.cartownegou.activity.Imagepicker", req.intent.getComponent().getClassName());
        Intent data = new Intent().putStringArrayListExtra("checkedimgs", new ArrayList<>(Arrays.asList(image.getAbsolutePath())));
        shadowOf(from).receiveResult(req.intent, 1, data);
        AppTestSupport.settle();
    }

    /**
     * Answers the camera as the host does: the system has the media store scan the file:// output of
     * an app targeting API 22 and hands the camera a content Uri; the camera writes the photo there.
     */
    static void takePhoto(Activity from, int color) throws IOException {
        ShadowActivity.IntentForResult req = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, req.intent.getAction());
        Uri out = req.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeImage(Media.sFiles.get((int) ContentUris.parseId(out) - 1), color);
        shadowOf(from).receiveResult(req.intent, Activity.RESULT_OK, null);
        AppTestSupport.settle();
    }

    /** The media store as far as the camera needs it: scan a file (the camera writes to it); no gallery rows. */
    public static class Media extends ContentProvider {
        static final List<File> sFiles = new ArrayList<>();

        @Override
        public boolean onCreate() {
            sFiles.clear();
            return true;
        }

        @Override
        public synchronized Bundle call(String method, String arg, Bundle extras) {
            sFiles.add(new File(arg));
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, sFiles.size()));
            return out;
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

    File image(String name, int color) throws IOException {
        File f = tmp.newFile(name);
        writeImage(f, color);
        return f;
    }

    static void writeImage(File f, int color) throws IOException {
        Bitmap b = Bitmap.createBitmap(16, 6, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Lays the list out and taps the row at the adapter position (the refresh header not counted). */
    static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(position + 1).itemView.performClick();
    }

    /** Rows of a ZRecyclerView list: all but the refresh header (load-more is off on these screens). */
    static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount() - 1;
    }
}
