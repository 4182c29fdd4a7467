/*
 * Binds the picker list view. inject first runs the base class binding, then finds
 * R.id.picker_listview in the source and stores it in pickerListview. reset clears the base fields
 * and then this one.
 */
package com.melvirel.cartownegou.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;

public class ListPickerActivity$$ViewInjector<T extends ListPickerActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.picker_listview, "field 'pickerListview'");
    target.pickerListview = (ListView) finder.castView(view, R.id.picker_listview, "field 'pickerListview'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.pickerListview = null;
  }
}
