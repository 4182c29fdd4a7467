/*
 * Binds the two choice rows of the account-type screen, personal and company, as RelativeLayout
 * fields of the target after the base binding, and nulls them in reset. Each id is required and
 * must hold a RelativeLayout or subclass in source.
 */
package com.melvirel.cartownegou.activity.loginandregist;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;

public class SelectOpenCarRoomActivity$$ViewInjector<T extends SelectOpenCarRoomActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_person_business, "field 'mRlPersonBusiness'");
    target.mRlPersonBusiness = (RelativeLayout) finder.castView(view, R.id.rl_person_business, "field 'mRlPersonBusiness'");
    view = (View) finder.findRequiredView(source, R.id.rl_company_business, "field 'mRlCompanyBusiness'");
    target.mRlCompanyBusiness = (RelativeLayout) finder.castView(view, R.id.rl_company_business, "field 'mRlCompanyBusiness'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mRlPersonBusiness = null;
    target.mRlCompanyBusiness = null;
  }
}
