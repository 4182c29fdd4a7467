/*
 * Binds the five views of one news row to NewsInformationActivity.NewsViewHolder. It implements
 * the injector interface directly, with no parent injector to call. inject finds each required
 * view in the row view given as source and casts it, and reset nulls the same five fields.
 */
package com.melvirel.cartownegou.activity.gonglve;

import android.view.View;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;

public class NewsInformationActivity$NewsViewHolder$$ViewInjector<T extends com.melvirel.cartownegou.activity.gonglve.NewsInformationActivity.NewsViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_news_pic, "field 'mIvNewsPic'");
        target.mIvNewsPic = finder.castView(view, R.id.iv_news_pic, "field 'mIvNewsPic'");
        view = finder.findRequiredView(source, R.id.tv_news_title, "field 'mTvNewsTitle'");
        target.mTvNewsTitle = finder.castView(view, R.id.tv_news_title, "field 'mTvNewsTitle'");
        view = finder.findRequiredView(source, R.id.tv_news_desc, "field 'mTvNewsDesc'");
        target.mTvNewsDesc = finder.castView(view, R.id.tv_news_desc, "field 'mTvNewsDesc'");
        view = finder.findRequiredView(source, R.id.tv_news_time, "field 'mTvNewsTime'");
        target.mTvNewsTime = finder.castView(view, R.id.tv_news_time, "field 'mTvNewsTime'");
        view = finder.findRequiredView(source, R.id.split_line, "field 'mSplitLine'");
        // The split line is a plain View field, so it is stored without a cast; the adapter
        // toggles its visibility per row.
        target.mSplitLine = view;
    }

    @Override public void reset(T target) {
        target.mIvNewsPic = null;
        target.mTvNewsTitle = null;
        target.mTvNewsDesc = null;
        target.mTvNewsTime = null;
        target.mSplitLine = null;
    }
}
