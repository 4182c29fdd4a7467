/*
 * Binds every view field of CompanyOpenCarroom_Step2Activity to its view by resource id for
 * ButterKnife, and clears those fields again. inject first lets BaseActivity$$ViewInjector bind
 * the inherited fields. It then looks up each view of this activity in source through the finder
 * and casts it to the field's declared type. reset follows the same order, clearing the base
 * fields first and then setting each field of this activity back to null. The activity calls
 * ButterKnife.inject(this) right after setContentView, so every id used here must exist in the
 * layout loaded at that point.
 */
package com.melvirel.cartownegou.activity.loginandregist;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;

/**
 * The bound on T lets the same injector serve the activity or any subclass of it, while the
 * superclass injector handles the fields declared in BaseActivity.
 */
public class CompanyOpenCarroom_Step2Activity$$ViewInjector<T extends com.melvirel.cartownegou.activity.loginandregist.CompanyOpenCarroom_Step2Activity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Runs before the local lookups so the inherited fields are bound as well; without it they
    // would stay null.
    super.inject(finder, target, source);

    // One scratch variable is reused for each lookup; only the typed field keeps the result.
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so a layout without this id stops the activity at startup instead of leaving a null field.
    // mForFocus is declared as a plain View, so no cast follows.
    view = finder.findRequiredView(source, R.id.for_focus, "field 'mForFocus'");
    target.mForFocus = view;
    view = finder.findRequiredView(source, R.id.company_username, "field 'mCompanyUsername'");
    // castView checks the found view against the field type and reports the same description on a
    // mismatch; a TextView field accepts any TextView subclass such as EditText or Button, but
    // would reject an ImageView under that id.
    target.mCompanyUsername = (TextView) finder.castView(view, R.id.company_username, "field 'mCompanyUsername'");
    view = finder.findRequiredView(source, R.id.et_company_username, "field 'mEtCompanyUsername'");
    target.mEtCompanyUsername = (EditText) finder.castView(view, R.id.et_company_username, "field 'mEtCompanyUsername'");
    view = finder.findRequiredView(source, R.id.company_fullname_tips, "field 'mCompanyFullnameTips'");
    target.mCompanyFullnameTips = (TextView) finder.castView(view, R.id.company_fullname_tips, "field 'mCompanyFullnameTips'");
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'mEtCompanyName'");
    target.mEtCompanyName = (EditText) finder.castView(view, R.id.et_company_name, "field 'mEtCompanyName'");
    view = finder.findRequiredView(source, R.id.password_tips_text, "field 'mPasswordTipsText'");
    target.mPasswordTipsText = (TextView) finder.castView(view, R.id.password_tips_text, "field 'mPasswordTipsText'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = (EditText) finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.btn_showpass, "field 'mBtnShowpass'");
    target.mBtnShowpass = (TextView) finder.castView(view, R.id.btn_showpass, "field 'mBtnShowpass'");
    view = finder.findRequiredView(source, R.id.zhizhao_tips_text, "field 'mZhizhaoTipsText'");
    target.mZhizhaoTipsText = (TextView) finder.castView(view, R.id.zhizhao_tips_text, "field 'mZhizhaoTipsText'");
    view = finder.findRequiredView(source, R.id.et_company_code, "field 'mEtCompanyCode'");
    target.mEtCompanyCode = (EditText) finder.castView(view, R.id.et_company_code, "field 'mEtCompanyCode'");
    view = finder.findRequiredView(source, R.id.invite_tips_text, "field 'mInviteTipsText'");
    target.mInviteTipsText = (TextView) finder.castView(view, R.id.invite_tips_text, "field 'mInviteTipsText'");
    view = finder.findRequiredView(source, R.id.et_invite_code, "field 'mEtInviteCode'");
    target.mEtInviteCode = (EditText) finder.castView(view, R.id.et_invite_code, "field 'mEtInviteCode'");
    view = finder.findRequiredView(source, R.id.zhizhaopic_tips_text, "field 'mZhizhaopicTipsText'");
    target.mZhizhaopicTipsText = (TextView) finder.castView(view, R.id.zhizhaopic_tips_text, "field 'mZhizhaopicTipsText'");
    view = finder.findRequiredView(source, R.id.zhizhao_fangli, "field 'mZhizhaoFangli'");
    target.mZhizhaoFangli = (TextView) finder.castView(view, R.id.zhizhao_fangli, "field 'mZhizhaoFangli'");
    view = finder.findRequiredView(source, R.id.zhizhao_img, "field 'mZhizhaoImg'");
    target.mZhizhaoImg = (ImageView) finder.castView(view, R.id.zhizhao_img, "field 'mZhizhaoImg'");
    view = finder.findRequiredView(source, R.id.shenfenzhengpic_tips_text, "field 'mShenfenzhengpicTipsText'");
    target.mShenfenzhengpicTipsText = (TextView) finder.castView(view, R.id.shenfenzhengpic_tips_text, "field 'mShenfenzhengpicTipsText'");
    view = finder.findRequiredView(source, R.id.shengfengzhen_fangli, "field 'mShengfengzhenFangli'");
    target.mShengfengzhenFangli = (TextView) finder.castView(view, R.id.shengfengzhen_fangli, "field 'mShengfengzhenFangli'");
    view = finder.findRequiredView(source, R.id.shengfenzheng_hold, "field 'mShengfenzhengHold'");
    target.mShengfenzhengHold = (ImageView) finder.castView(view, R.id.shengfenzheng_hold, "field 'mShengfenzhengHold'");
    view = finder.findRequiredView(source, R.id.shengfenzheng_forward, "field 'mShengfenzhengForward'");
    target.mShengfenzhengForward = (ImageView) finder.castView(view, R.id.shengfenzheng_forward, "field 'mShengfenzhengForward'");
    view = finder.findRequiredView(source, R.id.shengfenzheng_back, "field 'mShengfenzhengBack'");
    target.mShengfenzhengBack = (ImageView) finder.castView(view, R.id.shengfenzheng_back, "field 'mShengfenzhengBack'");
    view = finder.findRequiredView(source, R.id.company_reg_nextbtn, "field 'mCompanyRegNextbtn'");
    target.mCompanyRegNextbtn = (Button) finder.castView(view, R.id.company_reg_nextbtn, "field 'mCompanyRegNextbtn'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    // mRoot is the view the activity hands to the image picker sheet when it shows it.
    target.mRoot = (LinearLayout) finder.castView(view, R.id.root, "field 'mRoot'");
  }

  /**
   * Drops every view reference so the activity no longer holds the view tree after unbinding.
   */
  @Override public void reset(T target) {
    // Base fields are cleared first, matching the order used in inject.
    super.reset(target);

    target.mForFocus = null;
    target.mCompanyUsername = null;
    target.mEtCompanyUsername = null;
    target.mCompanyFullnameTips = null;
    target.mEtCompanyName = null;
    target.mPasswordTipsText = null;
    target.mEtPassword = null;
    target.mBtnShowpass = null;
    target.mZhizhaoTipsText = null;
    target.mEtCompanyCode = null;
    target.mInviteTipsText = null;
    target.mEtInviteCode = null;
    target.mZhizhaopicTipsText = null;
    target.mZhizhaoFangli = null;
    target.mZhizhaoImg = null;
    target.mShenfenzhengpicTipsText = null;
    target.mShengfengzhenFangli = null;
    target.mShengfenzhengHold = null;
    target.mShengfenzhengForward = null;
    target.mShengfenzhengBack = null;
    target.mCompanyRegNextbtn = null;
    target.mRoot = null;
  }
}
