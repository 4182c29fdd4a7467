/*
 * Binds the open-car-room completion screen's return button, return row, tip text, waiting text
 * and root layout onto an OpenCarroomSucceseActivity, after the base injector binds its own views.
 * reset clears the same five fields.
 */
package com.melvirel.cartownegou.activity.loginandregist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;

public class OpenCarroomSucceseActivity$$ViewInjector<T extends OpenCarroomSucceseActivity> extends BaseActivity$$ViewInjector<T> {
    /**
     * Each lookup is required, so injection fails with the quoted field label if the layout lacks
     * one of these ids or holds a view of a different type.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.btn_return_home, "field 'mBtnReturnHome'");
        target.mBtnReturnHome = finder.castView(view, R.id.btn_return_home, "field 'mBtnReturnHome'");
        view = finder.findRequiredView(source, R.id.ll_return_home, "field 'mLlReturnHome'");
        target.mLlReturnHome = finder.castView(view, R.id.ll_return_home, "field 'mLlReturnHome'");
        view = finder.findRequiredView(source, R.id.tv_openroom_succese_tip, "field 'mTvOpenroomSucceseTip'");
        target.mTvOpenroomSucceseTip = finder.castView(view, R.id.tv_openroom_succese_tip, "field 'mTvOpenroomSucceseTip'");
        view = finder.findRequiredView(source, R.id.tv_wait, "field 'mTvWait'");
        target.mTvWait = finder.castView(view, R.id.tv_wait, "field 'mTvWait'");
        view = finder.findRequiredView(source, R.id.rl_open_carroom_root, "field 'mRlOpenCarroomRoot'");
        target.mRlOpenCarroomRoot = finder.castView(view, R.id.rl_open_carroom_root, "field 'mRlOpenCarroomRoot'");
    }

    /**
     * Runs the base reset first, then drops the five references set by inject.
     */
    @Override public void reset(T target) {
        super.reset(target);

        target.mBtnReturnHome = null;
        target.mLlReturnHome = null;
        target.mTvOpenroomSucceseTip = null;
        target.mTvWait = null;
        target.mRlOpenCarroomRoot = null;
    }
}
