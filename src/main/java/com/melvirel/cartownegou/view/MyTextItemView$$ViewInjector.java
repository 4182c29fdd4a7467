/*
 * Binds the five view fields of a MyTextItemView target to views found by id in source, and nulls
 * them again on reset. Each step finds the required view, with the field name used in the failure
 * message if the id is absent, then casts it to the field's declared type. A layout that lacks any
 * of these ids therefore fails at inject.
 */
package com.melvirel.cartownegou.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;

public class MyTextItemView$$ViewInjector<T extends com.melvirel.cartownegou.view.MyTextItemView> implements ButterKnife.Injector<T> {
  @Override  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_my_left_icon, "field 'mIvMyLeftIcon'");
    target.mIvMyLeftIcon = finder.castView(view, R.id.iv_my_left_icon, "field 'mIvMyLeftIcon'");
    view = finder.findRequiredView(source, R.id.tv_my_left_text, "field 'mTvMyLeftText'");
    target.mTvMyLeftText = finder.castView(view, R.id.tv_my_left_text, "field 'mTvMyLeftText'");
    view = finder.findRequiredView(source, R.id.rl_my_left_text, "field 'mRlMyLeftText'");
    target.mRlMyLeftText = finder.castView(view, R.id.rl_my_left_text, "field 'mRlMyLeftText'");
    view = finder.findRequiredView(source, R.id.tv_my_right_text, "field 'mTvMyRightText'");
    target.mTvMyRightText = finder.castView(view, R.id.tv_my_right_text, "field 'mTvMyRightText'");
    view = finder.findRequiredView(source, R.id.iv_my_arrow, "field 'mIvMyArrow'");
    target.mIvMyArrow = finder.castView(view, R.id.iv_my_arrow, "field 'mIvMyArrow'");
  }

  /**
   * Clearing the fields stops the target from holding references to the views.
   */
  @Override   public void reset(T target) {
    target.mIvMyLeftIcon = null;
    target.mTvMyLeftText = null;
    target.mRlMyLeftText = null;
    target.mTvMyRightText = null;
    target.mIvMyArrow = null;
  }
}
