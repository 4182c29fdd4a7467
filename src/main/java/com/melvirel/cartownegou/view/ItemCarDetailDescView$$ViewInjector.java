/*
 * Binds ItemCarDetailDescView's label and value TextViews to their layout ids through
 * ButterKnife's Finder, and reset sets both fields back to null. The description strings name the
 * field in the error that findRequiredView raises when an id is absent.
 */
package com.melvirel.cartownegou.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;

public class ItemCarDetailDescView$$ViewInjector<T extends ItemCarDetailDescView>  implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_cardetail_desc, "field 'mTvCardetailDesc'");
        target.mTvCardetailDesc = finder.castView(view, R.id.tv_cardetail_desc, "field 'mTvCardetailDesc'");
        view = (View) finder.findRequiredView(source, R.id.tv_cardetail_value, "field 'mTvCardetailValue'");
        target.mTvCardetailValue = finder.castView(view, R.id.tv_cardetail_value, "field 'mTvCardetailValue'");
    }

    /**
     * Drops both view references, so the setter methods must not be called after reset.
     */
    @Override
    public void reset(T target) {
        target.mTvCardetailDesc = null;
        target.mTvCardetailValue = null;
    }
}
