/*
 * Binds the views of the company password-recovery screen to the activity's fields, and releases
 * them again. inject first runs the parent binder so base-class fields are set. It then finds each
 * required view by resource id in the source and casts it to the field's declared type. reset also
 * calls the parent first, then sets the same fields to null. The two methods must stay in step:
 * each of the 22 fields assigned in inject is nulled in reset. Each lookup gets a description
 * naming its field, so a missing view or a wrong type reports which field failed.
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
 * Generic over T so the same binder serves the activity and any subclass of it, while the parent
 * binder fills fields declared on the base activity.
 */
public class CompanyFindPasswordActivity$$ViewInjector<T extends CompanyFindPasswordActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent fields are bound first; if a parent view is missing, the lookup fails before any
    // field here is touched.
    super.inject(finder, target, source);
    View view;
    // findRequiredView fails with the given description when the id is not in the layout, so a
    // layout lacking this view stops inject here instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.company_username, "field 'mCompanyUsername'");
    // castView converts to the type of the field it is assigned to, here TextView, and uses the
    // same id and description if the cast fails.
    target.mCompanyUsername = finder.castView(view, R.id.company_username, "field 'mCompanyUsername'");
    view = finder.findRequiredView(source, R.id.et_company_acount, "field 'mEtCompanyAcount'");
    target.mEtCompanyAcount = finder.castView(view, R.id.et_company_acount, "field 'mEtCompanyAcount'");
    view = finder.findRequiredView(source, R.id.company_fullname_tips, "field 'mCompanyFullnameTips'");
    target.mCompanyFullnameTips = finder.castView(view, R.id.company_fullname_tips, "field 'mCompanyFullnameTips'");
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'mEtCompanyName'");
    target.mEtCompanyName = finder.castView(view, R.id.et_company_name, "field 'mEtCompanyName'");
    view = finder.findRequiredView(source, R.id.password_tips_text, "field 'mPasswordTipsText'");
    target.mPasswordTipsText = finder.castView(view, R.id.password_tips_text, "field 'mPasswordTipsText'");
    view = finder.findRequiredView(source, R.id.et_company_license, "field 'mEtCompanyLicense'");
    target.mEtCompanyLicense = finder.castView(view, R.id.et_company_license, "field 'mEtCompanyLicense'");
    view = finder.findRequiredView(source, R.id.zhizhaopic_tips_text, "field 'mZhizhaopicTipsText'");
    target.mZhizhaopicTipsText = finder.castView(view, R.id.zhizhaopic_tips_text, "field 'mZhizhaopicTipsText'");
    view = finder.findRequiredView(source, R.id.tv_license_example, "field 'mTvLicenseExample'");
    target.mTvLicenseExample = finder.castView(view, R.id.tv_license_example, "field 'mTvLicenseExample'");
    view = finder.findRequiredView(source, R.id.zhizhao_img, "field 'mZhizhaoImg'");
    target.mZhizhaoImg = finder.castView(view, R.id.zhizhao_img, "field 'mZhizhaoImg'");
    view = finder.findRequiredView(source, R.id.shenfenzhengpic_tips_text, "field 'mShenfenzhengpicTipsText'");
    target.mShenfenzhengpicTipsText = finder.castView(view, R.id.shenfenzhengpic_tips_text, "field 'mShenfenzhengpicTipsText'");
    view = finder.findRequiredView(source, R.id.tv_id_example, "field 'mTvIdExample'");
    target.mTvIdExample = finder.castView(view, R.id.tv_id_example, "field 'mTvIdExample'");
    view = finder.findRequiredView(source, R.id.shengfenzheng_hold, "field 'mShengfenzhengHold'");
    target.mShengfenzhengHold = finder.castView(view, R.id.shengfenzheng_hold, "field 'mShengfenzhengHold'");
    view = finder.findRequiredView(source, R.id.shengfenzheng_forward, "field 'mShengfenzhengForward'");
    target.mShengfenzhengForward = finder.castView(view, R.id.shengfenzheng_forward, "field 'mShengfenzhengForward'");
    view = finder.findRequiredView(source, R.id.shengfenzheng_back, "field 'mShengfenzhengBack'");
    target.mShengfenzhengBack = finder.castView(view, R.id.shengfenzheng_back, "field 'mShengfenzhengBack'");
    view = finder.findRequiredView(source, R.id.tv_power_attorney, "field 'mTvPowerAttorney'");
    target.mTvPowerAttorney = finder.castView(view, R.id.tv_power_attorney, "field 'mTvPowerAttorney'");
    view = finder.findRequiredView(source, R.id.tv_power_example, "field 'mTvPowerExample'");
    target.mTvPowerExample = finder.castView(view, R.id.tv_power_example, "field 'mTvPowerExample'");
    view = finder.findRequiredView(source, R.id.power_img, "field 'mPowerImg'");
    target.mPowerImg = finder.castView(view, R.id.power_img, "field 'mPowerImg'");
    // The submit button is bound like the other views; the activity attaches its click listener
    // after inject has run.
    view = finder.findRequiredView(source, R.id.company_commit_nextbtn, "field 'mCompanyCommitNextbtn'");
    target.mCompanyCommitNextbtn = finder.castView(view, R.id.company_commit_nextbtn, "field 'mCompanyCommitNextbtn'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'mTvService'");
    target.mTvService = finder.castView(view, R.id.tv_service, "field 'mTvService'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    // The focus holder is only a plain View, so it is assigned directly without a cast.
    view = finder.findRequiredView(source, R.id.for_focus, "field 'mForFocus'");
    target.mForFocus = view;
  }

  /**
   * Undoes inject by dropping every view reference, so the activity no longer holds on to its view
   * tree once the views are released.
   */
  @Override public void reset(T target) {
    // Parent fields are cleared first, in the same order inject uses.
    super.reset(target);
    target.mCompanyUsername = null;
    target.mEtCompanyAcount = null;
    target.mCompanyFullnameTips = null;
    target.mEtCompanyName = null;
    target.mPasswordTipsText = null;
    target.mEtCompanyLicense = null;
    target.mZhizhaopicTipsText = null;
    target.mTvLicenseExample = null;
    target.mZhizhaoImg = null;
    target.mShenfenzhengpicTipsText = null;
    target.mTvIdExample = null;
    target.mShengfenzhengHold = null;
    target.mShengfenzhengForward = null;
    target.mShengfenzhengBack = null;
    target.mTvPowerAttorney = null;
    target.mTvPowerExample = null;
    target.mPowerImg = null;
    target.mCompanyCommitNextbtn = null;
    target.mTvService = null;
    target.mTvPhone = null;
    target.mRoot = null;
    target.mForFocus = null;
  }
}
