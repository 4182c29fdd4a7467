/*
 * Fills and clears the five view fields of GiveCarAdapter.ViewHolder for ButterKnife. inject finds
 * each id in the row view and casts it to the field's type; reset nulls the same fields.
 */
package com.melvirel.cartownegou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;

public class GiveCarAdapter$ViewHolder$$ViewInjector<T extends GiveCarAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: a row layout without this id makes injection fail, and the message names
    // the field.
    view = finder.findRequiredView(source, R.id.iv_item_givecar_pic, "field 'mIvItemGivecarPic'");
    target.mIvItemGivecarPic = finder.castView(view, R.id.iv_item_givecar_pic, "field 'mIvItemGivecarPic'");
    view = finder.findRequiredView(source, R.id.iv_item_givecar_checkbox, "field 'mIvItemGivecarCheckbox'");
    target.mIvItemGivecarCheckbox = finder.castView(view, R.id.iv_item_givecar_checkbox, "field 'mIvItemGivecarCheckbox'");
    view = finder.findRequiredView(source, R.id.tv_item_givecar_carname, "field 'mTvItemGivecarCarname'");
    target.mTvItemGivecarCarname = finder.castView(view, R.id.tv_item_givecar_carname, "field 'mTvItemGivecarCarname'");
    view = finder.findRequiredView(source, R.id.tv_item_givecar_name, "field 'mTvItemGivecarName'");
    target.mTvItemGivecarName = finder.castView(view, R.id.tv_item_givecar_name, "field 'mTvItemGivecarName'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    // root must be a RelativeLayout in the layout, since castView converts the view to the field's
    // type.
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
  }

  /**
   * Clears the same five fields that inject sets.
   */
  @Override public void reset(T target) {
    target.mIvItemGivecarPic = null;
    target.mIvItemGivecarCheckbox = null;
    target.mTvItemGivecarCarname = null;
    target.mTvItemGivecarName = null;
    target.mRoot = null;
  }
}
