/*
 * Holds a ViewPager and a DotView, found by id after inflation or created in code, and advances
 * the pager every PLAY_INTERVAL milliseconds. Autoplay runs only while the banner is attached to a
 * window, not marked destroyed, and has an adapter with more than one page. startPlay re-checks
 * these conditions each time it is called.
 */
package com.melvirel.cartownegou.view.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.melvirel.cartownegou.R;

/**
 * 轮播图容器：子控件是@id/ad_viewpager的ViewPager和@id/ad_indicator的DotView，布局里没有就自己建。
 * 显示在窗口上且多于一页时每隔几秒自动翻页
 */
public class SliderBanner extends RelativeLayout {
    private static final long PLAY_INTERVAL = 3000;
    private ViewPager mViewPager;
    private DotView mDotView;
    private boolean mIsDestroy;

    /**
     * Posts itself again after each page turn, so one post keeps the loop running until it is
     * removed.
     */
    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            postDelayed(this, PLAY_INTERVAL);
        }
    };

    public SliderBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mViewPager = (ViewPager) findViewById(R.id.ad_viewpager);
        if (mViewPager == null) {
            mViewPager = new ViewPager(getContext());
            mViewPager.setId(R.id.ad_viewpager);
            addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mDotView = (DotView) findViewById(R.id.ad_indicator);
        if (mDotView == null) {
            mDotView = new DotView(getContext(), null);
            mDotView.setId(R.id.ad_indicator);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            addView(mDotView, params);
        }
    }

    void startPlay() {
        // Removing the task first keeps repeated calls from stacking parallel loops that would
        // turn pages faster.
        removeCallbacks(mPlayTask);
        PagerAdapter adapter = mViewPager.getAdapter();
        if (!mIsDestroy && getWindowToken() != null && adapter != null && adapter.getCount() > 1) {
            postDelayed(mPlayTask, PLAY_INTERVAL);
        }
    }

    public void setDestroy(boolean destroy) {
        mIsDestroy = destroy;
        // Marking the banner destroyed stops the loop through startPlay. Clearing the flag resumes
        // the loop if the other conditions hold.
        startPlay();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the self-reposting task so it does not run while the banner is off-screen.
        removeCallbacks(mPlayTask);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public DotView getDotView() {
        return mDotView;
    }
}
