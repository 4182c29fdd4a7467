package com.melvirel.cartownegou.base;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;

/**
 * Fills the fourteen title-bar and search-bar fields of BaseActivity from the activity's view
 * tree. Each id is looked up as a required view through the ButterKnife finder, cast to the
 * field's declared type and stored on the target; reset sets all fourteen back to null.
 */
public class BaseActivity$$ViewInjector<T extends BaseActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Every lookup is required, so any layout injected into a BaseActivity subclass must
        // contain all fourteen ids, including the search bar and location views. Otherwise
        // injection fails with an error naming the quoted field.
        view = (View) finder.findRequiredView(source, R.id.title_text, "field 'mTitleText'");
        target.mTitleText = finder.castView(view, R.id.title_text, "field 'mTitleText'");

        view = (View) finder.findRequiredView(source, R.id.back_icon, "field 'mBackIcon'");
        target.mBackIcon = finder.castView(view, R.id.back_icon, "field 'mBackIcon'");

        // leftbtn must be set here before setupTitleBtn runs, since that method attaches the click
        // handler to it directly.
        view = (View) finder.findRequiredView(source, R.id.leftbtn, "field 'leftbtn'");
        target.leftbtn = finder.castView(view, R.id.leftbtn, "field 'leftbtn'");

        view = (View) finder.findRequiredView(source, R.id.messageimg, "field 'mMessageimg'");
        target.mMessageimg = finder.castView(view, R.id.messageimg, "field 'mMessageimg'");

        view = (View) finder.findRequiredView(source, R.id.rightbtn, "field 'mRightbtn'");
        target.mRightbtn = finder.castView(view, R.id.rightbtn, "field 'mRightbtn'");

        view = (View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");

        view = (View) finder.findRequiredView(source, R.id.tv_other_filtrate,
                "field 'mTvOtherFiltrate'");
        target.mTvOtherFiltrate = finder.castView(view, R.id.tv_other_filtrate,
                "field 'mTvOtherFiltrate'");

        // The cast follows the field's declared type, so the view with this id must be an EditText
        // or a subclass of it, or the cast fails.
        view = (View) finder.findRequiredView(source, R.id.et_searchbar, "field 'mEtSearchbar'");
        target.mEtSearchbar = finder.castView(view, R.id.et_searchbar, "field 'mEtSearchbar'");

        view = (View) finder.findRequiredView(source, R.id.tv_title_location,
                "field 'mTvTitleLocation'");
        target.mTvTitleLocation = finder.castView(view, R.id.tv_title_location,
                "field 'mTvTitleLocation'");

        view = (View) finder.findRequiredView(source, R.id.ll_title_location,
                "field 'mLlTitleLocation'");
        target.mLlTitleLocation = finder.castView(view, R.id.ll_title_location,
                "field 'mLlTitleLocation'");

        view = (View) finder.findRequiredView(source, R.id.iv_title_location,
                "field 'mIvTitleLocation'");
        target.mIvTitleLocation = finder.castView(view, R.id.iv_title_location,
                "field 'mIvTitleLocation'");

        view = (View) finder.findRequiredView(source, R.id.rl_searchbar, "field 'mRlSearchBar'");
        target.mRlSearchBar = finder.castView(view, R.id.rl_searchbar, "field 'mRlSearchBar'");

        // The clear button field is an ImageView, so the view under this id must be an ImageView.
        view = (View) finder.findRequiredView(source, R.id.btn_clear_btn, "field 'mBtnClearBtn'");
        target.mBtnClearBtn = finder.castView(view, R.id.btn_clear_btn, "field 'mBtnClearBtn'");

        view = (View) finder.findRequiredView(source, R.id.rl_top_bar, "field 'mRlTopBar'");
        target.mRlTopBar = finder.castView(view, R.id.rl_top_bar, "field 'mRlTopBar'");
    }

    /**
     * After reset the title-bar fields are null again, so code that touches them, such as
     * setupTitleBtn, needs a new inject first.
     */
    @Override
    public void reset(T target) {
        target.mTitleText = null;
        target.mBackIcon = null;
        target.leftbtn = null;
        target.mMessageimg = null;
        target.mRightbtn = null;
        target.mTitleBar = null;
        target.mTvOtherFiltrate = null;
        target.mEtSearchbar = null;
        target.mTvTitleLocation = null;
        target.mLlTitleLocation = null;
        target.mIvTitleLocation = null;
        target.mRlSearchBar = null;
        target.mBtnClearBtn = null;
        target.mRlTopBar = null;
    }
}
