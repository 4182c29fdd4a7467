/*
 * Binds the list, empty-state and loading views of ShopTypeActivity's layout to that activity's
 * fields, and clears them again later. inject finds each view by id in the source and casts it to
 * the field's type, and reset nulls the same seven fields. Both methods first call the
 * BaseActivity binder, so fields declared in the base class are handled before these.
 */
package com.melvirel.cartownegou.activity.loginandregist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;

public class ShopTypeActivity$$ViewInjector<T extends ShopTypeActivity> extends BaseActivity$$ViewInjector<T> {
  /**
   * Each lookup fails with the quoted field description in its message if the id is missing from
   * the layout or the view has the wrong type, so a renamed id shows up here rather than later as
   * a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.noitem_image, "field 'mNoitemImage'");
    target.mNoitemImage = finder.castView(view, R.id.noitem_image, "field 'mNoitemImage'");
    view = finder.findRequiredView(source, R.id.noitem_text, "field 'mNoitemText'");
    target.mNoitemText = finder.castView(view, R.id.noitem_text, "field 'mNoitemText'");
    view = finder.findRequiredView(source, R.id.noitem_view, "field 'mNoitemview'");
    target.mNoitemview = finder.castView(view, R.id.noitem_view, "field 'mNoitemview'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.reloadbtn, "field 'mReloadbtn'");
    target.mReloadbtn = finder.castView(view, R.id.reloadbtn, "field 'mReloadbtn'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingview'");
    target.mLoadingview = finder.castView(view, R.id.loadingview, "field 'mLoadingview'");
  }

  /**
   * Nulling the fields lets the activity let go of views from the old layout; any field added to
   * inject should also be nulled here.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mRecycler = null;
    target.mNoitemImage = null;
    target.mNoitemText = null;
    target.mNoitemview = null;
    target.mProgressBar = null;
    target.mReloadbtn = null;
    target.mLoadingview = null;
  }
}
