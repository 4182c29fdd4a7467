/*
 * Binds banner data to a SliderBanner: play copies the list, installs a fresh adapter and starts
 * autoplay. With more than one image, the adapter repeats the images LOOP times and starts in the
 * middle, so swiping seems endless in both directions. Every pager position maps to an image by
 * taking the position modulo the count. A page listener keeps the dots in step.
 */
package com.melvirel.cartownegou.view.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.bean.BannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图控制：循环翻页、圆点跟随，点击回调的position是ViewPager里的位置
 */
public class SliderBannerController {
    /**
     * 循环翻页：页数是图片数的这么多倍，从中间开始
     */
    private static final int LOOP = 1000;
    private final SliderBanner mBanner;
    private final Context mContext;
    private final List<BannerInfo> mInfos = new ArrayList<>();
    private OnBannerItemClickListener mOnBannerItemClickListener;

    public SliderBannerController(SliderBanner banner, Context context) {
        mBanner = banner;
        mContext = context;
        mBanner.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!mInfos.isEmpty()) {
                    // Reduces the pager position to an image index. For example, page 1501 with
                    // three images lights dot 1.
                    mBanner.getDotView().setCurrent(position % mInfos.size());
                }
            }
        });
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        mOnBannerItemClickListener = listener;
    }

    public void play(List<BannerInfo> infos) {
        mInfos.clear();
        // The data is copied into the controller's own list, so later changes to the caller's list
        // do not affect the adapter.
        mInfos.addAll(infos);
        ViewPager pager = mBanner.getViewPager();
        pager.setAdapter(new BannerAdapter());
        if (mInfos.size() > 1) {
            // The start page is always a multiple of the count, so it shows the first image. For
            // example, three images start at page 1500, and 1500 % 3 is 0.
            pager.setCurrentItem(mInfos.size() * LOOP / 2, false);
        }
        // Set after the jump so the dots reset to the first one, matching the starting image.
        mBanner.getDotView().setNum(mInfos.size());
        mBanner.startPlay();
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // One image yields a single page with no looping, and an empty list yields no pages.
            return mInfos.size() > 1 ? mInfos.size() * LOOP : mInfos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext).load(mInfos.get(position % mInfos.size()).url).placeholder(R.drawable.placehoder).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBannerItemClickListener != null) {
                        // Passes the raw pager position. A listener that wants the image takes it
                        // modulo the count; for example, position 1502 with three images is image
                        // 2.
                        mOnBannerItemClickListener.OnItemClick(v, position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnBannerItemClickListener {
        void OnItemClick(View view, int position);
    }
}
