/*
 * Fills and clears the eleven view fields of ComCarDataAdapter.CarDataViewHolder for ButterKnife.
 * inject finds each id in the row view and casts the view to the field's type; reset nulls those
 * same fields.
 */
package com.melvirel.cartownegou.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;

public class ComCarDataAdapter$CarDataViewHolder$$ViewInjector<T extends ComCarDataAdapter.CarDataViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: if the inflated layout lacks this id, ButterKnife fails here with
    // the quoted field name in its message. Layout ids and the @InjectView ids in
    // CarDataViewHolder must therefore stay in step.
    view = finder.findRequiredView(source, R.id.list_item_img, "field 'mListItemImg'");
    // castView converts the found View to the field's declared type, such as ImageView,
    // RelativeLayout or TextView. A layout element of a different type fails at this point.
    target.mListItemImg = finder.castView(view, R.id.list_item_img, "field 'mListItemImg'");
    view = finder.findRequiredView(source, R.id.iv_item_sale, "field 'mIvItemSale'");
    target.mIvItemSale = finder.castView(view, R.id.iv_item_sale, "field 'mIvItemSale'");
    view = finder.findRequiredView(source, R.id.rl_list_item_img, "field 'mRlListItemImg'");
    target.mRlListItemImg = finder.castView(view, R.id.rl_list_item_img, "field 'mRlListItemImg'");
    view = finder.findRequiredView(source, R.id.tv_carname, "field 'mTvCarname'");
    target.mTvCarname = finder.castView(view, R.id.tv_carname, "field 'mTvCarname'");
    view = finder.findRequiredView(source, R.id.tv_header_carcolor, "field 'mTvHeaderCarcolor'");
    target.mTvHeaderCarcolor = finder.castView(view, R.id.tv_header_carcolor, "field 'mTvHeaderCarcolor'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.one_price, "field 'mOnePrice'");
    target.mOnePrice = finder.castView(view, R.id.one_price, "field 'mOnePrice'");
    view = finder.findRequiredView(source, R.id.tv_guide_price, "field 'mTvGuidePrice'");
    target.mTvGuidePrice = finder.castView(view, R.id.tv_guide_price, "field 'mTvGuidePrice'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.iv_item_checkbox, "field 'mIvItemCheckbox'");
    target.mIvItemCheckbox = finder.castView(view, R.id.iv_item_checkbox, "field 'mIvItemCheckbox'");
    view = finder.findRequiredView(source, R.id.iv_item_have_pic, "field 'mIvItemHavePic'");
    target.mIvItemHavePic = finder.castView(view, R.id.iv_item_have_pic, "field 'mIvItemHavePic'");
  }

  /**
   * Drops the holder's references to the row's views. It has to cover the same fields that inject
   * sets, or stale views stay reachable.
   */
  @Override public void reset(T target) {
    target.mListItemImg = null;
    target.mIvItemSale = null;
    target.mRlListItemImg = null;
    target.mTvCarname = null;
    target.mTvHeaderCarcolor = null;
    target.mTvPrice = null;
    target.mOnePrice = null;
    target.mTvGuidePrice = null;
    target.mTvTime = null;
    target.mIvItemCheckbox = null;
    target.mIvItemHavePic = null;
  }
}
