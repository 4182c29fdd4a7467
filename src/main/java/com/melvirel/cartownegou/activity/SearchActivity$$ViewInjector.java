/*
 * Binds SearchActivity's cancel button, search field, container layout and history list from its
 * layout into the activity's fields, and nulls all four on reset.
 */
package com.melvirel.cartownegou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;

public class SearchActivity$$ViewInjector<T extends com.melvirel.cartownegou.activity.SearchActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a missing id stops binding with an error that names the field;
   * castView converts each view to its field's declared type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_cancel_btn, "field 'actionCancelBtn'");
    target.actionCancelBtn = finder.castView(view, R.id.action_cancel_btn, "field 'actionCancelBtn'");
    view = finder.findRequiredView(source, R.id.lv_search, "field 'lvSearch'");
    target.lvSearch = finder.castView(view, R.id.lv_search, "field 'lvSearch'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.lv_search_listview, "field 'lvSearchListview'");
    target.lvSearchListview = finder.castView(view, R.id.lv_search_listview, "field 'lvSearchListview'");
  }

  @Override public void reset(T target) {
    target.actionCancelBtn = null;
    target.lvSearch = null;
    target.etSearch = null;
    target.lvSearchListview = null;
  }
}
