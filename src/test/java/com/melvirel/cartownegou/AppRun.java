package com.melvirel.cartownegou;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RadioGroup;

import com.melvirel.cartownegou.activity.GuideActivity;
import com.melvirel.cartownegou.activity.HomeActivity;
import com.melvirel.cartownegou.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays the phone's part for one run of the app. It starts the stub server, launches
 * SplashActivity, lets the app work, follows each activity the app itself starts, taps where a
 * user has to (the guide's button, the home tabs) and writes target/screens/<Activity>.png of
 * every screen it reaches. Run with: mvn -q test -Dtest=AppRun
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws IOException {
        // Set before any activity is built, since the splash starts working during setup().
        System.setProperty("cartown.city", "广州市");
        AppTestSupport.startServer();
        try {
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shot(activity, "SplashActivity");
            AppTestSupport.settle();
            Intent next;
            // Ends only when neither the current activity nor the application has another activity
            // waiting to start.
            while ((next = nextStarted(activity)) != null) {
                activity = Robolectric.buildActivity(classOf(next), next).setup().get();
                AppTestSupport.settle();
                String name = activity.getClass().getSimpleName();
                shot(activity, name);
                if (activity instanceof GuideActivity) {
                    ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_guide);
                    // The enter button is tapped on the last guide page, as a user would reach it.
                    pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                    activity.findViewById(R.id.btn_guide_enter).performClick();
                } else if (activity instanceof HomeActivity) {
                    RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.rg_home_tabs);
                    // Starts at 1: tab 0 is shown on entry and is already in the HomeActivity
                    // shot.
                    for (int i = 1; i < tabs.getChildCount(); i++) {
                        tabs.getChildAt(i).performClick();
                        AppTestSupport.settle();
                        shot(activity, name + "-" + i);
                    }
                }
            }
        } finally {
            AppTestSupport.stopServer();
        }
    }

    private static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Activities started through a non-activity context are queued on the application, so that
        // queue is checked too.
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Needs an explicit component; an intent without one has no class to build.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void shot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0) {
            // The app finished this screen before it was laid out (a fast reply): lay it out at the screen's size.
            DisplayMetrics screen = activity.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, screen.widthPixels, screen.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // A picture's fade starts at its first draw: draw once, move the clock past the fade, draw again.
        root.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
