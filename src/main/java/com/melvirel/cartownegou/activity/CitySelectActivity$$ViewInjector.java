/*
 * Binds the city-selection screen's seven annotated view fields by looking each id up in the
 * source and casting it to the field's type, after the base injector has bound its own views;
 * reset clears the same fields so the activity stops holding them.
 */
package com.melvirel.cartownegou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;
import com.melvirel.cartownegou.view.SidlerBar;

public class CitySelectActivity$$ViewInjector<T extends CitySelectActivity> extends BaseActivity$$ViewInjector<T> {
  /**
   * The parent binding runs first so inherited fields are set before these. Each findRequiredView
   * throws, with a message naming the field, when the id is absent, so a layout lacking any of
   * these ids stops injection partway.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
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
  }

  /**
   * Nulls exactly the fields bound in inject, after the base class has cleared its own.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mCarlist = null;
    target.mTvPoplable = null;
    target.mSiderindexbar = null;
    target.mProgressBar = null;
    target.mReloadbtn = null;
    target.mLoadingview = null;
    target.mFlBrandCarseries = null;
  }
}
