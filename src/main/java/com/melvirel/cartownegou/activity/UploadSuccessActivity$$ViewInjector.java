/*
 * Binds the eight view fields of the upload-success screen to views in its inflated layout. inject
 * first lets the base injector bind the inherited fields, then for each id looks up a required
 * view and casts it into the matching field on the target. reset runs the same steps in reverse,
 * so the activity holds no view references after unbinding. The quoted field names only label the
 * error that ButterKnife raises when a required view is missing.
 */
package com.melvirel.cartownegou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;

public class UploadSuccessActivity$$ViewInjector<T extends com.melvirel.cartownegou.activity.UploadSuccessActivity>
        extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The base class binds its own views first, such as the title widgets the activity uses,
        // so both levels are filled before any field here is read.
        super.inject(finder, target, source);
        View view;
        // findRequiredView fails on a missing id rather than returning null. Every field assigned
        // below is therefore non-null after inject returns.
        view = finder.findRequiredView(source, R.id.iv_ok, "field 'mIvOk'");
        target.mIvOk = finder.castView(view, R.id.iv_ok, "field 'mIvOk'");
        view = finder.findRequiredView(source, R.id.tv_ok_tilte, "field 'mTvOkTilte'");
        target.mTvOkTilte = finder.castView(view, R.id.tv_ok_tilte, "field 'mTvOkTilte'");
        view = finder.findRequiredView(source, R.id.tv_ok_msg, "field 'mTvOkMsg'");
        target.mTvOkMsg = finder.castView(view, R.id.tv_ok_msg, "field 'mTvOkMsg'");
        view = finder.findRequiredView(source, R.id.btn_sus_left, "field 'mBtnSusLeft'");
        target.mBtnSusLeft = finder.castView(view, R.id.btn_sus_left, "field 'mBtnSusLeft'");
        view = finder.findRequiredView(source, R.id.btn_sus_center, "field 'mBtnSusCenter'");
        target.mBtnSusCenter = finder.castView(view, R.id.btn_sus_center, "field 'mBtnSusCenter'");
        view = finder.findRequiredView(source, R.id.btn_sus_right, "field 'mBtnSusRight'");
        target.mBtnSusRight = finder.castView(view, R.id.btn_sus_right, "field 'mBtnSusRight'");
        view = finder.findRequiredView(source, R.id.lv_btns, "field 'mLvBtns'");
        target.mLvBtns = finder.castView(view, R.id.lv_btns, "field 'mLvBtns'");
        view = finder.findRequiredView(source, R.id.btn_continue, "field 'mBtnContinue'");
        target.mBtnContinue = finder.castView(view, R.id.btn_continue, "field 'mBtnContinue'");
    }

    @Override
    public void reset(T target) {
        // The superclass clears its fields first, and then this level nulls each field it set in
        // inject.
        super.reset(target);
        target.mIvOk = null;
        target.mTvOkTilte = null;
        target.mTvOkMsg = null;
        target.mBtnSusLeft = null;
        target.mBtnSusCenter = null;
        target.mBtnSusRight = null;
        target.mLvBtns = null;
        target.mBtnContinue = null;
    }
}
