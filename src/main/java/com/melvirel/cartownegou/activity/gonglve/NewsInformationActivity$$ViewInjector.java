/*
 * Binds NewsInformationActivity's list, spinner, reload button and loading overlay for
 * ButterKnife. inject lets the parent injector fill the base activity's fields before finding each
 * of the four required views by id and casting it to its field. reset nulls those fields after the
 * parent's reset.
 */
package com.melvirel.cartownegou.activity.gonglve;

import android.view.View;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;

public class NewsInformationActivity$$ViewInjector<T extends com.melvirel.cartownegou.activity.gonglve.NewsInformationActivity> extends com.melvirel.cartownegou.base.BaseActivity$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.recycler_news_information, "field 'mRecyclerNewsInformation'");
        target.mRecyclerNewsInformation = finder.castView(view, R.id.recycler_news_information, "field 'mRecyclerNewsInformation'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.reloadbtn, "field 'mReloadbtn'");
        target.mReloadbtn = finder.castView(view, R.id.reloadbtn, "field 'mReloadbtn'");
        // A missing id makes findRequiredView fail with the quoted field name, so the layout must
        // contain all four ids.
        view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
        target.mLoadingView = finder.castView(view, R.id.loadingview, "field 'mLoadingView'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.mRecyclerNewsInformation = null;
        target.mProgressBar = null;
        target.mReloadbtn = null;
        target.mLoadingView = null;
    }
}
