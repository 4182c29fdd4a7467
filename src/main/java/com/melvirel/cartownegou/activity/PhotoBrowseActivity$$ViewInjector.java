/*
 * Binds the three views PhotoBrowseActivity uses from its layout into the activity's
 * package-visible fields, and clears them all again on reset.
 */
package com.melvirel.cartownegou.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.view.ViewPagerFixed;

import uk.co.senab.photoview.PhotoView;

public class PhotoBrowseActivity$$ViewInjector<T extends com.melvirel.cartownegou.activity.PhotoBrowseActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so a layout without one of these ids stops binding with an error
   * naming the field; castView converts the found view to the field's declared type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.photoview, "field 'photoview'");
    target.photoview = finder.castView(view, R.id.photoview, "field 'photoview'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void reset(T target) {
    target.viewpager = null;
    target.photoview = null;
    target.toolbar = null;
  }
}
