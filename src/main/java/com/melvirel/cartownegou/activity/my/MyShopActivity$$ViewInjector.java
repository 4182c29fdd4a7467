/*
 * Binds the MyShopActivity view fields to views in its layout, and later clears them. inject lets
 * the base class bind its own fields first. It then looks up each of the eighteen ids in source
 * through the finder and casts each found view to its field's type. reset clears the same eighteen
 * fields after the base reset. The activity calls inject after setContentView, so the layout must
 * already be in place and every id must be present, or the lookup fails.
 */
package com.melvirel.cartownegou.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;
import com.melvirel.cartownegou.view.MyGridView;

/**
 * The type parameter lets this binder accept MyShopActivity or any subclass, while the base binder
 * handles the fields declared in BaseActivity.
 */
public class MyShopActivity$$ViewInjector<T extends MyShopActivity> extends BaseActivity$$ViewInjector<T> {
  /**
   * source is the object searched for views; it is the activity itself when bound through
   * ButterKnife.inject(this). The quoted field names only feed the error message when an id cannot
   * be found.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // Base fields are bound before this class's own, so the inherited fields are set as well by
    // the time inject returns.
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails instead of returning null. A layout missing this id therefore stops
    // the activity at bind time, rather than later through a null field.
    view = finder.findRequiredView(source, R.id.iv_my_icon, "field 'mIvMyIcon'");
    target.mIvMyIcon = finder.castView(view, R.id.iv_my_icon, "field 'mIvMyIcon'");
    view = finder.findRequiredView(source, R.id.iv_header_right_arrow, "field 'mIvHeaderRightArrow'");
    target.mIvHeaderRightArrow = finder.castView(view, R.id.iv_header_right_arrow, "field 'mIvHeaderRightArrow'");
    view = finder.findRequiredView(source, R.id.rl_my_login, "field 'mRlMyLogin'");
    target.mRlMyLogin = finder.castView(view, R.id.rl_my_login, "field 'mRlMyLogin'");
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
    // mRoot and mGvMyshopOptions are cast to the declared LinearLayout and MyGridView types; a
    // view of another class under that id makes castView fail.
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.gv_myshop_options, "field 'mGvMyshopOptions'");
    target.mGvMyshopOptions = finder.castView(view, R.id.gv_myshop_options, "field 'mGvMyshopOptions'");
    view = finder.findRequiredView(source, R.id.tv_myshop_preview, "field 'mTvMyshopPreview'");
    target.mTvMyshopPreview = finder.castView(view, R.id.tv_myshop_preview, "field 'mTvMyshopPreview'");
    view = finder.findRequiredView(source, R.id.tv_myshop_copylink, "field 'mTvMyshopCopylink'");
    target.mTvMyshopCopylink = finder.castView(view, R.id.tv_myshop_copylink, "field 'mTvMyshopCopylink'");
    view = finder.findRequiredView(source, R.id.tv_myshop_share, "field 'mTvMyshopShare'");
    target.mTvMyshopShare = finder.castView(view, R.id.tv_myshop_share, "field 'mTvMyshopShare'");
    view = finder.findRequiredView(source, R.id.tv_my_name, "field 'mTvMyName'");
    target.mTvMyName = finder.castView(view, R.id.tv_my_name, "field 'mTvMyName'");
    view = finder.findRequiredView(source, R.id.tv_my_collect_name, "field 'mTvMyCollectName'");
    target.mTvMyCollectName = finder.castView(view, R.id.tv_my_collect_name, "field 'mTvMyCollectName'");
    view = finder.findRequiredView(source, R.id.tv_my_browse_name, "field 'mTvMyBrowseName'");
    target.mTvMyBrowseName = finder.castView(view, R.id.tv_my_browse_name, "field 'mTvMyBrowseName'");
    view = finder.findRequiredView(source, R.id.tv_my_attention_name, "field 'mTvMyAttentionName'");
    target.mTvMyAttentionName = finder.castView(view, R.id.tv_my_attention_name, "field 'mTvMyAttentionName'");
  }

  /**
   * Clears every field set by inject, so the activity no longer holds references to its views. The
   * base fields are cleared first by the super call.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mIvMyIcon = null;
    target.mIvHeaderRightArrow = null;
    target.mRlMyLogin = null;
    target.mTvMyCollect = null;
    target.mLlMyCollect = null;
    target.mTvMyBrowse = null;
    target.mLlMyBrowse = null;
    target.mTvMyAttention = null;
    target.mLlMyAttention = null;
    target.mRoot = null;
    target.mGvMyshopOptions = null;
    target.mTvMyshopPreview = null;
    target.mTvMyshopCopylink = null;
    target.mTvMyshopShare = null;
    target.mTvMyName = null;
    target.mTvMyCollectName = null;
    target.mTvMyBrowseName = null;
    target.mTvMyAttentionName = null;
  }
}
