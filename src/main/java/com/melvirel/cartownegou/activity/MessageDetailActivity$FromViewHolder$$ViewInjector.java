/*
 * Binds the eight views of one row showing the other party's message onto a FromViewHolder. inject
 * finds each id inside the row view passed as source and assigns it, and reset sets the same eight
 * fields back to null. FromViewHolder calls ButterKnife.inject(this, itemView) in its constructor,
 * so message_from_layout_item must contain every id used here.
 */
package com.melvirel.cartownegou.activity;

import android.view.View;

import butterknife.ButterKnife;

public class MessageDetailActivity$FromViewHolder$$ViewInjector<T extends com.melvirel.cartownegou.activity.MessageDetailActivity.FromViewHolder> implements ButterKnife.Injector<T> {
  /**
   * castView converts each found view to the field's declared type and names the field if the type
   * does not match; findRequiredView names it if the id is missing.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.melvirel.cartownegou.R.id.tv_sendtime, "field 'tvSendtime'");
    target.tvSendtime = finder.castView(view, com.melvirel.cartownegou.R.id.tv_sendtime, "field 'tvSendtime'");
    view = finder.findRequiredView(source, com.melvirel.cartownegou.R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, com.melvirel.cartownegou.R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, com.melvirel.cartownegou.R.id.iv_fail, "field 'ivFail'");
    target.ivFail = finder.castView(view, com.melvirel.cartownegou.R.id.iv_fail, "field 'ivFail'");
    view = finder.findRequiredView(source, com.melvirel.cartownegou.R.id.item_progressBar, "field 'itemProgressBar'");
    target.itemProgressBar = finder.castView(view, com.melvirel.cartownegou.R.id.item_progressBar, "field 'itemProgressBar'");
    view = finder.findRequiredView(source, com.melvirel.cartownegou.R.id.progressBar_item, "field 'progressBarItem'");
    target.progressBarItem = finder.castView(view, com.melvirel.cartownegou.R.id.progressBar_item, "field 'progressBarItem'");
    view = finder.findRequiredView(source, com.melvirel.cartownegou.R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, com.melvirel.cartownegou.R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, com.melvirel.cartownegou.R.id.tv_content_msg, "field 'tvContentMsg'");
    target.tvContentMsg = finder.castView(view, com.melvirel.cartownegou.R.id.tv_content_msg, "field 'tvContentMsg'");
    // mVSperator is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, com.melvirel.cartownegou.R.id.v_separator, "field 'mVSperator'");
    target.mVSperator = view;
  }

  @Override public void reset(T target) {
    target.tvSendtime = null;
    target.ivIcon = null;
    target.ivFail = null;
    target.itemProgressBar = null;
    target.progressBarItem = null;
    target.ivImg = null;
    target.tvContentMsg = null;
    target.mVSperator = null;
  }
}
