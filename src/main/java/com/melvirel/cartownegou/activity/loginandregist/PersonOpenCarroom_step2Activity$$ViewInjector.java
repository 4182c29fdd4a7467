/*
 * Binds each view field of the registration step-two activity to its view in the inflated layout,
 * then clears them again on reset. inject first lets the base-class binder fill its own fields.
 * Then, for each field, it asks the finder for the required view by id and casts it to the field's
 * declared type. The quoted "field '...'" text is the description the finder reports when an id is
 * absent or the view has the wrong type. reset mirrors inject: it runs the base reset and then
 * nulls the same fields, so the activity stops holding its views.
 */
package com.melvirel.cartownegou.activity.loginandregist;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;

/**
 * The bound on T lets this binder serve the activity and any subclass of it. Because fields are
 * assigned directly on target, they must stay non-private in the activity.
 */
public class PersonOpenCarroom_step2Activity$$ViewInjector<T extends PersonOpenCarroom_step2Activity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class's fields are filled before this class's, so base behaviour that depends on
    // them is ready by the time the activity's own fields are set.
    super.inject(finder, target, source);

    // One View local is reused for every field: each pair of lines finds the view by id, then
    // casts it into the typed field.
    View view;
    // mForFocus is declared as a plain View, so it is assigned without a cast, unlike every other
    // field here.
    view = finder.findRequiredView(source, R.id.for_focus, "field 'mForFocus'");
    target.mForFocus = view;
    view = finder.findRequiredView(source, R.id.tv_password_set, "field 'mTvPasswordSet'");
    target.mTvPasswordSet = finder.castView(view, R.id.tv_password_set, "field 'mTvPasswordSet'");
    view = finder.findRequiredView(source, R.id.et_password_set, "field 'mEtPasswordSet'");
    target.mEtPasswordSet = finder.castView(view, R.id.et_password_set, "field 'mEtPasswordSet'");
    view = finder.findRequiredView(source, R.id.tv_truename, "field 'mTvTruename'");
    target.mTvTruename = finder.castView(view, R.id.tv_truename, "field 'mTvTruename'");
    view = finder.findRequiredView(source, R.id.et_truename, "field 'mEtTruename'");
    target.mEtTruename = finder.castView(view, R.id.et_truename, "field 'mEtTruename'");
    view = finder.findRequiredView(source, R.id.tv_idcard, "field 'mTvIdcard'");
    target.mTvIdcard = finder.castView(view, R.id.tv_idcard, "field 'mTvIdcard'");
    view = finder.findRequiredView(source, R.id.et_idcard, "field 'mEtIdcard'");
    target.mEtIdcard = finder.castView(view, R.id.et_idcard, "field 'mEtIdcard'");
    view = finder.findRequiredView(source, R.id.tv_your_area, "field 'mTvYourArea'");
    target.mTvYourArea = finder.castView(view, R.id.tv_your_area, "field 'mTvYourArea'");
    view = finder.findRequiredView(source, R.id.et_select_area, "field 'mEtSelectArea'");
    target.mEtSelectArea = finder.castView(view, R.id.et_select_area, "field 'mEtSelectArea'");
    view = finder.findRequiredView(source, R.id.company_tips_text, "field 'mCompanyTipsText'");
    target.mCompanyTipsText = finder.castView(view, R.id.company_tips_text, "field 'mCompanyTipsText'");
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'mEtCompanyName'");
    target.mEtCompanyName = finder.castView(view, R.id.et_company_name, "field 'mEtCompanyName'");
    view = finder.findRequiredView(source, R.id.company_type_tip, "field 'mCompanyTypeTip'");
    target.mCompanyTypeTip = finder.castView(view, R.id.company_type_tip, "field 'mCompanyTypeTip'");
    view = finder.findRequiredView(source, R.id.et_company_type, "field 'mEtCompanyType'");
    target.mEtCompanyType = finder.castView(view, R.id.et_company_type, "field 'mEtCompanyType'");
    view = finder.findRequiredView(source, R.id.invite_tips_text, "field 'mInviteTipsText'");
    target.mInviteTipsText = finder.castView(view, R.id.invite_tips_text, "field 'mInviteTipsText'");
    view = finder.findRequiredView(source, R.id.et_invite_code, "field 'mEtInviteCode'");
    target.mEtInviteCode = finder.castView(view, R.id.et_invite_code, "field 'mEtInviteCode'");
    view = finder.findRequiredView(source, R.id.introduce_tips_text, "field 'mIntroduceTipsText'");
    target.mIntroduceTipsText = finder.castView(view, R.id.introduce_tips_text, "field 'mIntroduceTipsText'");
    view = finder.findRequiredView(source, R.id.et_introduce_code, "field 'mEtIntroduceCode'");
    target.mEtIntroduceCode = finder.castView(view, R.id.et_introduce_code, "field 'mEtIntroduceCode'");
    view = finder.findRequiredView(source, R.id.zhizhaopic_tips_text, "field 'mZhizhaopicTipsText'");
    target.mZhizhaopicTipsText = finder.castView(view, R.id.zhizhaopic_tips_text, "field 'mZhizhaopicTipsText'");
    view = finder.findRequiredView(source, R.id.tv_license_example, "field 'mTvLicenseExample'");
    target.mTvLicenseExample = finder.castView(view, R.id.tv_license_example, "field 'mTvLicenseExample'");
    view = finder.findRequiredView(source, R.id.zhizhao_img, "field 'mZhizhaoImg'");
    target.mZhizhaoImg = finder.castView(view, R.id.zhizhao_img, "field 'mZhizhaoImg'");
    view = finder.findRequiredView(source, R.id.tv_license_iv, "field 'mTvLicenseIv'");
    target.mTvLicenseIv = finder.castView(view, R.id.tv_license_iv, "field 'mTvLicenseIv'");
    view = finder.findRequiredView(source, R.id.tv_showpic, "field 'mTvShowpic'");
    target.mTvShowpic = finder.castView(view, R.id.tv_showpic, "field 'mTvShowpic'");
    view = finder.findRequiredView(source, R.id.tv_showpic_example, "field 'mTvShowpicExample'");
    target.mTvShowpicExample = finder.castView(view, R.id.tv_showpic_example, "field 'mTvShowpicExample'");
    view = finder.findRequiredView(source, R.id.tv_showpic_tip, "field 'mTvShowpicTip'");
    target.mTvShowpicTip = finder.castView(view, R.id.tv_showpic_tip, "field 'mTvShowpicTip'");
    // The four showcase image views are bound individually even though the activity also reaches
    // them by index as children of mRlPicShow. Both routes must point at the same views.
    view = finder.findRequiredView(source, R.id.iv_showpic, "field 'mIvShowpic'");
    target.mIvShowpic = finder.castView(view, R.id.iv_showpic, "field 'mIvShowpic'");
    view = finder.findRequiredView(source, R.id.iv_showpic2, "field 'mIvShowpic2'");
    target.mIvShowpic2 = finder.castView(view, R.id.iv_showpic2, "field 'mIvShowpic2'");
    view = finder.findRequiredView(source, R.id.iv_showpic3, "field 'mIvShowpic3'");
    target.mIvShowpic3 = finder.castView(view, R.id.iv_showpic3, "field 'mIvShowpic3'");
    view = finder.findRequiredView(source, R.id.iv_showpic4, "field 'mIvShowpic4'");
    target.mIvShowpic4 = finder.castView(view, R.id.iv_showpic4, "field 'mIvShowpic4'");
    view = finder.findRequiredView(source, R.id.rl_pic_show, "field 'mRlPicShow'");
    target.mRlPicShow = finder.castView(view, R.id.rl_pic_show, "field 'mRlPicShow'");
    view = finder.findRequiredView(source, R.id.shenfenzhengpic_tips_text, "field 'mShenfenzhengpicTipsText'");
    target.mShenfenzhengpicTipsText = finder.castView(view, R.id.shenfenzhengpic_tips_text, "field 'mShenfenzhengpicTipsText'");
    view = finder.findRequiredView(source, R.id.tv_id_example, "field 'mTvIdExample'");
    target.mTvIdExample = finder.castView(view, R.id.tv_id_example, "field 'mTvIdExample'");
    // These three image views are the ones checkInput requires to carry a file path in their
    // id-keyed tag.
    view = finder.findRequiredView(source, R.id.shengfenzheng_hold, "field 'mShengfenzhengHold'");
    target.mShengfenzhengHold = finder.castView(view, R.id.shengfenzheng_hold, "field 'mShengfenzhengHold'");
    view = finder.findRequiredView(source, R.id.shengfenzheng_forward, "field 'mShengfenzhengForward'");
    target.mShengfenzhengForward = finder.castView(view, R.id.shengfenzheng_forward, "field 'mShengfenzhengForward'");
    view = finder.findRequiredView(source, R.id.shengfenzheng_back, "field 'mShengfenzhengBack'");
    target.mShengfenzhengBack = finder.castView(view, R.id.shengfenzheng_back, "field 'mShengfenzhengBack'");
    view = finder.findRequiredView(source, R.id.btn_commit_regist, "field 'mBtnCommitRegist'");
    target.mBtnCommitRegist = finder.castView(view, R.id.btn_commit_regist, "field 'mBtnCommitRegist'");
    // mRoot is the anchor the activity shows its image-picker sheet in, so it must be bound like
    // the rest.
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
  }

  /**
   * After reset, any access to these fields before the next inject finds null.
   */
  @Override public void reset(T target) {
    super.reset(target);

    // This list must stay in step with inject: a field added there without a matching null here
    // keeps its view referenced after reset.
    target.mForFocus = null;
    target.mTvPasswordSet = null;
    target.mEtPasswordSet = null;
    target.mTvTruename = null;
    target.mEtTruename = null;
    target.mTvIdcard = null;
    target.mEtIdcard = null;
    target.mTvYourArea = null;
    target.mEtSelectArea = null;
    target.mCompanyTipsText = null;
    target.mEtCompanyName = null;
    target.mCompanyTypeTip = null;
    target.mEtCompanyType = null;
    target.mInviteTipsText = null;
    target.mEtInviteCode = null;
    target.mIntroduceTipsText = null;
    target.mEtIntroduceCode = null;
    target.mZhizhaopicTipsText = null;
    target.mTvLicenseExample = null;
    target.mZhizhaoImg = null;
    target.mTvLicenseIv = null;
    target.mTvShowpic = null;
    target.mTvShowpicExample = null;
    target.mTvShowpicTip = null;
    target.mIvShowpic = null;
    target.mIvShowpic2 = null;
    target.mIvShowpic3 = null;
    target.mIvShowpic4 = null;
    target.mRlPicShow = null;
    target.mShenfenzhengpicTipsText = null;
    target.mTvIdExample = null;
    target.mShengfenzhengHold = null;
    target.mShengfenzhengForward = null;
    target.mShengfenzhengBack = null;
    target.mBtnCommitRegist = null;
    target.mRoot = null;
  }
}
