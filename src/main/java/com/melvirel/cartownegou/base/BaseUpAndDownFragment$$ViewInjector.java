/*
 * Binds the nine widget fields of BaseUpAndDownFragment to views in an inflated layout, and clears
 * them again later. inject receives a finder and a source, which is the root view passed to
 * ButterKnife.inject in initView. It looks up each view by resource id, casts it to the field's
 * declared type and stores it on the target. reset sets every one of those fields back to null,
 * and it runs through ButterKnife.reset in the fragment's onDestroy.
 */
package com.melvirel.cartownegou.base;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.xrecyclerview.ZRecyclerView;

public class BaseUpAndDownFragment$$ViewInjector<T extends BaseUpAndDownFragment> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView treats every id as mandatory, and the quoted string names the field for
        // the error it raises. A layout that drops any of these ids makes injection fail for the
        // fragment and for each of its subclasses.
        view = (View) finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
        // castView is where a type mismatch surfaces. For example, if R.id.recycler were a plain
        // RecyclerView rather than a ZRecyclerView, this cast step would fail.
        target.mRecycler = (ZRecyclerView) finder.castView(view, R.id.recycler, "field 'mRecycler'");
        view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
        target.mProgressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
        view = (View) finder.findRequiredView(source, R.id.reloadbtn, "field 'mReloadbtn'");
        target.mReloadbtn = (Button) finder.castView(view, R.id.reloadbtn, "field 'mReloadbtn'");
        view = (View) finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingview'");
        target.mLoadingview = (RelativeLayout) finder.castView(view, R.id.loadingview, "field 'mLoadingview'");
        view = (View) finder.findRequiredView(source, R.id.root, "field 'mRoot'");
        target.mRoot = (LinearLayout) finder.castView(view, R.id.root, "field 'mRoot'");
        view = (View) finder.findRequiredView(source, R.id.noitem_image, "field 'mNoitemImage'");
        target.mNoitemImage = (ImageView) finder.castView(view, R.id.noitem_image, "field 'mNoitemImage'");
        view = (View) finder.findRequiredView(source, R.id.noitem_text, "field 'mNoitemText'");
        target.mNoitemText = (TextView) finder.castView(view, R.id.noitem_text, "field 'mNoitemText'");
        view = (View) finder.findRequiredView(source, R.id.noitem_view, "field 'mNoitemView'");
        target.mNoitemView = (LinearLayout) finder.castView(view, R.id.noitem_view, "field 'mNoitemView'");
        view = (View) finder.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData'");
        target.mIvNoData = (ImageView) finder.castView(view, R.id.iv_no_data, "field 'mIvNoData'");
    }

    @Override 
    public void reset(T target) {
        // Once these are null, any later view access would fail. The fragment's network callbacks
        // therefore return early on isDestroy before touching them.
        target.mRecycler = null;
        target.mProgressBar = null;
        target.mReloadbtn = null;
        target.mLoadingview = null;
        target.mRoot = null;
        target.mNoitemImage = null;
        target.mNoitemText = null;
        target.mNoitemView = null;
        target.mIvNoData = null;
    }
}
