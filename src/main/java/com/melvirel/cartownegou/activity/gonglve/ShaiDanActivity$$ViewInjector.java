/*
 * Binds the four view fields of ShaiDanActivity from its inflated layout after the parent injector
 * has bound the fields BaseActivity declares, and clears those four again on reset.
 */
package com.melvirel.cartownegou.activity.gonglve;

import android.view.View;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;

public class ShaiDanActivity$$ViewInjector<T extends com.melvirel.cartownegou.activity.gonglve.ShaiDanActivity> extends com.melvirel.cartownegou.base.BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent runs first so inherited fields such as the title text view exist before the
    // activity uses them.
    super.inject(finder, target, source);

    View view;
    // ButterKnife's findRequiredView throws, naming the quoted field, if the layout has no view
    // with this id; castView then casts it to the field's type.
    view = finder.findRequiredView(source, R.id.recyclerView_gonglve, "field 'mRecyclerViewGonglve'");
    target.mRecyclerViewGonglve = finder.castView(view, R.id.recyclerView_gonglve, "field 'mRecyclerViewGonglve'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.reloadbtn, "field 'mReloadbtn'");
    target.mReloadbtn = finder.castView(view, R.id.reloadbtn, "field 'mReloadbtn'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingview'");
    target.mLoadingview = finder.castView(view, R.id.loadingview, "field 'mLoadingview'");
  }

  @Override public void reset(T target) {
    // The parent clears its own fields, and these four are then nulled so the activity stops
    // referencing its views.
    super.reset(target);

    target.mRecyclerViewGonglve = null;
    target.mProgressBar = null;
    target.mReloadbtn = null;
    target.mLoadingview = null;
  }
}
