/*
 * Binds the eleven views of one list row to the fields of ShangXinActivity.ShangXinViewHolder,
 * searching the row view passed in as source, and nulls them again in reset. It has no parent
 * injector, so it implements ButterKnife.Injector directly instead of extending another injector.
 * It is reached through ButterKnife.inject(this, view) in the holder's constructor, so the fields
 * are filled before the adapter binds any data to the row.
 */
package com.melvirel.cartownegou.activity.gonglve;

import android.view.View;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;

public class ShangXinActivity$ShangXinViewHolder$$ViewInjector<T extends ShangXinActivity.ShangXinViewHolder>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The source here is the inflated row, so every id must exist in the row layout. A missing
        // one stops injection with an error that quotes the field name.
        view = finder.findRequiredView(source, R.id.iv_shangxin_item_icon, "field 'mIvShangxinItemIcon'");
        target.mIvShangxinItemIcon = finder.castView(view, R.id.iv_shangxin_item_icon, "field 'mIvShangxinItemIcon'");
        view = finder.findRequiredView(source, R.id.tv_shangxin_item_username, "field 'mTvShangxinItemUsername'");
        target.mTvShangxinItemUsername = finder.castView(view, R.id.tv_shangxin_item_username,
                "field 'mTvShangxinItemUsername'");
        view = finder.findRequiredView(source, R.id.tv_shangxin_item_carname, "field 'mTvShangxinItemCarname'");
        target.mTvShangxinItemCarname = finder.castView(view, R.id.tv_shangxin_item_carname,
                "field 'mTvShangxinItemCarname'");
        view = finder.findRequiredView(source, R.id.tv_shangxin_item_price, "field 'mTvShangxinItemPrice'");
        target.mTvShangxinItemPrice = finder.castView(view, R.id.tv_shangxin_item_price, "field 'mTvShangxinItemPrice'");
        view = finder.findRequiredView(source, R.id.iv_shangxin_item_type, "field 'mIvShangxinItemType'");
        target.mIvShangxinItemType = finder.castView(view, R.id.iv_shangxin_item_type, "field 'mIvShangxinItemType'");
        view = finder.findRequiredView(source, R.id.tv_shangxin_item_save, "field 'mTvShangxinItemSave'");
        target.mTvShangxinItemSave = finder.castView(view, R.id.tv_shangxin_item_save, "field 'mTvShangxinItemSave'");
        view = finder.findRequiredView(source, R.id.iv_shangxin_item_img1, "field 'mIvShangxinItemImg1'");
        target.mIvShangxinItemImg1 = finder.castView(view, R.id.iv_shangxin_item_img1, "field 'mIvShangxinItemImg1'");
        view = finder.findRequiredView(source, R.id.iv_shangxin_item_img2, "field 'mIvShangxinItemImg2'");
        target.mIvShangxinItemImg2 = finder.castView(view, R.id.iv_shangxin_item_img2, "field 'mIvShangxinItemImg2'");
        view = finder.findRequiredView(source, R.id.iv_shangxin_item_img3, "field 'mIvShangxinItemImg3'");
        target.mIvShangxinItemImg3 = finder.castView(view, R.id.iv_shangxin_item_img3, "field 'mIvShangxinItemImg3'");
        // The picture container is bound alongside its three image children. The adapter walks the
        // container's children rather than the three image fields when it shows pictures, so both
        // bindings point at the same image views.
        view = finder.findRequiredView(source, R.id.ll_shangxin_item_pic_container,
                "field 'mLlShangxinItemPicContainer'");
        target.mLlShangxinItemPicContainer = finder.castView(view, R.id.ll_shangxin_item_pic_container,
                "field 'mLlShangxinItemPicContainer'");
        view = finder.findRequiredView(source, R.id.tv_shangxin_item_time, "field 'mTvShangxinItemTime'");
        target.mTvShangxinItemTime = finder.castView(view, R.id.tv_shangxin_item_time, "field 'mTvShangxinItemTime'");
    }

    @Override
    public void reset(T target) {

        // No superclass reset is called because this injector has no parent and only set the
        // holder's own fields in inject.
        target.mIvShangxinItemIcon = null;
        target.mTvShangxinItemUsername = null;
        target.mTvShangxinItemCarname = null;
        target.mTvShangxinItemPrice = null;
        target.mIvShangxinItemType = null;
        target.mTvShangxinItemSave = null;
        target.mIvShangxinItemImg1 = null;
        target.mIvShangxinItemImg2 = null;
        target.mIvShangxinItemImg3 = null;
        target.mLlShangxinItemPicContainer = null;
        target.mTvShangxinItemTime = null;
    }
}
