/*
 * Binds the ten view fields of a CarseriesFragment to views looked up by resource id, and clears
 * them again. inject finds each view in the given source and casts it to the field's declared
 * type. reset sets every one of those fields back to null. CarseriesFragment calls inject from
 * initView and reset from onDestroyView.
 */
package com.melvirel.cartownegou.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.view.SidlerBar;

public class CarseriesFragment$$ViewInjector<T extends com.melvirel.cartownegou.fragment.CarseriesFragment> implements ButterKnife.Injector<T> {
  /**
   * Each field takes two calls. findRequiredView looks the id up in source and fails if the view
   * is missing. The quoted text names the field for that failure. castView then converts the found
   * view to the field's type, such as ImageView or SidlerBar.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_carseries_car_logo, "field 'mIvCarseriesCarLogo'");
    target.mIvCarseriesCarLogo = finder.castView(view, R.id.iv_carseries_car_logo, "field 'mIvCarseriesCarLogo'");
    view = finder.findRequiredView(source, R.id.tv_carseries_car_name, "field 'mTvCarseriesCarName'");
    target.mTvCarseriesCarName = finder.castView(view, R.id.tv_carseries_car_name, "field 'mTvCarseriesCarName'");
    view = finder.findRequiredView(source, R.id.carlist, "field 'mCarlist'");
    target.mCarlist = finder.castView(view, R.id.carlist, "field 'mCarlist'");
    view = finder.findRequiredView(source, R.id.tv_poplable, "field 'mTvPoplable'");
    target.mTvPoplable = finder.castView(view, R.id.tv_poplable, "field 'mTvPoplable'");
    view = finder.findRequiredView(source, R.id.siderindexbar, "field 'mSiderindexbar'");
    target.mSiderindexbar = finder.castView(view, R.id.siderindexbar, "field 'mSiderindexbar'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.reloadbtn, "field 'mReloadbtn'");
    target.mReloadbtn = finder.castView(view, R.id.reloadbtn, "field 'mReloadbtn'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingview'");
    target.mLoadingview = finder.castView(view, R.id.loadingview, "field 'mLoadingview'");
    view = finder.findRequiredView(source, R.id.fl_brand_carseries, "field 'mFlBrandCarseries'");
    target.mFlBrandCarseries = finder.castView(view, R.id.fl_brand_carseries, "field 'mFlBrandCarseries'");
    view = finder.findRequiredView(source, R.id.ll_header, "field 'mLlHeader'");
    target.mLlHeader = finder.castView(view, R.id.ll_header, "field 'mLlHeader'");
  }

  /**
   * Nulls all ten fields that inject assigned. After this, CarseriesFragment's network callbacks
   * see mLoadingview as null and return early, and setDataAndRefresh skips its logo update.
   */
  @Override public void reset(T target) {
    target.mIvCarseriesCarLogo = null;
    target.mTvCarseriesCarName = null;
    target.mCarlist = null;
    target.mTvPoplable = null;
    target.mSiderindexbar = null;
    target.mProgressBar = null;
    target.mReloadbtn = null;
    target.mLoadingview = null;
    target.mFlBrandCarseries = null;
    target.mLlHeader = null;
  }
}
