/*
 * Binds views from a layout to the activity's fields, and clears those fields again. inject first
 * lets the base injector bind its own fields. It then looks up each view by resource id in the
 * given source through the finder, and casts it to the type of the field it is stored in. reset
 * follows the same order: it calls the base reset, then sets every field bound here to null.
 * inject needs the layout to exist in source already, and reset belongs after the views are no
 * longer needed.
 */
package com.melvirel.cartownegou.activity.loginandregist;

import android.support.v7.widget.AppCompatCheckBox;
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
 * The type bound lets the field assignments below reach the activity's fields, and still accepts
 * any subclass of that activity as the target.
 */
public class CompanyOpenCarroom_Setp3Activity$$ViewInjector<T extends CompanyOpenCarroom_Setp3Activity> extends BaseActivity$$ViewInjector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Base fields are bound before anything else, so if a lookup fails there, no field of this
    // class has been assigned yet.
    super.inject(finder, target, source);

    // Holds each looked-up view only until it is cast and stored, and is reused for every field
    // below.
    View view;
    // findRequiredView fails when no view with this id exists in source. The quoted field
    // description goes into that error, so the broken binding can be traced. castView likewise
    // reports a view whose class does not match the field's type.
    view = finder.findRequiredView(source, R.id.shangpu_tips_text_mustiput, "field 'mShangpuTipsTextMustiput'");
    target.mShangpuTipsTextMustiput = finder.castView(view, R.id.shangpu_tips_text_mustiput, "field 'mShangpuTipsTextMustiput'");
    view = finder.findRequiredView(source, R.id.et_cat_type, "field 'mEtCatType'");
    target.mEtCatType = finder.castView(view, R.id.et_cat_type, "field 'mEtCatType'");
    view = finder.findRequiredView(source, R.id.et_shop_info, "field 'mEtShopInfo'");
    target.mEtShopInfo = finder.castView(view, R.id.et_shop_info, "field 'mEtShopInfo'");
    view = finder.findRequiredView(source, R.id.mentoupic_tips_text, "field 'mMentoupicTipsText'");
    target.mMentoupicTipsText = finder.castView(view, R.id.mentoupic_tips_text, "field 'mMentoupicTipsText'");
    view = finder.findRequiredView(source, R.id.mentou_logo_img, "field 'mMentouLogoImg'");
    target.mMentouLogoImg = finder.castView(view, R.id.mentou_logo_img, "field 'mMentouLogoImg'");
    view = finder.findRequiredView(source, R.id.mendian_img, "field 'mMendianImg'");
    target.mMendianImg = finder.castView(view, R.id.mendian_img, "field 'mMendianImg'");
    view = finder.findRequiredView(source, R.id.mendian_img2, "field 'mMendianImg2'");
    target.mMendianImg2 = finder.castView(view, R.id.mendian_img2, "field 'mMendianImg2'");
    view = finder.findRequiredView(source, R.id.mendian_img3, "field 'mMendianImg3'");
    target.mMendianImg3 = finder.castView(view, R.id.mendian_img3, "field 'mMendianImg3'");
    view = finder.findRequiredView(source, R.id.mendian_img4, "field 'mMendianImg4'");
    target.mMendianImg4 = finder.castView(view, R.id.mendian_img4, "field 'mMendianImg4'");
    view = finder.findRequiredView(source, R.id.mendian_content, "field 'mMendianContent'");
    target.mMendianContent = finder.castView(view, R.id.mendian_content, "field 'mMendianContent'");
    // Field names are paired with resource ids of the same spelling. Renaming one side means
    // updating both the id and the description string here.
    view = finder.findRequiredView(source, R.id.loaction_tips, "field 'mLoactionTips'");
    target.mLoactionTips = finder.castView(view, R.id.loaction_tips, "field 'mLoactionTips'");
    view = finder.findRequiredView(source, R.id.et_loaction_selected, "field 'mEtLoactionSelected'");
    target.mEtLoactionSelected = finder.castView(view, R.id.et_loaction_selected, "field 'mEtLoactionSelected'");
    view = finder.findRequiredView(source, R.id.zhizhaopic_tips_text, "field 'mZhizhaopicTipsText'");
    target.mZhizhaopicTipsText = finder.castView(view, R.id.zhizhaopic_tips_text, "field 'mZhizhaopicTipsText'");
    view = finder.findRequiredView(source, R.id.et_detail_address, "field 'mEtDetailAddress'");
    target.mEtDetailAddress = finder.castView(view, R.id.et_detail_address, "field 'mEtDetailAddress'");
    view = finder.findRequiredView(source, R.id.company_connect_name, "field 'mCompanyConnectName'");
    target.mCompanyConnectName = finder.castView(view, R.id.company_connect_name, "field 'mCompanyConnectName'");
    view = finder.findRequiredView(source, R.id.et_connect_name, "field 'mEtConnectName'");
    target.mEtConnectName = finder.castView(view, R.id.et_connect_name, "field 'mEtConnectName'");
    view = finder.findRequiredView(source, R.id.company_connect_phone, "field 'mCompanyConnectPhone'");
    target.mCompanyConnectPhone = finder.castView(view, R.id.company_connect_phone, "field 'mCompanyConnectPhone'");
    view = finder.findRequiredView(source, R.id.et_connect_phone, "field 'mEtConnectPhone'");
    target.mEtConnectPhone = finder.castView(view, R.id.et_connect_phone, "field 'mEtConnectPhone'");
    // The checkbox, agreement text and commit button are bound like the other views. Nothing in
    // this class attaches click or change listeners to them.
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox'");
    target.mCheckbox = finder.castView(view, R.id.checkbox, "field 'mCheckbox'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement'");
    target.mTvAgreement = finder.castView(view, R.id.tv_agreement, "field 'mTvAgreement'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    // The root view is looked up last, but order among these lookups does not matter, since each
    // one resolves its own id against the same source.
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
  }

  @Override
  public void reset(T target) {
    // The base reset runs before this class clears its own fields, matching the base-first order
    // of inject.
    super.reset(target);

    // Each field bound in inject is nulled here, so the activity stops referencing those views
    // after reset. A field added to inject but not here would keep its view referenced.
    target.mShangpuTipsTextMustiput = null;
    target.mEtCatType = null;
    target.mEtShopInfo = null;
    target.mMentoupicTipsText = null;
    target.mMentouLogoImg = null;
    target.mMendianImg = null;
    target.mMendianImg2 = null;
    target.mMendianImg3 = null;
    target.mMendianImg4 = null;
    target.mMendianContent = null;
    target.mLoactionTips = null;
    target.mEtLoactionSelected = null;
    target.mZhizhaopicTipsText = null;
    target.mEtDetailAddress = null;
    target.mCompanyConnectName = null;
    target.mEtConnectName = null;
    target.mCompanyConnectPhone = null;
    target.mEtConnectPhone = null;
    target.mCheckbox = null;
    target.mTvAgreement = null;
    target.mBtnCommit = null;
    target.mRoot = null;
  }
}
