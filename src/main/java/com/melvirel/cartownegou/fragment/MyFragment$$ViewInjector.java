/*
 * Binds MyFragment's view fields to the views in an inflated layout, and clears them again.
 * ButterKnife.inject(this, view) in MyFragment.initView leads to inject, which looks up each
 * resource ID in the given source, casts the view to the field's declared type and stores it on
 * the target. ButterKnife.reset(this) in MyFragment.onDestroy leads to reset, which sets the same
 * fields back to null. The fields must exist and be visible in this package for either method to
 * compile.
 */
package com.melvirel.cartownegou.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.view.MyTextItemView;

/**
 * The bound is T extends MyFragment, so a subclass of MyFragment can reuse this binder; only
 * fields declared on MyFragment are touched.
 */
public class MyFragment$$ViewInjector<T extends MyFragment> implements ButterKnife.Injector<T> {
  /**
   * Lookups run top to bottom, so if one ID is missing or has the wrong view type, an exception is
   * thrown there and the fields after it stay unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries each found view from findRequiredView
    // to castView.
    View view;
    // The quoted text names the field, so an error for a missing ID says which field could not be
    // bound.
    view = finder.findRequiredView(source, R.id.back_icon, "field 'mBackIcon'");
    // castView converts the found view to the field's type; the layout's view for back_icon must
    // be an ImageView, or binding fails here.
    target.mBackIcon = finder.castView(view, R.id.back_icon, "field 'mBackIcon'");
    view = finder.findRequiredView(source, R.id.leftbtn, "field 'mLeftbtn'");
    target.mLeftbtn = finder.castView(view, R.id.leftbtn, "field 'mLeftbtn'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.title_text, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.messageimg, "field 'mMessageimg'");
    target.mMessageimg = finder.castView(view, R.id.messageimg, "field 'mMessageimg'");
    view = finder.findRequiredView(source, R.id.rightbtn, "field 'mRightbtn'");
    target.mRightbtn = finder.castView(view, R.id.rightbtn, "field 'mRightbtn'");
    // title_bar is bound as a LinearLayout; MyFragment.initView sets its background colour.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_other_filtrate, "field 'mTvOtherFiltrate'");
    target.mTvOtherFiltrate = finder.castView(view, R.id.tv_other_filtrate, "field 'mTvOtherFiltrate'");
    view = finder.findRequiredView(source, R.id.iv_my_icon, "field 'mIvMyIcon'");
    target.mIvMyIcon = finder.castView(view, R.id.iv_my_icon, "field 'mIvMyIcon'");
    // rl_my_login is the header area whose click handler picks the account screen or the login
    // screen.
    view = finder.findRequiredView(source, R.id.rl_my_login, "field 'mRlMyLogin'");
    target.mRlMyLogin = finder.castView(view, R.id.rl_my_login, "field 'mRlMyLogin'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    // The search bar views are bound even though MyFragment's shown code never reads them, so the
    // layout must still contain all three IDs.
    view = finder.findRequiredView(source, R.id.et_searchbar, "field 'mEtSearchbar'");
    target.mEtSearchbar = finder.castView(view, R.id.et_searchbar, "field 'mEtSearchbar'");
    view = finder.findRequiredView(source, R.id.btn_clear_btn, "field 'mBtnClearBtn'");
    target.mBtnClearBtn = finder.castView(view, R.id.btn_clear_btn, "field 'mBtnClearBtn'");
    view = finder.findRequiredView(source, R.id.rl_searchbar, "field 'mRlSearchbar'");
    target.mRlSearchbar = finder.castView(view, R.id.rl_searchbar, "field 'mRlSearchbar'");
    view = finder.findRequiredView(source, R.id.rl_top_bar, "field 'mRlTopBar'");
    target.mRlTopBar = finder.castView(view, R.id.rl_top_bar, "field 'mRlTopBar'");
    // The four entries from tv_my_mine to tv_my_setting have the custom type MyTextItemView, so
    // the layout must use that class for them.
    view = finder.findRequiredView(source, R.id.tv_my_mine, "field 'mTvMyMine'");
    target.mTvMyMine = finder.castView(view, R.id.tv_my_mine, "field 'mTvMyMine'");
    view = finder.findRequiredView(source, R.id.tv_my_card, "field 'mTvMyCard'");
    target.mTvMyCard = finder.castView(view, R.id.tv_my_card, "field 'mTvMyCard'");
    view = finder.findRequiredView(source, R.id.tv_my_suggest, "field 'mTvMySuggest'");
    target.mTvMySuggest = finder.castView(view, R.id.tv_my_suggest, "field 'mTvMySuggest'");
    view = finder.findRequiredView(source, R.id.tv_my_setting, "field 'mTvMySetting'");
    target.mTvMySetting = finder.castView(view, R.id.tv_my_setting, "field 'mTvMySetting'");
    // Each counter comes in a pair: the TextView shows the number and the LinearLayout around it
    // takes the click.
    view = finder.findRequiredView(source, R.id.tv_my_collect, "field 'mTvMyCollect'");
    target.mTvMyCollect = finder.castView(view, R.id.tv_my_collect, "field 'mTvMyCollect'");
    view = finder.findRequiredView(source, R.id.ll_my_collect, "field 'mLlMyCollect'");
    target.mLlMyCollect = finder.castView(view, R.id.ll_my_collect, "field 'mLlMyCollect'");
    view = finder.findRequiredView(source, R.id.tv_my_browse, "field 'mTvMyBrowse'");
    target.mTvMyBrowse = finder.castView(view, R.id.tv_my_browse, "field 'mTvMyBrowse'");
    view = finder.findRequiredView(source, R.id.ll_my_browse, "field 'mLlMyBrowse'");
    target.mLlMyBrowse = finder.castView(view, R.id.ll_my_browse, "field 'mLlMyBrowse'");
    view = finder.findRequiredView(source, R.id.tv_my_attention, "field 'mTvMyAttention'");
    target.mTvMyAttention = finder.castView(view, R.id.tv_my_attention, "field 'mTvMyAttention'");
    view = finder.findRequiredView(source, R.id.ll_my_attention, "field 'mLlMyAttention'");
    target.mLlMyAttention = finder.castView(view, R.id.ll_my_attention, "field 'mLlMyAttention'");
    // tv_my_name holds either the user's name or the login prompt text that MyFragment sets.
    view = finder.findRequiredView(source, R.id.tv_my_name, "field 'mTvMyName'");
    target.mTvMyName = finder.castView(view, R.id.tv_my_name, "field 'mTvMyName'");
    // This arrow image is bound, but MyFragment's shown code never reads it.
    view = finder.findRequiredView(source, R.id.iv_header_right_arrow, "field 'mIvHeaderRightArrow'");
    target.mIvHeaderRightArrow = finder.castView(view, R.id.iv_header_right_arrow, "field 'mIvHeaderRightArrow'");
    view = finder.findRequiredView(source, R.id.tv_my_collect_name, "field 'mTvMyCollectName'");
    target.mTvMyCollectName = finder.castView(view, R.id.tv_my_collect_name, "field 'mTvMyCollectName'");
    view = finder.findRequiredView(source, R.id.tv_my_browse_name, "field 'mTvMyBrowseName'");
    target.mTvMyBrowseName = finder.castView(view, R.id.tv_my_browse_name, "field 'mTvMyBrowseName'");
    // The last binding; when it is reached, all 29 fields are set.
    view = finder.findRequiredView(source, R.id.tv_my_attention_name, "field 'mTvMyAttentionName'");
    target.mTvMyAttentionName = finder.castView(view, R.id.tv_my_attention_name, "field 'mTvMyAttentionName'");
  }

  /**
   * Sets all 29 fields that inject assigned to null, so the fragment no longer holds the destroyed
   * views; code running later must null-check before using them.
   */
  @Override public void reset(T target) {
    // The fields are cleared in the same order that inject binds them.
    target.mBackIcon = null;
    target.mLeftbtn = null;
    target.mTitleText = null;
    target.mMessageimg = null;
    target.mRightbtn = null;
    target.mTitleBar = null;
    target.mTvOtherFiltrate = null;
    target.mIvMyIcon = null;
    target.mRlMyLogin = null;
    target.mRoot = null;
    target.mEtSearchbar = null;
    target.mBtnClearBtn = null;
    target.mRlSearchbar = null;
    target.mRlTopBar = null;
    target.mTvMyMine = null;
    target.mTvMyCard = null;
    target.mTvMySuggest = null;
    target.mTvMySetting = null;
    target.mTvMyCollect = null;
    target.mLlMyCollect = null;
    target.mTvMyBrowse = null;
    target.mLlMyBrowse = null;
    target.mTvMyAttention = null;
    target.mLlMyAttention = null;
    target.mTvMyName = null;
    target.mIvHeaderRightArrow = null;
    target.mTvMyCollectName = null;
    target.mTvMyBrowseName = null;
    target.mTvMyAttentionName = null;
  }
}
