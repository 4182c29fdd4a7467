/*
 * Binds the find-shop screen's views to the activity's fields and clears them again. inject first
 * lets the parent injector bind the shared base views. It then looks up each of ten ids inside
 * source through the finder and casts each view to its field's type. reset calls the parent reset
 * and nulls the same ten fields.
 */
package com.melvirel.cartownegou.activity.index;

import android.view.View;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;

public class FindShopActivity$$ViewInjector<T extends FindShopActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Each field takes a lookup and then a cast. The string given to both names the target field,
    // so a missing view or a view of the wrong type is reported by field name.
    view = finder.findRequiredView(source, R.id.rl_top_bar, "field 'mRlTopBar'");
    target.mRlTopBar = finder.castView(view, R.id.rl_top_bar, "field 'mRlTopBar'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.reloadbtn, "field 'mReloadbtn'");
    target.mReloadbtn = finder.castView(view, R.id.reloadbtn, "field 'mReloadbtn'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loadingview, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.noitem_image, "field 'mNoitemImage'");
    target.mNoitemImage = finder.castView(view, R.id.noitem_image, "field 'mNoitemImage'");
    view = finder.findRequiredView(source, R.id.noitem_text, "field 'mNoitemText'");
    target.mNoitemText = finder.castView(view, R.id.noitem_text, "field 'mNoitemText'");
    view = finder.findRequiredView(source, R.id.noitem_view, "field 'mNoitemView'");
    target.mNoitemView = finder.castView(view, R.id.noitem_view, "field 'mNoitemView'");
    view = finder.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData'");
    target.mIvNoData = finder.castView(view, R.id.iv_no_data, "field 'mIvNoData'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'mRlRight'");
    target.mRlRight = finder.castView(view, R.id.rl_right, "field 'mRlRight'");
  }

  /**
   * The base reset runs first, then every field set in inject is nulled so the activity keeps no
   * view references once unbound. This list must stay in step with the one in inject.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mRlTopBar = null;
    target.mRecycler = null;
    target.mProgressBar = null;
    target.mReloadbtn = null;
    target.mLoadingView = null;
    target.mNoitemImage = null;
    target.mNoitemText = null;
    target.mNoitemView = null;
    target.mIvNoData = null;
    target.mRlRight = null;
  }
}
