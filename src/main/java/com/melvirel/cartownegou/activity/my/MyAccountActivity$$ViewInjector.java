/*
 * Binds the account screen's views onto a MyAccountActivity and clears them again. inject first
 * lets the base-class injector bind the shared views. It then looks up each id in the source and
 * casts the view to its field's type. reset mirrors this by calling the base reset and nulling the
 * same thirteen fields. inject must run before the activity touches any of these fields, and after
 * reset they are all null.
 */
package com.melvirel.cartownegou.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;
import com.melvirel.cartownegou.view.MyTextItemView;

/**
 * Typed on T so the same binding works for MyAccountActivity or a subclass of it, writing the
 * package-visible fields directly.
 */
public class MyAccountActivity$$ViewInjector<T extends MyAccountActivity> extends BaseActivity$$ViewInjector<T>
{

    /**
     * The quoted "field '...'" strings only describe the target in the Finder's error when an id
     * is absent or has another type. Every lookup here is required, so a layout lacking any of
     * these ids fails the whole inject.
     */
    public void inject(ButterKnife.Finder finder, T t, Object source)
    {
        // Base fields are bound first, from the same source, before the screen-specific lookups
        // run.
        super.inject(finder, t, source);
        View view = (View) finder.findRequiredView(source, R.id.rl_top_bar, "field 'mRlTopBar'");
        t.mRlTopBar = (RelativeLayout) finder.castView(view, R.id.rl_top_bar, "field 'mRlTopBar'");
        view = (View) finder.findRequiredView(source, R.id.iv_user_icon, "field 'mIvUserIcon'");
        t.mIvUserIcon = (ImageView) finder.castView(view, R.id.iv_user_icon, "field 'mIvUserIcon'");
        view = (View) finder.findRequiredView(source, R.id.right_arrow, "field 'mRightArrow'");
        t.mRightArrow = (ImageView) finder.castView(view, R.id.right_arrow, "field 'mRightArrow'");
        view = (View) finder.findRequiredView(source, R.id.rl_myaccount_usericon, "field 'mRlMyaccountUsericon'");
        t.mRlMyaccountUsericon = (RelativeLayout) finder.castView(view, R.id.rl_myaccount_usericon, "field 'mRlMyaccountUsericon'");
        view = (View) finder.findRequiredView(source, R.id.tv_myaccount_nikename, "field 'mTvMyaccountNikename'");
        t.mTvMyaccountNikename = (MyTextItemView) finder.castView(view, R.id.tv_myaccount_nikename, "field 'mTvMyaccountNikename'");
        view = (View) finder.findRequiredView(source, R.id.tv_myaccount_sex, "field 'mTvMyaccountSex'");
        t.mTvMyaccountSex = (MyTextItemView) finder.castView(view, R.id.tv_myaccount_sex, "field 'mTvMyaccountSex'");
        view = (View) finder.findRequiredView(source, R.id.tv_myaccount_area, "field 'mTvMyaccountArea'");
        t.mTvMyaccountArea = (MyTextItemView) finder.castView(view, R.id.tv_myaccount_area, "field 'mTvMyaccountArea'");
        view = (View) finder.findRequiredView(source, R.id.tv_myaccount_linkaddress, "field 'mTvMyaccountLinkaddress'");
        t.mTvMyaccountLinkaddress = (MyTextItemView) finder.castView(view, R.id.tv_myaccount_linkaddress, "field 'mTvMyaccountLinkaddress'");
        view = (View) finder.findRequiredView(source, R.id.root, "field 'mRoot'");
        t.mRoot = (LinearLayout) finder.castView(view, R.id.root, "field 'mRoot'");
        // mProgressBar, mReloadbtn, mIvNoData and mLoadingview are the loading-state views the
        // activity toggles while fetching account data.
        view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
        t.mProgressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
        view = (View) finder.findRequiredView(source, R.id.reloadbtn, "field 'mReloadbtn'");
        t.mReloadbtn = (Button) finder.castView(view, R.id.reloadbtn, "field 'mReloadbtn'");
        view = (View) finder.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData'");
        t.mIvNoData = (ImageView) finder.castView(view, R.id.iv_no_data, "field 'mIvNoData'");
        view = (View) finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingview'");
        t.mLoadingview = (RelativeLayout) finder.castView(view, R.id.loadingview, "field 'mLoadingview'");
    }

    public void reset(T t)
    {
        // The base reset runs first, and then each reference bound in inject is dropped so the
        // views can be released along with the activity.
        super.reset(t);
        t.mRlTopBar = null;
        t.mIvUserIcon = null;
        t.mRightArrow = null;
        t.mRlMyaccountUsericon = null;
        t.mTvMyaccountNikename = null;
        t.mTvMyaccountSex = null;
        t.mTvMyaccountArea = null;
        t.mTvMyaccountLinkaddress = null;
        t.mRoot = null;
        t.mProgressBar = null;
        t.mReloadbtn = null;
        t.mIvNoData = null;
        t.mLoadingview = null;
    }
}
