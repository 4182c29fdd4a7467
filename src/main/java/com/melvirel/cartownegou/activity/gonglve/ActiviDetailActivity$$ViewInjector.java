/*
 * Binds the views of ActiviDetailActivity's layout to that activity's fields, and releases them
 * again. inject first lets the parent injector bind the BaseActivity fields. It then looks up each
 * of the 27 views by resource ID in source and casts it to the type of its field. reset also calls
 * the parent first, then sets the same 27 fields to null, so inject and reset must list the same
 * fields.
 */
package com.melvirel.cartownegou.activity.gonglve;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;
import com.melvirel.cartownegou.view.MyListView;

/**
 * T is bounded by ActiviDetailActivity, so any subclass of it can be injected. Extending the
 * BaseActivity injector is what lets super.inject and super.reset handle the inherited fields.
 */
public class ActiviDetailActivity$$ViewInjector<T extends ActiviDetailActivity> extends BaseActivity$$ViewInjector<T> {
  /**
   * source is the object the views are searched in, here the activity itself. Its layout must
   * already be set when this runs, or every required lookup fails.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The parent runs first, so the base fields exist before any activity code that uses them.
    super.inject(finder, target, source);

    // One local is reused for every lookup, and each value is overwritten right after its cast.
    View view;
    // findRequiredView throws instead of returning null when the ID is absent, and names the field
    // from this description string. So every ID below must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.rl_top_bar, "field 'mRlTopBar'");
    // castView checks the view against the field's declared type and reports a mismatch with the
    // same description, so the layout's widget types must match the fields.
    target.mRlTopBar = (RelativeLayout) finder.castView(view, R.id.rl_top_bar, "field 'mRlTopBar'");
    view = finder.findRequiredView(source, R.id.tv_detail_title, "field 'mTvDetailTitle'");
    target.mTvDetailTitle = (TextView) finder.castView(view, R.id.tv_detail_title, "field 'mTvDetailTitle'");
    view = finder.findRequiredView(source, R.id.tv_detail_time, "field 'mTvDetailTime'");
    target.mTvDetailTime = (TextView) finder.castView(view, R.id.tv_detail_time, "field 'mTvDetailTime'");
    view = finder.findRequiredView(source, R.id.tv_detail_msg, "field 'mTvDetailMsg'");
    target.mTvDetailMsg = (TextView) finder.castView(view, R.id.tv_detail_msg, "field 'mTvDetailMsg'");
    view = finder.findRequiredView(source, R.id.lv_activi_detail, "field 'mLvActiviDetail'");
    // The layout must declare the custom MyListView class at this ID, not a plain ListView, or the
    // cast fails.
    target.mLvActiviDetail = (MyListView) finder.castView(view, R.id.lv_activi_detail, "field 'mLvActiviDetail'");
    view = finder.findRequiredView(source, R.id.tv_detail_comname, "field 'mTvDetailComname'");
    target.mTvDetailComname = (TextView) finder.castView(view, R.id.tv_detail_comname, "field 'mTvDetailComname'");
    view = finder.findRequiredView(source, R.id.tv_detail_area, "field 'mTvDetailArea'");
    target.mTvDetailArea = (TextView) finder.castView(view, R.id.tv_detail_area, "field 'mTvDetailArea'");
    view = finder.findRequiredView(source, R.id.tv_detail_linkman, "field 'mTvDetailLinkman'");
    target.mTvDetailLinkman = (TextView) finder.castView(view, R.id.tv_detail_linkman, "field 'mTvDetailLinkman'");
    view = finder.findRequiredView(source, R.id.tv_detail_linkphone, "field 'mTvDetailLinkphone'");
    target.mTvDetailLinkphone = (TextView) finder.castView(view, R.id.tv_detail_linkphone, "field 'mTvDetailLinkphone'");
    view = finder.findRequiredView(source, R.id.ll_cardetail_bottom_container, "field 'mLlCardetailBottomContainer'");
    target.mLlCardetailBottomContainer = (LinearLayout) finder.castView(view, R.id.ll_cardetail_bottom_container, "field 'mLlCardetailBottomContainer'");
    view = finder.findRequiredView(source, R.id.sv, "field 'mSv'");
    target.mSv = (ScrollView) finder.castView(view, R.id.sv, "field 'mSv'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.reloadbtn, "field 'mReloadbtn'");
    target.mReloadbtn = (Button) finder.castView(view, R.id.reloadbtn, "field 'mReloadbtn'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingview'");
    // The loading overlay bound here is the one that is hidden once preview data or a server
    // response arrives.
    target.mLoadingview = (RelativeLayout) finder.castView(view, R.id.loadingview, "field 'mLoadingview'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    target.mBottomLayout = (RelativeLayout) finder.castView(view, R.id.bottom_layout, "field 'mBottomLayout'");
    view = finder.findRequiredView(source, R.id.btn_bottombar_delete, "field 'mBtnBottombarDelete'");
    target.mBtnBottombarDelete = (Button) finder.castView(view, R.id.btn_bottombar_delete, "field 'mBtnBottombarDelete'");
    view = finder.findRequiredView(source, R.id.btn_bottombar_refresh, "field 'mBtnBottombarRefresh'");
    target.mBtnBottombarRefresh = (Button) finder.castView(view, R.id.btn_bottombar_refresh, "field 'mBtnBottombarRefresh'");
    view = finder.findRequiredView(source, R.id.btn_bottombar_allchecked, "field 'mBtnBottombarAllchecked'");
    target.mBtnBottombarAllchecked = (Button) finder.castView(view, R.id.btn_bottombar_allchecked, "field 'mBtnBottombarAllchecked'");
    view = finder.findRequiredView(source, R.id.bottom_toolbar, "field 'mBottomToolbar'");
    target.mBottomToolbar = (LinearLayout) finder.castView(view, R.id.bottom_toolbar, "field 'mBottomToolbar'");
    view = finder.findRequiredView(source, R.id.bottom_layout_modi, "field 'mBottomLayoutModi'");
    target.mBottomLayoutModi = (LinearLayout) finder.castView(view, R.id.bottom_layout_modi, "field 'mBottomLayoutModi'");
    view = finder.findRequiredView(source, R.id.iv_detail_icon, "field 'mIvDetailIcon'");
    target.mIvDetailIcon = (ImageView) finder.castView(view, R.id.iv_detail_icon, "field 'mIvDetailIcon'");
    view = finder.findRequiredView(source, R.id.tv_detail_username, "field 'mTvDetailUsername'");
    target.mTvDetailUsername = (TextView) finder.castView(view, R.id.tv_detail_username, "field 'mTvDetailUsername'");
    view = finder.findRequiredView(source, R.id.tv_experiense, "field 'mTvExperiense'");
    target.mTvExperiense = (TextView) finder.castView(view, R.id.tv_experiense, "field 'mTvExperiense'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.tv_into_exhibition, "field 'mTvIntoExhibition'");
    target.mTvIntoExhibition = (TextView) finder.castView(view, R.id.tv_into_exhibition, "field 'mTvIntoExhibition'");
    view = finder.findRequiredView(source, R.id.iv_right_arrow, "field 'mIvRightArrow'");
    target.mIvRightArrow = (ImageView) finder.castView(view, R.id.iv_right_arrow, "field 'mIvRightArrow'");
    view = finder.findRequiredView(source, R.id.rl_carmarket_into_store, "field 'mRlCarmarketIntoStore'");
    // This is the last binding. Any new field needs a pair of lines here and a matching null
    // assignment in reset.
    target.mRlCarmarketIntoStore = (RelativeLayout) finder.castView(view, R.id.rl_carmarket_into_store, "field 'mRlCarmarketIntoStore'");
  }

  /**
   * Drops every view reference the activity holds, mirroring inject field for field.
   */
  @Override public void reset(T target) {
    // The parent clears the inherited fields before this class clears its own.
    super.reset(target);

    target.mRlTopBar = null;
    target.mTvDetailTitle = null;
    target.mTvDetailTime = null;
    target.mTvDetailMsg = null;
    target.mLvActiviDetail = null;
    target.mTvDetailComname = null;
    target.mTvDetailArea = null;
    target.mTvDetailLinkman = null;
    target.mTvDetailLinkphone = null;
    target.mLlCardetailBottomContainer = null;
    target.mSv = null;
    target.mProgressBar = null;
    target.mReloadbtn = null;
    target.mLoadingview = null;
    target.mBottomLayout = null;
    target.mBtnBottombarDelete = null;
    target.mBtnBottombarRefresh = null;
    target.mBtnBottombarAllchecked = null;
    target.mBottomToolbar = null;
    target.mBottomLayoutModi = null;
    target.mIvDetailIcon = null;
    target.mTvDetailUsername = null;
    target.mTvExperiense = null;
    target.mTvCount = null;
    target.mTvIntoExhibition = null;
    target.mIvRightArrow = null;
    target.mRlCarmarketIntoStore = null;
  }
}
