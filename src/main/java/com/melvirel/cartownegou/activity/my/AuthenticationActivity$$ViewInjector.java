/*
 * Binds the views of an authentication screen's layout to fields of an AuthenticationActivity, and
 * later clears those fields again. inject first lets the base injector bind its own fields. It
 * then looks up each view by resource id in the source and stores it on the target, casting it to
 * the field's declared type where that type is narrower than View. reset mirrors inject field for
 * field, also deferring to the base class first. inject needs the layout holding these ids to be
 * in place already, and every field read after reset and before the next inject is null.
 */
package com.melvirel.cartownegou.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;

/**
 * Bounding T by AuthenticationActivity lets this code assign the target's fields directly. The
 * super calls reuse the base injector for the fields declared higher up.
 */
public class AuthenticationActivity$$ViewInjector<T extends AuthenticationActivity> extends BaseActivity$$ViewInjector<T> {
  /**
   * Each id goes through findRequiredView, so if any of these ids is absent from the source's view
   * hierarchy, injection stops with an exception at that id and the fields after it stay unset.
   * The quoted text names the field in that failure's message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling the parent first binds the base class fields before this class's fields. A failure
    // there stops before any field below is touched.
    super.inject(finder, target, source);

    // One scratch reference is reused for every lookup; only the assignment to the target keeps
    // each result.
    View view;
    // Like the two separator fields at the end, this field takes the found View as it is, with no
    // cast and so no type check.
    view = (View) finder.findRequiredView(source, R.id.for_fouce, "field 'mForFouce'");
    target.mForFouce = view;
    view = (View) finder.findRequiredView(source, R.id.mtv_authentication_account, "field 'mMtvAuthenticationAccount'");
    // castView converts the found View to the field's declared type. If the layout element has a
    // different class, it throws instead of storing the wrong object, and the repeated id and
    // field text go into that error.
    target.mMtvAuthenticationAccount = finder.castView(view, R.id.mtv_authentication_account, "field 'mMtvAuthenticationAccount'");
    view = (View) finder.findRequiredView(source, R.id.mtv_authentication_name, "field 'mMtvAuthenticationName'");
    target.mMtvAuthenticationName = finder.castView(view, R.id.mtv_authentication_name, "field 'mMtvAuthenticationName'");
    view = (View) finder.findRequiredView(source, R.id.mtv_authentication_number, "field 'mMtvAuthenticationNumber'");
    target.mMtvAuthenticationNumber = finder.castView(view, R.id.mtv_authentication_number, "field 'mMtvAuthenticationNumber'");
    view = (View) finder.findRequiredView(source, R.id.tv_zhizhao_pic, "field 'mTvZhizhaoPic'");
    target.mTvZhizhaoPic = finder.castView(view, R.id.tv_zhizhao_pic, "field 'mTvZhizhaoPic'");
    view = (View) finder.findRequiredView(source, R.id.zhizhao_arrow, "field 'mZhizhaoArrow'");
    target.mZhizhaoArrow = finder.castView(view, R.id.zhizhao_arrow, "field 'mZhizhaoArrow'");
    view = (View) finder.findRequiredView(source, R.id.iv_zhizhao_pic, "field 'mIvZhizhaoPic'");
    target.mIvZhizhaoPic = finder.castView(view, R.id.iv_zhizhao_pic, "field 'mIvZhizhaoPic'");
    view = (View) finder.findRequiredView(source, R.id.rl_zhizhao_pic, "field 'mRlZhizhaoPic'");
    target.mRlZhizhaoPic = finder.castView(view, R.id.rl_zhizhao_pic, "field 'mRlZhizhaoPic'");
    view = (View) finder.findRequiredView(source, R.id.tv_shenfenzheng_pic, "field 'mTvShenfenzhengPic'");
    target.mTvShenfenzhengPic = finder.castView(view, R.id.tv_shenfenzheng_pic, "field 'mTvShenfenzhengPic'");
    view = (View) finder.findRequiredView(source, R.id.shenfenzheng_arrow, "field 'mShenfenzhengArrow'");
    target.mShenfenzhengArrow = finder.castView(view, R.id.shenfenzheng_arrow, "field 'mShenfenzhengArrow'");
    view = (View) finder.findRequiredView(source, R.id.iv_shenfenzheng_back, "field 'mIvShenfenzhengBack'");
    target.mIvShenfenzhengBack = finder.castView(view, R.id.iv_shenfenzheng_back, "field 'mIvShenfenzhengBack'");
    view = (View) finder.findRequiredView(source, R.id.iv_shenfenzheng_forward, "field 'mIvShenfenzhengForward'");
    target.mIvShenfenzhengForward = finder.castView(view, R.id.iv_shenfenzheng_forward, "field 'mIvShenfenzhengForward'");
    view = (View) finder.findRequiredView(source, R.id.iv_shenfenzheng_hold, "field 'mIvShenfenzhengHold'");
    target.mIvShenfenzhengHold = finder.castView(view, R.id.iv_shenfenzheng_hold, "field 'mIvShenfenzhengHold'");
    view = (View) finder.findRequiredView(source, R.id.rl_shenfenzheng_pic, "field 'mRlShenfenzhengPic'");
    target.mRlShenfenzhengPic = finder.castView(view, R.id.rl_shenfenzheng_pic, "field 'mRlShenfenzhengPic'");
    view = (View) finder.findRequiredView(source, R.id.mtv_authentication_location, "field 'mMtvAuthenticationLocation'");
    target.mMtvAuthenticationLocation = finder.castView(view, R.id.mtv_authentication_location, "field 'mMtvAuthenticationLocation'");
    view = (View) finder.findRequiredView(source, R.id.mtv_authentication_location_detail, "field 'mMtvAuthenticationLocationDetail'");
    target.mMtvAuthenticationLocationDetail = finder.castView(view, R.id.mtv_authentication_location_detail, "field 'mMtvAuthenticationLocationDetail'");
    view = (View) finder.findRequiredView(source, R.id.mtv_authentication_link_name, "field 'mMtvAuthenticationLinkName'");
    target.mMtvAuthenticationLinkName = finder.castView(view, R.id.mtv_authentication_link_name, "field 'mMtvAuthenticationLinkName'");
    view = (View) finder.findRequiredView(source, R.id.mtv_authentication_link_phone, "field 'mMtvAuthenticationLinkPhone'");
    target.mMtvAuthenticationLinkPhone = finder.castView(view, R.id.mtv_authentication_link_phone, "field 'mMtvAuthenticationLinkPhone'");
    view = (View) finder.findRequiredView(source, R.id.mtv_authentication_link_qq, "field 'mMtvAuthenticationLinkQq'");
    target.mMtvAuthenticationLinkQq = finder.castView(view, R.id.mtv_authentication_link_qq, "field 'mMtvAuthenticationLinkQq'");
    view = (View) finder.findRequiredView(source, R.id.mtv_authentication_weixin, "field 'mMtvAuthenticationWeixin'");
    target.mMtvAuthenticationWeixin = finder.castView(view, R.id.mtv_authentication_weixin, "field 'mMtvAuthenticationWeixin'");
    view = (View) finder.findRequiredView(source, R.id.mtv_authentication_company_name, "field 'mMtvAuthenticationCompanyName'");
    target.mMtvAuthenticationCompanyName = finder.castView(view, R.id.mtv_authentication_company_name, "field 'mMtvAuthenticationCompanyName'");
    view = (View) finder.findRequiredView(source, R.id.mtv_authentication_company_type, "field 'mMtvAuthenticationCompanyType'");
    target.mMtvAuthenticationCompanyType = finder.castView(view, R.id.mtv_authentication_company_type, "field 'mMtvAuthenticationCompanyType'");
    view = (View) finder.findRequiredView(source, R.id.mtv_authentication_position, "field 'mMtvAuthenticationPosition'");
    target.mMtvAuthenticationPosition = finder.castView(view, R.id.mtv_authentication_position, "field 'mMtvAuthenticationPosition'");
    view = (View) finder.findRequiredView(source, R.id.tv_upload_card, "field 'mTvUploadCard'");
    target.mTvUploadCard = finder.castView(view, R.id.tv_upload_card, "field 'mTvUploadCard'");
    view = (View) finder.findRequiredView(source, R.id.card_arrow, "field 'mCardArrow'");
    target.mCardArrow = finder.castView(view, R.id.card_arrow, "field 'mCardArrow'");
    view = (View) finder.findRequiredView(source, R.id.iv_card_pic, "field 'mIvCardPic'");
    target.mIvCardPic = finder.castView(view, R.id.iv_card_pic, "field 'mIvCardPic'");
    view = (View) finder.findRequiredView(source, R.id.rl_upload_card, "field 'mRlUploadCard'");
    target.mRlUploadCard = finder.castView(view, R.id.rl_upload_card, "field 'mRlUploadCard'");
    view = (View) finder.findRequiredView(source, R.id.ll_authentication_bottom, "field 'mLlAuthenticationBottom'");
    target.mLlAuthenticationBottom = finder.castView(view, R.id.ll_authentication_bottom, "field 'mLlAuthenticationBottom'");
    view = (View) finder.findRequiredView(source, R.id.btn_update, "field 'mBtnUpdate'");
    target.mBtnUpdate = finder.castView(view, R.id.btn_update, "field 'mBtnUpdate'");
    // The progress, reload, no-data and loading views are bound in the same way as the form
    // fields. Nothing in this class shows or hides them, so their state is whatever the layout and
    // the activity set.
    view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = (View) finder.findRequiredView(source, R.id.reloadbtn, "field 'mReloadbtn'");
    target.mReloadbtn = finder.castView(view, R.id.reloadbtn, "field 'mReloadbtn'");
    view = (View) finder.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData'");
    target.mIvNoData = finder.castView(view, R.id.iv_no_data, "field 'mIvNoData'");
    view = (View) finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingview'");
    target.mLoadingview = finder.castView(view, R.id.loadingview, "field 'mLoadingview'");
    // Both separators are kept as plain View fields, so they skip the type check that castView
    // gives the other fields.
    view = (View) finder.findRequiredView(source, R.id.v_separator1, "field 'mVSeparator1'");
    target.mVSeparator1 = view;
    view = (View) finder.findRequiredView(source, R.id.v_separator2, "field 'mVSeparator2'");
    target.mVSeparator2 = view;
  }

  /**
   * Drops every reference that inject set, so the target no longer holds these views after the
   * call. Nothing is read here, so the order of the assignments has no effect.
   */
  @Override public void reset(T target) {
    // The base injector clears its own fields first, in the same order inject used to bind them.
    super.reset(target);

    // Each field bound in inject is nulled here, one for one. A field added to inject without a
    // matching line in reset would keep its view after reset.
    target.mForFouce = null;
    target.mMtvAuthenticationAccount = null;
    target.mMtvAuthenticationName = null;
    target.mMtvAuthenticationNumber = null;
    target.mTvZhizhaoPic = null;
    target.mZhizhaoArrow = null;
    target.mIvZhizhaoPic = null;
    target.mRlZhizhaoPic = null;
    target.mTvShenfenzhengPic = null;
    target.mShenfenzhengArrow = null;
    target.mIvShenfenzhengBack = null;
    target.mIvShenfenzhengForward = null;
    target.mIvShenfenzhengHold = null;
    target.mRlShenfenzhengPic = null;
    target.mMtvAuthenticationLocation = null;
    target.mMtvAuthenticationLocationDetail = null;
    target.mMtvAuthenticationLinkName = null;
    target.mMtvAuthenticationLinkPhone = null;
    target.mMtvAuthenticationLinkQq = null;
    target.mMtvAuthenticationWeixin = null;
    target.mMtvAuthenticationCompanyName = null;
    target.mMtvAuthenticationCompanyType = null;
    target.mMtvAuthenticationPosition = null;
    target.mTvUploadCard = null;
    target.mCardArrow = null;
    target.mIvCardPic = null;
    target.mRlUploadCard = null;
    target.mLlAuthenticationBottom = null;
    target.mBtnUpdate = null;
    target.mProgressBar = null;
    target.mReloadbtn = null;
    target.mIvNoData = null;
    target.mLoadingview = null;
    target.mVSeparator1 = null;
    target.mVSeparator2 = null;
  }
}
