/*
 * Shows three full-screen guide images in a ViewPager. A button on the last page records that the
 * guide has been seen and opens the home screen.
 */
package com.melvirel.cartownegou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.utils.SPUtils;
import com.melvirel.cartownegou.utils.UIUtils;

/**
 * 第一次安装后的引导页，最后一页的按钮记下已引导并进入主页
 */
public class GuideActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The page count and order come from this array, and the enter button is tied to its last
     * index.
     */
    private static final int[] PAGES = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};
    private View mBtnEnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        mBtnEnter = findViewById(R.id.btn_guide_enter);
        mBtnEnter.setOnClickListener(this);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_guide);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(GuideActivity.this);
                page.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                page.setImageResource(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages the button shows only at position 2. onPageSelected fires only
                // when the page changes, so on the first page the button's state comes from the
                // layout.
                mBtnEnter.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The "is_setup_finish" flag is written before leaving, and finish() then takes the guide
        // off the back stack.
        SPUtils.putBoolean(UIUtils.getContext(), "is_setup_finish", true);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
