/*
 * Binds the seven views of the message list screen: the list, the empty-state image, text and
 * container, the progress bar, the reload button, and the loading layout. Each view is found by id
 * and cast to the field's declared type. reset sets them all back to null.
 */
package com.melvirel.cartownegou.activity;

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

public class MessageListActivity$$ViewInjector<T extends MessageListActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the base class binding first, so inherited fields are set before these.
    super.inject(finder, target, source);

    View view;
    // Fails with the quoted field description if any of these ids is missing from the layout.
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler = (ListView) finder.castView(view, R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.noitem_image, "field 'mNoitemImage'");
    target.mNoitemImage = (ImageView) finder.castView(view, R.id.noitem_image, "field 'mNoitemImage'");
    view = finder.findRequiredView(source, R.id.noitem_text, "field 'mNoitemText'");
    target.mNoitemText = (TextView) finder.castView(view, R.id.noitem_text, "field 'mNoitemText'");
    view = finder.findRequiredView(source, R.id.noitem_view, "field 'mNoitemview'");
    target.mNoitemview = (LinearLayout) finder.castView(view, R.id.noitem_view, "field 'mNoitemview'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.reloadbtn, "field 'mReloadbtn'");
    target.mReloadbtn = (Button) finder.castView(view, R.id.reloadbtn, "field 'mReloadbtn'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingview'");
    target.mLoadingview = (RelativeLayout) finder.castView(view, R.id.loadingview, "field 'mLoadingview'");
  }

  @Override public void reset(T target) {
    // Clears the base fields and then these, so the activity stops holding the destroyed views.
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
