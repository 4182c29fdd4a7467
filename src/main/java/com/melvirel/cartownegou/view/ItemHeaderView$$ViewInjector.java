/*
 * Binds ItemHeaderView's two TextViews, its ImageView and its root LinearLayout to their layout
 * ids through ButterKnife's Finder. findRequiredView raises an error that names the field when one
 * of the ids is missing from the source.
 */
package com.melvirel.cartownegou.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;

public class ItemHeaderView$$ViewInjector<T extends ItemHeaderView> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;

        view = (View) finder.findRequiredView(source, R.id.tv_toptext, "field 'mTvToptext'");
        target.mTvToptext = finder.castView(view, R.id.tv_toptext, "field 'mTvToptext'");
        view = (View) finder.findRequiredView(source, R.id.tv_bottom_text, "field 'mTvBottomText'");
        target.mTvBottomText = finder.castView(view, R.id.tv_bottom_text, "field 'mTvBottomText'");
        view = (View) finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
        target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
        view = (View) finder.findRequiredView(source, R.id.root, "field 'mRoot'");
        target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    }

    /**
     * Nulls all four references, after which ItemHeaderView's setters and getImageView can no
     * longer reach live views.
     */
    @Override
    public void reset(T target) {
        target.mTvToptext = null;
        target.mTvBottomText = null;
        target.mIvPic = null;
        target.mRoot = null;
    }
}
