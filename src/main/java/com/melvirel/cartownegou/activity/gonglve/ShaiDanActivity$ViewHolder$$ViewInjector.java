/*
 * Binds the six view fields of a ShaiDanActivity.ViewHolder from one inflated row by looking each
 * id up in the row view and casting it to the field's type. The ViewHolder constructor triggers
 * this through ButterKnife.inject(this, view), so the fields are ready before the adapter binds
 * data. Unlike the activity injector it has no parent injector to call. Reset nulls all six
 * fields.
 */
package com.melvirel.cartownegou.activity.gonglve;

import android.view.View;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;

public class ShaiDanActivity$ViewHolder$$ViewInjector<T extends com.melvirel.cartownegou.activity.gonglve.ShaiDanActivity.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // If the row layout lacks this id, the lookup fails at once with the quoted field name, so a
    // layout and holder mismatch shows up when the first row is created.
    view = finder.findRequiredView(source, R.id.iv_shaidan_icon, "field 'mIvShaidanIcon'");
    target.mIvShaidanIcon = finder.castView(view, R.id.iv_shaidan_icon, "field 'mIvShaidanIcon'");
    view = finder.findRequiredView(source, R.id.tv_shaidan_title, "field 'mTvShaidanTitle'");
    target.mTvShaidanTitle = finder.castView(view, R.id.tv_shaidan_title, "field 'mTvShaidanTitle'");
    view = finder.findRequiredView(source, R.id.tv_shaidan_area, "field 'mTvShaidanArea'");
    target.mTvShaidanArea = finder.castView(view, R.id.tv_shaidan_area, "field 'mTvShaidanArea'");
    view = finder.findRequiredView(source, R.id.tv_shaidan_name, "field 'mTvShaidanName'");
    target.mTvShaidanName = finder.castView(view, R.id.tv_shaidan_name, "field 'mTvShaidanName'");
    view = finder.findRequiredView(source, R.id.ll_shaidan_container_star, "field 'mLlShaidanContainerStar'");
    target.mLlShaidanContainerStar = finder.castView(view, R.id.ll_shaidan_container_star, "field 'mLlShaidanContainerStar'");
    view = finder.findRequiredView(source, R.id.tv_shaidan_time, "field 'mTvShaidanTime'");
    target.mTvShaidanTime = finder.castView(view, R.id.tv_shaidan_time, "field 'mTvShaidanTime'");
  }

  @Override public void reset(T target) {

    target.mIvShaidanIcon = null;
    target.mTvShaidanTitle = null;
    target.mTvShaidanArea = null;
    target.mTvShaidanName = null;
    target.mLlShaidanContainerStar = null;
    target.mTvShaidanTime = null;
  }
}
