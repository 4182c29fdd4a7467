/*
 * Shows one or more images full screen in a swipeable pager, reading either one image address or a
 * list of addresses plus a start index from the launching intent's extras. onCreate builds one
 * PhotoItemFragment per address and passes each its address under the URL key. The inner adapter
 * then serves those fragments from the shared list by index. The toolbar is installed as the
 * action bar but hidden, and the separate photo view is hidden in favour of the pager.
 */
package com.melvirel.cartownegou.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.fragment.PhotoItemFragment;
import com.melvirel.cartownegou.view.ViewPagerFixed;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoBrowseActivity extends AppCompatActivity {

    /**
     * Extra keys read from the launching intent; URL is also the argument key each page fragment
     * receives.
     */
    public static final String URL = "url";
    public static final String POSITION = "position";
    public static final String IMGS = "imgs";

    @InjectView(R.id.viewpager)
    ViewPagerFixed viewpager;
    @InjectView(R.id.photoview)
    PhotoView photoview;
    private String url;
    private Bundle extras;
    private int position;
    private ArrayList<String> photourls;
    private List<PhotoItemFragment> imgflist;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // make status bar and navigation bar transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // OR-ing keeps any flags already set on the window, and nothing changes until the
            // attributes are passed back through setAttributes.
            winParams.flags |= bits;
            final int navBits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            winParams.flags |= navBits;
            win.setAttributes(winParams);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            }

        }
        setContentView(R.layout.photobrower_layout);
        ButterKnife.inject(this);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setVisibility(View.GONE);
        // Requires the launching intent to carry extras; position falls back to 0 when absent.
        extras = getIntent().getExtras();
        url = extras.getString(URL, "");
        position = extras.getInt(POSITION, 0);
        photourls = extras.getStringArrayList(IMGS);
        // A non-empty single URL takes precedence and gives a one-page pager, ignoring any list;
        // otherwise the IMGS list must be present and yields one page per entry, in list order.
        if (!TextUtils.isEmpty(url)) {
            imgflist = new ArrayList<>();
            PhotoItemFragment itemFragment = new PhotoItemFragment();
            Bundle bundle = new Bundle();
            bundle.putString(URL, url);
            itemFragment.setArguments(bundle);
            imgflist.add(itemFragment);

        } else {
            imgflist = new ArrayList<>();
            for (int i = 0; i < photourls.size(); i++) {
                String url = photourls.get(i);
                PhotoItemFragment itemFragment = new PhotoItemFragment();
                Bundle bundle = new Bundle();
                bundle.putString(URL, url);
                itemFragment.setArguments(bundle);
                imgflist.add(itemFragment);
            }
        }
        viewpager.setAdapter(new PhotoViewAdapter(getSupportFragmentManager()));
        KLog.d(position);
        // Passing false jumps straight to the requested page without the scroll animation; in
        // single-URL mode only index 0 exists.
        viewpager.setCurrentItem(position, false);
        viewpager.setVisibility(View.VISIBLE);
        photoview.setVisibility(View.GONE);
        initListener();
    }

    /**
     * A tap anywhere on the photo view closes the activity.
     */
    private void initListener() {
        photoview.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                finish();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    /**
     * Pages come straight from imgflist, so that list must be filled before this adapter is set,
     * as onCreate does.
     */
    class PhotoViewAdapter extends FragmentPagerAdapter {

        public PhotoViewAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return imgflist.get(position);
        }

        @Override
        public int getCount() {
            return imgflist.size();
        }
    }

}
