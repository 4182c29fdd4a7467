/*
 * Binds the six views of the filter picker screen into the matching fields of a FiltrateActivity,
 * after the base activity's own bindings, and clears them again on reset. inject looks up each
 * view by resource id through the finder and casts it to the field's type, and reset sets the same
 * fields back to null. The description string passed with each lookup names the field it is meant
 * for.
 */
package com.melvirel.cartownegou.activity.carmarket;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;
import com.melvirel.cartownegou.view.SidlerBar;

public class FiltrateActivity$$ViewInjector<T extends com.melvirel.cartownegou.activity.carmarket.FiltrateActivity> extends com.melvirel.cartownegou.base.BaseActivity$$ViewInjector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // The base class binds its views first, so the fields it owns are filled before these six.
    super.inject(finder, target, source);

    View view;
    // findRequiredView is used for every id, so the layout must contain all six views or inject
    // fails at the first one missing.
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
  }

  @Override public void reset(T target) {
    // Nulls the same fields inject filled, after the base class has cleared its own, so the views
    // can be released while the activity object lives on.
    super.reset(target);

    target.mCarlist = null;
    target.mTvPoplable = null;
    target.mSiderindexbar = null;
    target.mProgressBar = null;
    target.mReloadbtn = null;
    target.mLoadingview = null;
  }
}
