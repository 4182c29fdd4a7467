/*
 * Binds the other-filter screen's views to the fields of an OtherSelectActivity and later clears
 * them. The parent injector runs first so inherited fields are bound too, then each id is looked
 * up in source and cast to its field's type. reset undoes the same fields in the same way after
 * the parent's reset.
 */
package com.melvirel.cartownegou.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;
import com.melvirel.cartownegou.view.DoubleSeekBar;
import com.melvirel.cartownegou.view.MyGridView;
import com.melvirel.cartownegou.view.MyTextItemView;

public class OtherSelectActivity$$ViewInjector<T extends com.melvirel.cartownegou.activity.OtherSelectActivity> extends BaseActivity$$ViewInjector<T> {
  /**
   * findRequiredView fails with an exception naming the quoted field when an id is absent from
   * source, so every id listed here must exist in the layout the target inflates. castView casts
   * the found view to the type of the field it is assigned to.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mtv_car_source_type, "field 'mMtvCarSourceType'");
    target.mMtvCarSourceType = finder.castView(view, R.id.mtv_car_source_type, "field 'mMtvCarSourceType'");
    view = finder.findRequiredView(source, R.id.mtv_brand, "field 'mMtvBrand'");
    target.mMtvBrand = finder.castView(view, R.id.mtv_brand, "field 'mMtvBrand'");
    view = finder.findRequiredView(source, R.id.gv_car_type, "field 'mGvCarType'");
    target.mGvCarType = finder.castView(view, R.id.gv_car_type, "field 'mGvCarType'");
    view = finder.findRequiredView(source, R.id.mtv_in_color, "field 'mMtvInColor'");
    target.mMtvInColor = finder.castView(view, R.id.mtv_in_color, "field 'mMtvInColor'");
    view = finder.findRequiredView(source, R.id.mtv_out_color, "field 'mMtvOutColor'");
    target.mMtvOutColor = finder.castView(view, R.id.mtv_out_color, "field 'mMtvOutColor'");
    view = finder.findRequiredView(source, R.id.mtv_city, "field 'mMtvCity'");
    target.mMtvCity = finder.castView(view, R.id.mtv_city, "field 'mMtvCity'");
    view = finder.findRequiredView(source, R.id.tv_clean, "field 'mTvClean'");
    target.mTvClean = finder.castView(view, R.id.tv_clean, "field 'mTvClean'");
    view = finder.findRequiredView(source, R.id.rl_clean_condition, "field 'mRlCleanCondition'");
    target.mRlCleanCondition = finder.castView(view, R.id.rl_clean_condition, "field 'mRlCleanCondition'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view = finder.findRequiredView(source, R.id.rl_confirm_condition, "field 'mRlConfirmCondition'");
    target.mRlConfirmCondition = finder.castView(view, R.id.rl_confirm_condition, "field 'mRlConfirmCondition'");
    // The field is typed as plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.for_focus, "field 'mForFocus'");
    target.mForFocus = view;
    view = finder.findRequiredView(source, R.id.rl_top_bar, "field 'mRlTopBar'");
    target.mRlTopBar = finder.castView(view, R.id.rl_top_bar, "field 'mRlTopBar'");
    view = finder.findRequiredView(source, R.id.seekBar_tg, "field 'mSeekBarTg'");
    target.mSeekBarTg = finder.castView(view, R.id.seekBar_tg, "field 'mSeekBarTg'");
    view = finder.findRequiredView(source, R.id.pb_otherselect, "field 'mPbOtherselect'");
    target.mPbOtherselect = finder.castView(view, R.id.pb_otherselect, "field 'mPbOtherselect'");
  }

  /**
   * Nulls each field bound in inject so the target no longer holds those views.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mMtvCarSourceType = null;
    target.mMtvBrand = null;
    target.mGvCarType = null;
    target.mMtvInColor = null;
    target.mMtvOutColor = null;
    target.mMtvCity = null;
    target.mTvClean = null;
    target.mRlCleanCondition = null;
    target.mTvConfirm = null;
    target.mRlConfirmCondition = null;
    target.mForFocus = null;
    target.mRlTopBar = null;
    target.mSeekBarTg = null;
    target.mPbOtherselect = null;
  }
}
