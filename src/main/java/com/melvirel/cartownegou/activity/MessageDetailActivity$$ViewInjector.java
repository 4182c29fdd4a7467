/*
 * Binds the chat screen's views. inject looks up each required view id in the source through the
 * ButterKnife finder, casts it to the field's type and stores it on the MessageDetailActivity
 * target. reset clears those same fields. Both methods first hand off to the BaseActivity
 * injector, so the inherited fields are handled in the same pass. MessageDetailActivity calls
 * ButterKnife.inject(this) right after setContentView, so that layout must already hold every id
 * listed here.
 */
package com.melvirel.cartownegou.activity;

import android.view.View;

import butterknife.ButterKnife;

public class MessageDetailActivity$$ViewInjector<T extends com.melvirel.cartownegou.activity.MessageDetailActivity> extends com.melvirel.cartownegou.base.BaseActivity$$ViewInjector<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent from the layout,
   * so every id below must exist in activity_messagedetail. The description string only feeds that
   * error message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Runs the parent injector first so the base class's own view fields are set before this
    // class's fields.
    super.inject(finder, target, source);

    View view;
    // Each pair finds a view by id and then casts it to the declared field type; a type mismatch
    // is reported with the same field description.
    view = finder.findRequiredView(source, com.melvirel.cartownegou.R.id.recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, com.melvirel.cartownegou.R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, com.melvirel.cartownegou.R.id.noitem_image, "field 'mNoitemImage'");
    target.mNoitemImage = finder.castView(view, com.melvirel.cartownegou.R.id.noitem_image, "field 'mNoitemImage'");
    view = finder.findRequiredView(source, com.melvirel.cartownegou.R.id.noitem_text, "field 'mNoitemText'");
    target.mNoitemText = finder.castView(view, com.melvirel.cartownegou.R.id.noitem_text, "field 'mNoitemText'");
    view = finder.findRequiredView(source, com.melvirel.cartownegou.R.id.noitem_view, "field 'mNoitemview'");
    target.mNoitemview = finder.castView(view, com.melvirel.cartownegou.R.id.noitem_view, "field 'mNoitemview'");
    view = finder.findRequiredView(source, com.melvirel.cartownegou.R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, com.melvirel.cartownegou.R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, com.melvirel.cartownegou.R.id.reloadbtn, "field 'mReloadbtn'");
    target.mReloadbtn = finder.castView(view, com.melvirel.cartownegou.R.id.reloadbtn, "field 'mReloadbtn'");
    view = finder.findRequiredView(source, com.melvirel.cartownegou.R.id.loadingview, "field 'mLoadingview'");
    target.mLoadingview = finder.castView(view, com.melvirel.cartownegou.R.id.loadingview, "field 'mLoadingview'");
    view = finder.findRequiredView(source, com.melvirel.cartownegou.R.id.iv_pickimg, "field 'mIvPickimg'");
    target.mIvPickimg = finder.castView(view, com.melvirel.cartownegou.R.id.iv_pickimg, "field 'mIvPickimg'");
    view = finder.findRequiredView(source, com.melvirel.cartownegou.R.id.et_message, "field 'mEtMessage'");
    target.mEtMessage = finder.castView(view, com.melvirel.cartownegou.R.id.et_message, "field 'mEtMessage'");
    view = finder.findRequiredView(source, com.melvirel.cartownegou.R.id.send_btn, "field 'mSendBtn'");
    target.mSendBtn = finder.castView(view, com.melvirel.cartownegou.R.id.send_btn, "field 'mSendBtn'");
    view = finder.findRequiredView(source, com.melvirel.cartownegou.R.id.bottom_toolbar, "field 'mBottomToolbar'");
    target.mBottomToolbar = finder.castView(view, com.melvirel.cartownegou.R.id.bottom_toolbar, "field 'mBottomToolbar'");
  }

  /**
   * Nulls each view field that inject set, after the parent clears its own, so the activity keeps
   * no view references once reset has run.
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
    target.mIvPickimg = null;
    target.mEtMessage = null;
    target.mSendBtn = null;
    target.mBottomToolbar = null;
  }
}
