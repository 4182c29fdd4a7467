/*
 * Binds the second registration screen's password field, show-password button, agreement checkbox,
 * register button, root layout and two text views into the fields of the target activity, and
 * clears them again. inject lets the base injector bind its own views first. It then looks up each
 * required view by id in source through the Finder and casts it to the field's declared type. The
 * quoted field name is the label ButterKnife reports when a view is missing or has the wrong type.
 * reset nulls the same fields after the base reset.
 */
package com.melvirel.cartownegou.activity.loginandregist;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;

public class Regist_Step2_Activity$$ViewInjector<T extends Regist_Step2_Activity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.password_tips_text, "field 'mPasswordTipsText'");
    target.mPasswordTipsText = (TextView) finder.castView(view, R.id.password_tips_text, "field 'mPasswordTipsText'");
    view = (View) finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = (EditText) finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = (View) finder.findRequiredView(source, R.id.btn_showpass, "field 'mBtnShowpass'");
    target.mBtnShowpass = (Button) finder.castView(view, R.id.btn_showpass, "field 'mBtnShowpass'");
    // The checkbox id must hold an AppCompatCheckBox or a subclass in the layout, or this cast
    // fails.
    view = (View) finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox'");
    target.mCheckbox = (AppCompatCheckBox) finder.castView(view, R.id.checkbox, "field 'mCheckbox'");
    view = (View) finder.findRequiredView(source, R.id.btn_reg, "field 'mBtnReg'");
    target.mBtnReg = (Button) finder.castView(view, R.id.btn_reg, "field 'mBtnReg'");
    view = (View) finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = (LinearLayout) finder.castView(view, R.id.root, "field 'mRoot'");
    view = (View) finder.findRequiredView(source, R.id.tv_regist_agreement, "field 'mTvRegistAgreement'");
    target.mTvRegistAgreement = (TextView) finder.castView(view, R.id.tv_regist_agreement, "field 'mTvRegistAgreement'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mPasswordTipsText = null;
    target.mEtPassword = null;
    target.mBtnShowpass = null;
    target.mCheckbox = null;
    target.mBtnReg = null;
    target.mRoot = null;
    target.mTvRegistAgreement = null;
  }
}
