/*
 * Binds the phone-number screen's widgets into RegisterActivity and releases them. inject first
 * runs the base binding, then resolves each required id in source and casts it to the matching
 * field type. reset clears the base fields and then the five fields set here.
 */
package com.melvirel.cartownegou.activity.loginandregist;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;

public class RegisterActivity$$ViewInjector<T extends RegisterActivity> extends BaseActivity$$ViewInjector<T> {
  /**
   * Has to run after the activity has set its content view, since every id is searched for in
   * source.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.et_phonenumber, "field 'mEtPhonenumber'");
    target.mEtPhonenumber = (EditText) finder.castView(view, R.id.et_phonenumber, "field 'mEtPhonenumber'");
    view = (View) finder.findRequiredView(source, R.id.et_validatecode, "field 'mEtValidatecode'");
    target.mEtValidatecode = (EditText) finder.castView(view, R.id.et_validatecode, "field 'mEtValidatecode'");
    view = (View) finder.findRequiredView(source, R.id.btn_getvalitecode, "field 'mBtnGetvalitecode'");
    target.mBtnGetvalitecode = (Button) finder.castView(view, R.id.btn_getvalitecode, "field 'mBtnGetvalitecode'");
    view = (View) finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'");
    // btn_next is bound as a TextView, so the layout may put any TextView subclass there, a Button
    // included.
    target.mBtnNext = (TextView) finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    view = (View) finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = (LinearLayout) finder.castView(view, R.id.root, "field 'mRoot'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mEtPhonenumber = null;
    target.mEtValidatecode = null;
    target.mBtnGetvalitecode = null;
    target.mBtnNext = null;
    target.mRoot = null;
  }
}
