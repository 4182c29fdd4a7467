/*
 * Binds the eight annotated view fields of GonglveFragment to views found in a layout source, and
 * clears them again. inject looks up each id through the ButterKnife finder and casts the view to
 * the field's declared type. reset sets the same eight fields back to null, so the fragment no
 * longer holds those views after teardown.
 */
package com.melvirel.cartownegou.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;

public class GonglveFragment$$ViewInjector<T extends com.melvirel.cartownegou.fragment.GonglveFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the given field description when the id is not in the source, so a
   * layout that lacks any of these ids stops injection at that field. castView uses the target
   * field's type, so a view of the wrong class also fails here rather than later.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_icon, "field 'mBackIcon'");
    target.mBackIcon = finder.castView(view, R.id.back_icon, "field 'mBackIcon'");
    view = finder.findRequiredView(source, R.id.leftbtn, "field 'mLeftbtn'");
    target.mLeftbtn = finder.castView(view, R.id.leftbtn, "field 'mLeftbtn'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.title_text, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.messageimg, "field 'mMessageimg'");
    target.mMessageimg = finder.castView(view, R.id.messageimg, "field 'mMessageimg'");
    view = finder.findRequiredView(source, R.id.rightbtn, "field 'mRightbtn'");
    target.mRightbtn = finder.castView(view, R.id.rightbtn, "field 'mRightbtn'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_other_filtrate, "field 'mTvOtherFiltrate'");
    target.mTvOtherFiltrate = finder.castView(view, R.id.tv_other_filtrate, "field 'mTvOtherFiltrate'");
    view = finder.findRequiredView(source, R.id.recycler_gonglve, "field 'mRecyclerGonglve'");
    target.mRecyclerGonglve = finder.castView(view, R.id.recycler_gonglve, "field 'mRecyclerGonglve'");
  }

  /**
   * This clears exactly the fields set in inject; the fragment's car callback tests
   * mRecyclerGonglve for null to detect this state.
   */
  @Override public void reset(T target) {
    target.mBackIcon = null;
    target.mLeftbtn = null;
    target.mTitleText = null;
    target.mMessageimg = null;
    target.mRightbtn = null;
    target.mTitleBar = null;
    target.mTvOtherFiltrate = null;
    target.mRecyclerGonglve = null;
  }
}
