/*
 * Binds the brand-guide screen's views to the activity's fields and clears them again. inject
 * first lets the base injector bind the inherited fields, then looks up each required view by id
 * and casts it to the field's type. reset nulls the base fields through super, then this screen's
 * nine fields.
 */
package com.melvirel.cartownegou.activity.index;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;
import com.melvirel.cartownegou.view.SidlerBar;

public class BrandGuideActivity$$ViewInjector<T extends BrandGuideActivity> extends BaseActivity$$ViewInjector<T> {
  /**
   * Runs when the activity calls ButterKnife.inject right after setContentView, so each id below
   * must exist in that layout. Otherwise the required lookup fails, and the quoted field name is
   * used in its error message.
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
    view = finder.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData'");
    target.mIvNoData = finder.castView(view, R.id.iv_no_data, "field 'mIvNoData'");
    // The field is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.transparent_film, "field 'mTransparentFilm'");
    target.mTransparentFilm = view;
  }

  /**
   * Drops every reference taken in inject, so the activity no longer holds these views after
   * unbinding.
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
    target.mIvNoData = null;
    target.mTransparentFilm = null;
  }
}
