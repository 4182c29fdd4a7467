package com.melvirel.cartownegou.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;

/**
 * Binds the settings views after the base class binding; every id must exist in activity_setting.
 */
public class SettingActivity$$ViewInjector<T extends com.melvirel.cartownegou.activity.my.SettingActivity>
    extends BaseActivity$$ViewInjector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // A missing id makes findRequiredView fail and name the field in its message.
    view = finder.findRequiredView(source, R.id.tv_setting_clean, "field 'mTvSettingClean'");
    target.mTvSettingClean =
        finder.castView(view, R.id.tv_setting_clean, "field 'mTvSettingClean'");
    view = finder.findRequiredView(source, R.id.tv_setting_question, "field 'mTvSettingQuestion'");
    target.mTvSettingQuestion =
        finder.castView(view, R.id.tv_setting_question, "field 'mTvSettingQuestion'");
    view = finder.findRequiredView(source, R.id.tv_setting_share, "field 'mTvSettingShare'");
    target.mTvSettingShare =
        finder.castView(view, R.id.tv_setting_share, "field 'mTvSettingShare'");
    view = finder.findRequiredView(source, R.id.tv_setting_about, "field 'mTvSettingAbout'");
    target.mTvSettingAbout =
        finder.castView(view, R.id.tv_setting_about, "field 'mTvSettingAbout'");
    view = finder.findRequiredView(source, R.id.tv_setting_phone, "field 'mTvSettingPhone'");
    target.mTvSettingPhone =
        finder.castView(view, R.id.tv_setting_phone, "field 'mTvSettingPhone'");
    view = finder.findRequiredView(source, R.id.btn_loginout, "field 'mBtnLoginout'");
    target.mBtnLoginout =
        finder.castView(view, R.id.btn_loginout, "field 'mBtnLoginout'");
  }

  @Override
  public void reset(T target) {
    super.reset(target);

    // Clears every bound view reference set in inject.
    target.mTvSettingClean = null;
    target.mTvSettingQuestion = null;
    target.mTvSettingShare = null;
    target.mTvSettingAbout = null;
    target.mTvSettingPhone = null;
    target.mBtnLoginout = null;
  }
}
