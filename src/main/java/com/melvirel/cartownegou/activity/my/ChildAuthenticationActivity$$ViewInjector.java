/*
 * Binds the thirteen views of ChildAuthenticationActivity's layout to its fields and clears them
 * again. inject first lets the BaseActivity injector bind its own fields. It then looks up each id
 * in source through the finder and casts the found view to the field's declared type. reset
 * mirrors this: it calls the parent reset and nulls the same thirteen fields.
 * ButterKnife.inject(this) in the activity reaches inject, so the layout must already be set when
 * it runs.
 */
package com.melvirel.cartownegou.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;

/**
 * T is bounded by the activity type, so one binding serves the activity or any subclass, and
 * extending the base injector keeps the parent's fields bound as well.
 */
public class ChildAuthenticationActivity$$ViewInjector<T extends com.melvirel.cartownegou.activity.my.ChildAuthenticationActivity> extends com.melvirel.cartownegou.base.BaseActivity$$ViewInjector<T> {
  /**
   * For an activity target, ButterKnife passes the activity itself as source. Every id here is
   * required: if findRequiredView finds no view, it fails with the quoted field description
   * instead of leaving the field null.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Binds the BaseActivity fields before this class's own.
    super.inject(finder, target, source);

    // One reused local holds each found view between its lookup and its cast.
    View view;
    view = finder.findRequiredView(source, R.id.mtv_childauthentication_account, "field 'mMtvChildauthenticationAccount'");
    // castView casts to the field's declared type, MyTextItemView for these rows, so an id that
    // points at another view class fails here with the same description.
    target.mMtvChildauthenticationAccount = finder.castView(view, R.id.mtv_childauthentication_account, "field 'mMtvChildauthenticationAccount'");
    view = finder.findRequiredView(source, R.id.mtv_childauthentication_name, "field 'mMtvChildauthenticationName'");
    target.mMtvChildauthenticationName = finder.castView(view, R.id.mtv_childauthentication_name, "field 'mMtvChildauthenticationName'");
    view = finder.findRequiredView(source, R.id.mtv_childauthentication_company, "field 'mMtvChildauthenticationCompany'");
    target.mMtvChildauthenticationCompany = finder.castView(view, R.id.mtv_childauthentication_company, "field 'mMtvChildauthenticationCompany'");
    view = finder.findRequiredView(source, R.id.mtv_childauthentication_position, "field 'mMtvChildauthenticationPosition'");
    target.mMtvChildauthenticationPosition = finder.castView(view, R.id.mtv_childauthentication_position, "field 'mMtvChildauthenticationPosition'");
    view = finder.findRequiredView(source, R.id.mtv_childauthentication_linkphone, "field 'mMtvChildauthenticationLinkphone'");
    target.mMtvChildauthenticationLinkphone = finder.castView(view, R.id.mtv_childauthentication_linkphone, "field 'mMtvChildauthenticationLinkphone'");
    view = finder.findRequiredView(source, R.id.mtv_childauthentication_loginphone, "field 'mMtvChildauthenticationLoginphone'");
    target.mMtvChildauthenticationLoginphone = finder.castView(view, R.id.mtv_childauthentication_loginphone, "field 'mMtvChildauthenticationLoginphone'");
    view = finder.findRequiredView(source, R.id.mtv_childauthentication_location, "field 'mMtvChildauthenticationLocation'");
    target.mMtvChildauthenticationLocation = finder.castView(view, R.id.mtv_childauthentication_location, "field 'mMtvChildauthenticationLocation'");
    view = finder.findRequiredView(source, R.id.mtv_childauthentication_qq, "field 'mMtvChildauthenticationQq'");
    target.mMtvChildauthenticationQq = finder.castView(view, R.id.mtv_childauthentication_qq, "field 'mMtvChildauthenticationQq'");
    view = finder.findRequiredView(source, R.id.mtv_childauthentication_weixin, "field 'mMtvChildauthenticationWeixin'");
    target.mMtvChildauthenticationWeixin = finder.castView(view, R.id.mtv_childauthentication_weixin, "field 'mMtvChildauthenticationWeixin'");
    // The last four bindings are the ProgressBar, the reload Button, the no-data ImageView and the
    // loadingview RelativeLayout, each typed by its field declaration.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.reloadbtn, "field 'mReloadbtn'");
    target.mReloadbtn = finder.castView(view, R.id.reloadbtn, "field 'mReloadbtn'");
    view = finder.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData'");
    target.mIvNoData = finder.castView(view, R.id.iv_no_data, "field 'mIvNoData'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingview'");
    target.mLoadingview = finder.castView(view, R.id.loadingview, "field 'mLoadingview'");
  }

  /**
   * Drops the parent's references first, then these thirteen; after reset, any use of the fields
   * before the next inject sees null.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mMtvChildauthenticationAccount = null;
    target.mMtvChildauthenticationName = null;
    target.mMtvChildauthenticationCompany = null;
    target.mMtvChildauthenticationPosition = null;
    target.mMtvChildauthenticationLinkphone = null;
    target.mMtvChildauthenticationLoginphone = null;
    target.mMtvChildauthenticationLocation = null;
    target.mMtvChildauthenticationQq = null;
    target.mMtvChildauthenticationWeixin = null;
    target.mProgressBar = null;
    target.mReloadbtn = null;
    target.mIvNoData = null;
    target.mLoadingview = null;
  }
}
