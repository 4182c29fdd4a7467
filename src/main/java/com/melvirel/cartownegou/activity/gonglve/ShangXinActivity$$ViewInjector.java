/*
 * Looks up the four views that ShangXinActivity marks with @InjectView and stores them in its
 * fields, after the base activity's injector has bound its own views first. reset reverses this by
 * calling the base reset and then nulling the same four fields.
 */
package com.melvirel.cartownegou.activity.gonglve;

import android.view.View;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;

public class ShangXinActivity$$ViewInjector<T extends com.melvirel.cartownegou.activity.gonglve.ShangXinActivity>
        extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // Each required lookup stops injection with an error that quotes the field name if the id
        // is missing from the layout. castView then converts the found view to the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.recycler_shangxin, "field 'mRecyclerShangxin'");
        target.mRecyclerShangxin = finder.castView(view, R.id.recycler_shangxin, "field 'mRecyclerShangxin'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.reloadbtn, "field 'mReloadbtn'");
        target.mReloadbtn = finder.castView(view, R.id.reloadbtn, "field 'mReloadbtn'");
        view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingview'");
        target.mLoadingview = finder.castView(view, R.id.loadingview, "field 'mLoadingview'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.mRecyclerShangxin = null;
        target.mProgressBar = null;
        target.mReloadbtn = null;
        target.mLoadingview = null;
    }
}
