/*
 * Binds the event-or-delivery list screen's views to the activity's fields through ButterKnife's
 * Finder. inject lets the base class bind its own views first, then looks up each required view in
 * the source by resource id and casts it to the field's type. reset clears the same fields after
 * the base reset.
 */
package com.melvirel.cartownegou.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;

public class OtherActiviOrGiveCarActivity$$ViewInjector<T extends com.melvirel.cartownegou.activity.my.OtherActiviOrGiveCarActivity>
    extends BaseActivity$$ViewInjector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binding runs first, so the shared title views are set before this screen's views
    // are bound.
    super.inject(finder, target, source);

    View view;
    // If a required id is absent from the layout, findRequiredView fails; the quoted field name
    // identifies which binding failed.
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler =
        finder.castView(view, R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar =
        finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.reloadbtn, "field 'mReloadbtn'");
    target.mReloadbtn =
        finder.castView(view, R.id.reloadbtn, "field 'mReloadbtn'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingview'");
    target.mLoadingview =
        finder.castView(view, R.id.loadingview, "field 'mLoadingview'");
    view = finder.findRequiredView(source, R.id.noitem_image, "field 'mNoitemImage'");
    target.mNoitemImage =
        finder.castView(view, R.id.noitem_image, "field 'mNoitemImage'");
    view = finder.findRequiredView(source, R.id.noitem_text, "field 'mNoitemText'");
    target.mNoitemText =
        finder.castView(view, R.id.noitem_text, "field 'mNoitemText'");
    view = finder.findRequiredView(source, R.id.noitem_view, "field 'mNoitemView'");
    target.mNoitemView =
        finder.castView(view, R.id.noitem_view, "field 'mNoitemView'");
    view = finder.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData'");
    target.mIvNoData =
        finder.castView(view, R.id.iv_no_data, "field 'mIvNoData'");
  }

  @Override
  public void reset(T target) {
    // Nulling each field drops the activity's references to its views once they are unbound.
    super.reset(target);

    target.mRecycler = null;
    target.mProgressBar = null;
    target.mReloadbtn = null;
    target.mLoadingview = null;
    target.mNoitemImage = null;
    target.mNoitemText = null;
    target.mNoitemView = null;
    target.mIvNoData = null;
  }
}
