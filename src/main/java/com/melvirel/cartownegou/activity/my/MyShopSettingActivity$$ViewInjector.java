/*
 * Binds the activity's views by layout id into its fields, and clears them again. inject first
 * lets the base injector bind its own views. Then, for each field, it finds the required view in
 * source, casts it to the field's type and assigns it. reset mirrors this: it calls the base reset
 * and then sets every field bound here to null. inject must run after the layout is set, because
 * every lookup is required.
 */
package com.melvirel.cartownegou.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity$$ViewInjector;
import com.melvirel.cartownegou.view.MyTextItemView;

/**
 * The type parameter T lets subclasses of MyShopSettingActivity reuse this injector, and extending
 * the base injector chains the two sets of bindings.
 */
public class MyShopSettingActivity$$ViewInjector<T extends MyShopSettingActivity> extends BaseActivity$$ViewInjector<T> {
    /**
     * Called through ButterKnife.inject with the activity as both target and source; the quoted
     * field text is used only in the error reported when a view is absent or has the wrong type.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The base views are bound first, so the base class's fields are ready alongside the ones
        // assigned below.
        super.inject(finder, target, source);
        View view;
        // findRequiredView fails with an exception when the id has no view, so a layout missing
        // any of these ids stops the whole injection.
        view = finder.findRequiredView(source, R.id.iv_myshopset_icon, "field 'mIvMyshopsetIcon'");
        target.mIvMyshopsetIcon = (ImageView) finder.castView(view, R.id.iv_myshopset_icon, "field 'mIvMyshopsetIcon'");
        view = finder.findRequiredView(source, R.id.right_arrow, "field 'mRightArrow'");
        target.mRightArrow = (ImageView) finder.castView(view, R.id.right_arrow, "field 'mRightArrow'");
        view = finder.findRequiredView(source, R.id.rl_myshopset_usericon, "field 'mRlMyshopsetUsericon'");
        target.mRlMyshopsetUsericon = (RelativeLayout) finder.castView(view, R.id.rl_myshopset_usericon, "field 'mRlMyshopsetUsericon'");
        view = finder.findRequiredView(source, R.id.tv_myshopsetting_auth, "field 'mTvMyshopsettingAuth'");
        target.mTvMyshopsettingAuth = (MyTextItemView) finder.castView(view, R.id.tv_myshopsetting_auth, "field 'mTvMyshopsettingAuth'");
        view = finder.findRequiredView(source, R.id.tv_myshopset_modificationphone, "field 'mTvMyshopsetModificationphone'");
        target.mTvMyshopsetModificationphone = (MyTextItemView) finder.castView(view, R.id.tv_myshopset_modificationphone, "field 'mTvMyshopsetModificationphone'");
        view = finder.findRequiredView(source, R.id.iv_myshopset_exhibitonbgk, "field 'mIvMyshopsetExhibitonbgk'");
        target.mIvMyshopsetExhibitonbgk = (ImageView) finder.castView(view, R.id.iv_myshopset_exhibitonbgk, "field 'mIvMyshopsetExhibitonbgk'");
        view = finder.findRequiredView(source, R.id.right_arrow2, "field 'mRightArrow2'");
        target.mRightArrow2 = (ImageView) finder.castView(view, R.id.right_arrow2, "field 'mRightArrow2'");
        view = finder.findRequiredView(source, R.id.rl_myshopset_exhibitionbgk, "field 'mRlMyshopsetExhibitionbgk'");
        target.mRlMyshopsetExhibitionbgk = (RelativeLayout) finder.castView(view, R.id.rl_myshopset_exhibitionbgk, "field 'mRlMyshopsetExhibitionbgk'");
        view = finder.findRequiredView(source, R.id.tv_myshopset_exhibitionname, "field 'mTvMyshopsetExhibitionname'");
        target.mTvMyshopsetExhibitionname = (MyTextItemView) finder.castView(view, R.id.tv_myshopset_exhibitionname, "field 'mTvMyshopsetExhibitionname'");
        view = finder.findRequiredView(source, R.id.tv_myshopset_exhibitionindro, "field 'mTvMyshopsetExhibitionindro'");
        target.mTvMyshopsetExhibitionindro = (MyTextItemView) finder.castView(view, R.id.tv_myshopset_exhibitionindro, "field 'mTvMyshopsetExhibitionindro'");
        view = finder.findRequiredView(source, R.id.tv_myshopset_exp, "field 'mTvMyshopsetExp'");
        target.mTvMyshopsetExp = (MyTextItemView) finder.castView(view, R.id.tv_myshopset_exp, "field 'mTvMyshopsetExp'");
        // The progress bar, reload button and loading overlay are the views the activity toggles
        // while it loads the settings.
        view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
        target.mProgressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.reloadbtn, "field 'mReloadbtn'");
        target.mReloadbtn = (Button) finder.castView(view, R.id.reloadbtn, "field 'mReloadbtn'");
        view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingview'");
        target.mLoadingview = (RelativeLayout) finder.castView(view, R.id.loadingview, "field 'mLoadingview'");
    }

    /**
     * Releases every view reference bound above, after the base fields, so the activity no longer
     * holds the view tree.
     */
    @Override
    public void reset(T target) {
        super.reset(target);
        // The field order matches inject, which makes a missed field easy to spot when one is
        // added or removed.
        target.mIvMyshopsetIcon = null;
        target.mRightArrow = null;
        target.mRlMyshopsetUsericon = null;
        target.mTvMyshopsettingAuth = null;
        target.mTvMyshopsetModificationphone = null;
        target.mIvMyshopsetExhibitonbgk = null;
        target.mRightArrow2 = null;
        target.mRlMyshopsetExhibitionbgk = null;
        target.mTvMyshopsetExhibitionname = null;
        target.mTvMyshopsetExhibitionindro = null;
        target.mTvMyshopsetExp = null;
        target.mProgressBar = null;
        target.mReloadbtn = null;
        target.mLoadingview = null;
    }
}
