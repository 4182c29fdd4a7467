/*
 * Binds ActiviActivity's list, spinner, reload button and loading overlay to their layout views
 * for ButterKnife. inject first lets the parent injector fill the base activity's fields, then
 * finds each required view by id and casts it to the field's type. reset clears the same four
 * fields after the parent's reset, so the activity no longer holds the views.
 */
package com.melvirel.cartownegou.activity.gonglve;

import android.view.View;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;

public class ActiviActivity$$ViewInjector<T extends com.melvirel.cartownegou.activity.gonglve.ActiviActivity> extends com.melvirel.cartownegou.base.BaseActivity$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // A missing id makes findRequiredView fail with the quoted field name, so the layout must
        // contain all four ids.
        view = finder.findRequiredView(source, R.id.recycler_activi, "field 'mRecyclerActivi'");
        target.mRecyclerActivi = finder.castView(view, R.id.recycler_activi, "field 'mRecyclerActivi'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.reloadbtn, "field 'mReloadbtn'");
        target.mReloadbtn = finder.castView(view, R.id.reloadbtn, "field 'mReloadbtn'");
        view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingview'");
        target.mLoadingview = finder.castView(view, R.id.loadingview, "field 'mLoadingview'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.mRecyclerActivi = null;
        target.mProgressBar = null;
        target.mReloadbtn = null;
        target.mLoadingview = null;
    }
}
