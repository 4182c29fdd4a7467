/*
 * Binds the six views of one find-shop list row to the public fields of ShopViewHolder, and nulls
 * them in reset. It implements ButterKnife.Injector directly, so there is no parent injector to
 * call first. The holder's constructor passes the row view as source, so each id is looked up
 * inside that row rather than the whole screen.
 */
package com.melvirel.cartownegou.activity.index;

import android.view.View;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;

public class FindShopActivity$ShopViewHolder$$ViewInjector<T extends FindShopActivity.ShopViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.iv_find_shop_icon, "field 'mIvFindShopIcon'");
    target.mIvFindShopIcon = finder.castView(view, R.id.iv_find_shop_icon, "field 'mIvFindShopIcon'");
    view = finder.findRequiredView(source, R.id.tv_find_shop_experience, "field 'mTvFindShopExperience'");
    target.mTvFindShopExperience = finder.castView(view, R.id.tv_find_shop_experience, "field 'mTvFindShopExperience'");
    view = finder.findRequiredView(source, R.id.tv_find_shop_carcount, "field 'mTvFindShopCarcount'");
    target.mTvFindShopCarcount = finder.castView(view, R.id.tv_find_shop_carcount, "field 'mTvFindShopCarcount'");
    view = finder.findRequiredView(source, R.id.tv_find_shop_area, "field 'mTvFindShopArea'");
    target.mTvFindShopArea = finder.castView(view, R.id.tv_find_shop_area, "field 'mTvFindShopArea'");
    view = finder.findRequiredView(source, R.id.tv_find_shop_name, "field 'mTvFindShopName'");
    target.mTvFindShopName = finder.castView(view, R.id.tv_find_shop_name, "field 'mTvFindShopName'");
    view = finder.findRequiredView(source, R.id.iv_find_shop_atten, "field 'mIvFindShopAtten'");
    target.mIvFindShopAtten = finder.castView(view, R.id.iv_find_shop_atten, "field 'mIvFindShopAtten'");
  }

  /**
   * Clears the same six fields that inject sets, so a field added to one method must be added to
   * the other.
   */
  @Override public void reset(T target) {

    target.mIvFindShopIcon = null;
    target.mTvFindShopExperience = null;
    target.mTvFindShopCarcount = null;
    target.mTvFindShopArea = null;
    target.mTvFindShopName = null;
    target.mIvFindShopAtten = null;
  }
}
