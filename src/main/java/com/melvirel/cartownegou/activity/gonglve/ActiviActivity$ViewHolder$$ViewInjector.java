/*
 * Binds the six views of one activity-list row to ActiviActivity.ViewHolder's fields. It
 * implements the injector interface directly instead of extending a parent injector, so no base
 * fields are filled or cleared. inject looks up each required view in the row view passed as
 * source and casts it to the field type, and reset sets the same six fields to null.
 */
package com.melvirel.cartownegou.activity.gonglve;

import android.view.View;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;

public class ActiviActivity$ViewHolder$$ViewInjector<T extends com.melvirel.cartownegou.activity.gonglve.ActiviActivity.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_activi_icon, "field 'mIvActiviIcon'");
        target.mIvActiviIcon = finder.castView(view, R.id.iv_activi_icon, "field 'mIvActiviIcon'");
        view = finder.findRequiredView(source, R.id.tv_activi_comname, "field 'mTvActiviComname'");
        target.mTvActiviComname = finder.castView(view, R.id.tv_activi_comname, "field 'mTvActiviComname'");
        view = finder.findRequiredView(source, R.id.tv_activi_time, "field 'mTvActiviTime'");
        target.mTvActiviTime = finder.castView(view, R.id.tv_activi_time, "field 'mTvActiviTime'");
        view = finder.findRequiredView(source, R.id.iv_activi_pic, "field 'mIvActiviPic'");
        target.mIvActiviPic = finder.castView(view, R.id.iv_activi_pic, "field 'mIvActiviPic'");
        view = finder.findRequiredView(source, R.id.v_separator, "field 'mVSperator'");
        // The separator field is declared as a plain View, so the found view is assigned without a
        // cast.
        target.mVSperator = view;
        view = finder.findRequiredView(source, R.id.tv_activi_title, "field 'mTvActiviTitle'");
        target.mTvActiviTitle = finder.castView(view, R.id.tv_activi_title, "field 'mTvActiviTitle'");
    }

    @Override public void reset(T target) {
        target.mIvActiviIcon = null;
        target.mTvActiviComname = null;
        target.mTvActiviTime = null;
        target.mIvActiviPic = null;
        target.mVSperator = null;
        target.mTvActiviTitle = null;
    }
}
