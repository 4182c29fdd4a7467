/*
 * Connects the views of the activity's layout to the fields of an AddGiveCarActivity and later
 * clears them. inject looks up each required view by resource id through the finder, casts it to
 * the field's declared type and stores it on the target. reset sets those same fields back to
 * null. Both methods call the superclass first, so the fields the base class binds are handled
 * before these. inject can only succeed after the layout has been set on source, because every
 * lookup requires the view to exist in its hierarchy.
 */
package com.melvirel.cartownegou.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;
import com.melvirel.cartownegou.view.MyListView;
import com.melvirel.cartownegou.view.MyTextItemView;

public class AddGiveCarActivity$$ViewInjector<T extends com.melvirel.cartownegou.activity.my.AddGiveCarActivity> extends BaseActivity$$ViewInjector<T> {
  /**
   * Each findRequiredView call fails with an exception if source has no view with that id. The
   * quoted field description is used only in the failure message. castView likewise fails if the
   * view found is not of the field's type, so a layout change that swaps a widget class breaks
   * here rather than later.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds the base activity's own fields first, such as the title views the
    // activity uses in setupTitleBtn.
    super.inject(finder, target, source);

    // One local is reused for every lookup, since each view is stored on the target right after it
    // is found.
    View view;
    // mForFocus is declared as a plain View, so the found view is assigned without a castView
    // step.
    view = (View) finder.findRequiredView(source, R.id.for_focus, "field 'mForFocus'");
    target.mForFocus = view;
    view = (View) finder.findRequiredView(source, R.id.tv_addgivecar_name, "field 'mTvAddgivecarName'");
    target.mTvAddgivecarName = (MyTextItemView) finder.castView(view, R.id.tv_addgivecar_name, "field 'mTvAddgivecarName'");
    view = (View) finder.findRequiredView(source, R.id.tv_addgivecar_cartype, "field 'mTvAddgivecarCartype'");
    target.mTvAddgivecarCartype = (MyTextItemView) finder.castView(view, R.id.tv_addgivecar_cartype, "field 'mTvAddgivecarCartype'");
    view = (View) finder.findRequiredView(source, R.id.tv_addgivecar_time, "field 'mTvAddgivecarTime'");
    target.mTvAddgivecarTime = (MyTextItemView) finder.castView(view, R.id.tv_addgivecar_time, "field 'mTvAddgivecarTime'");
    view = (View) finder.findRequiredView(source, R.id.iv_cover_addimg, "field 'mIvCoverAddimg'");
    target.mIvCoverAddimg = (ImageView) finder.castView(view, R.id.iv_cover_addimg, "field 'mIvCoverAddimg'");
    view = (View) finder.findRequiredView(source, R.id.lv_act, "field 'mLvAct'");
    target.mLvAct = (MyListView) finder.castView(view, R.id.lv_act, "field 'mLvAct'");
    view = (View) finder.findRequiredView(source, R.id.iv_addimg, "field 'mIvAddimg'");
    target.mIvAddimg = (ImageView) finder.castView(view, R.id.iv_addimg, "field 'mIvAddimg'");
    view = (View) finder.findRequiredView(source, R.id.rl_dealaddress, "field 'mRlDealaddress'");
    target.mRlDealaddress = (LinearLayout) finder.castView(view, R.id.rl_dealaddress, "field 'mRlDealaddress'");
    view = (View) finder.findRequiredView(source, R.id.tv_addgivecar_preview, "field 'mTvAddgivecarPreview'");
    target.mTvAddgivecarPreview = (TextView) finder.castView(view, R.id.tv_addgivecar_preview, "field 'mTvAddgivecarPreview'");
    view = (View) finder.findRequiredView(source, R.id.tv_addgivecar_save, "field 'mTvAddgivecarSave'");
    target.mTvAddgivecarSave = (TextView) finder.castView(view, R.id.tv_addgivecar_save, "field 'mTvAddgivecarSave'");
    view = (View) finder.findRequiredView(source, R.id.tv_addgivecar_addnow, "field 'mTvAddgivecarAddnow'");
    target.mTvAddgivecarAddnow = (TextView) finder.castView(view, R.id.tv_addgivecar_addnow, "field 'mTvAddgivecarAddnow'");
    view = (View) finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = (LinearLayout) finder.castView(view, R.id.root, "field 'mRoot'");
    // These four views are the cover preview: an image, its caption and the delete and edit
    // buttons. The activity fills them in refreshCoverItem and toggles their container,
    // mItemDisplayPic, against the add-cover block.
    view = (View) finder.findRequiredView(source, R.id.iv_list_img, "field 'mIvListImg'");
    target.mIvListImg = (ImageView) finder.castView(view, R.id.iv_list_img, "field 'mIvListImg'");
    view = (View) finder.findRequiredView(source, R.id.tv_list_info, "field 'mTvListInfo'");
    target.mTvListInfo = (TextView) finder.castView(view, R.id.tv_list_info, "field 'mTvListInfo'");
    view = (View) finder.findRequiredView(source, R.id.delete_btn, "field 'mDeleteBtn'");
    target.mDeleteBtn = (ImageView) finder.castView(view, R.id.delete_btn, "field 'mDeleteBtn'");
    view = (View) finder.findRequiredView(source, R.id.edit_btn, "field 'mEditBtn'");
    target.mEditBtn = (ImageView) finder.castView(view, R.id.edit_btn, "field 'mEditBtn'");
    view = (View) finder.findRequiredView(source, R.id.item_display_pic, "field 'mItemDisplayPic'");
    target.mItemDisplayPic = (RelativeLayout) finder.castView(view, R.id.item_display_pic, "field 'mItemDisplayPic'");
    view = (View) finder.findRequiredView(source, R.id.rl_addgivecar_cover, "field 'mRlAddgivecarCover'");
    target.mRlAddgivecarCover = (RelativeLayout) finder.castView(view, R.id.rl_addgivecar_cover, "field 'mRlAddgivecarCover'");
    view = (View) finder.findRequiredView(source, R.id.tv_addgivecar_introduce, "field 'mTvAddgivecarIntroduce'");
    target.mTvAddgivecarIntroduce = (MyTextItemView) finder.castView(view, R.id.tv_addgivecar_introduce, "field 'mTvAddgivecarIntroduce'");
    view = (View) finder.findRequiredView(source, R.id.ll_container_activi_theme, "field 'mLlContainerActiviTheme'");
    target.mLlContainerActiviTheme = (LinearLayout) finder.castView(view, R.id.ll_container_activi_theme, "field 'mLlContainerActiviTheme'");
    view = (View) finder.findRequiredView(source, R.id.tv_addgivecar_tip, "field 'mTvAddgivecarTip'");
    target.mTvAddgivecarTip = (TextView) finder.castView(view, R.id.tv_addgivecar_tip, "field 'mTvAddgivecarTip'");
  }

  /**
   * Clears each field that inject set, 21 in all, so the activity holds no view references after
   * unbinding. Any field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    // As in inject, the base-class fields are cleared first.
    super.reset(target);

    target.mForFocus = null;
    target.mTvAddgivecarName = null;
    target.mTvAddgivecarCartype = null;
    target.mTvAddgivecarTime = null;
    target.mIvCoverAddimg = null;
    target.mLvAct = null;
    target.mIvAddimg = null;
    target.mRlDealaddress = null;
    target.mTvAddgivecarPreview = null;
    target.mTvAddgivecarSave = null;
    target.mTvAddgivecarAddnow = null;
    target.mRoot = null;
    target.mIvListImg = null;
    target.mTvListInfo = null;
    target.mDeleteBtn = null;
    target.mEditBtn = null;
    target.mItemDisplayPic = null;
    target.mRlAddgivecarCover = null;
    target.mTvAddgivecarIntroduce = null;
    target.mLlContainerActiviTheme = null;
    target.mTvAddgivecarTip = null;
  }
}
