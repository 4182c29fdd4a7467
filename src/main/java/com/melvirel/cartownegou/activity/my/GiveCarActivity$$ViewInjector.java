/*
 * Binds GiveCarActivity's tab strip, view pager, add button and the button's container from the
 * layout to the activity's fields, after the base class binds its own fields. Each view is found
 * by id as a required view and cast to the field's type. reset nulls the same four fields after
 * the base reset.
 */
package com.melvirel.cartownegou.activity.my;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;

public class GiveCarActivity$$ViewInjector<T extends GiveCarActivity> extends BaseActivity$$ViewInjector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Base bindings run first; a missing id or a wrong view type fails with the quoted field
        // description.
        super.inject(finder, target, source);

        View view;
    view = finder.findRequiredView(source, R.id.tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.vp_tab, "field 'mVpTab'");
    target.mVpTab = finder.castView(view, R.id.vp_tab, "field 'mVpTab'");
    view = finder.findRequiredView(source, R.id.btn_givecar_add, "field 'mBtnGivecarAdd'");
    target.mBtnGivecarAdd = finder.castView(view, R.id.btn_givecar_add, "field 'mBtnGivecarAdd'");
    view = finder.findRequiredView(source, R.id.rl_givecar_addbtn, "field 'mRlGivecarAddbtn'");
    target.mRlGivecarAddbtn = finder.castView(view, R.id.rl_givecar_addbtn, "field 'mRlGivecarAddbtn'");
  }

  @Override public void reset(T target) {
    // The four fields nulled here match the four set in inject.
    super.reset(target);
    target.mTab = null;
    target.mVpTab = null;
    target.mBtnGivecarAdd = null;
    target.mRlGivecarAddbtn = null;
  }
}
