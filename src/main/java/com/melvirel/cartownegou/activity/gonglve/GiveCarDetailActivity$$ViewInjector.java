/*
 * Binds each annotated view field of GiveCarDetailActivity to its view in the layout, and clears
 * those fields again. inject first lets the BaseActivity binder fill the inherited fields. It then
 * looks up each id in source through the finder and casts the view to the field's declared type.
 * reset mirrors this: it calls the base reset and sets each field back to null. The ids here must
 * match the @InjectView fields on the activity, because each lookup writes straight into the field
 * of that name.
 */
package com.melvirel.cartownegou.activity.gonglve;

import android.view.View;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;

/**
 * Bounding T by the activity type lets this binder serve any subclass while still writing the
 * activity's package-visible fields directly.
 */
public class GiveCarDetailActivity$$ViewInjector<T extends com.melvirel.cartownegou.activity.gonglve.GiveCarDetailActivity> extends com.melvirel.cartownegou.base.BaseActivity$$ViewInjector<T> {
    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Fields declared on BaseActivity are bound before this class's own fields, so both sets
        // are ready once inject returns.
        super.inject(finder, target, source);

        // One scratch variable is reused for every lookup; each view is kept only through the
        // field it is cast into.
        View view;
        // findRequiredView fails with an error quoting the description string when the id is
        // absent from source. Every view listed here must therefore exist in the inflated layout,
        // or inject stops before the later fields are set.
        view = finder.findRequiredView(source, R.id.iv_detail_icon, "field 'mIvDetailIcon'");
        // castView casts to the field's type, and a layout view of an incompatible class fails
        // with the same description text.
        target.mIvDetailIcon = finder.castView(view, R.id.iv_detail_icon, "field 'mIvDetailIcon'");
        view = finder.findRequiredView(source, R.id.tv_detail_username, "field 'mTvDetailUsername'");
        target.mTvDetailUsername = finder.castView(view, R.id.tv_detail_username, "field 'mTvDetailUsername'");
        view = finder.findRequiredView(source, R.id.tv_experiense, "field 'mTvExperiense'");
        target.mTvExperiense = finder.castView(view, R.id.tv_experiense, "field 'mTvExperiense'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
        target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
        view = finder.findRequiredView(source, R.id.tv_into_exhibition, "field 'mTvIntoExhibition'");
        target.mTvIntoExhibition = finder.castView(view, R.id.tv_into_exhibition, "field 'mTvIntoExhibition'");
        view = finder.findRequiredView(source, R.id.iv_right_arrow, "field 'mIvRightArrow'");
        target.mIvRightArrow = finder.castView(view, R.id.iv_right_arrow, "field 'mIvRightArrow'");
        view = finder.findRequiredView(source, R.id.rl_carmarket_into_store, "field 'mRlCarmarketIntoStore'");
        target.mRlCarmarketIntoStore = finder.castView(view, R.id.rl_carmarket_into_store, "field 'mRlCarmarketIntoStore'");
        view = finder.findRequiredView(source, R.id.tv_detail_title, "field 'mTvDetailTitle'");
        target.mTvDetailTitle = finder.castView(view, R.id.tv_detail_title, "field 'mTvDetailTitle'");
        view = finder.findRequiredView(source, R.id.tv_detail_givecar_type, "field 'mTvDetailGivecarType'");
        target.mTvDetailGivecarType = finder.castView(view, R.id.tv_detail_givecar_type, "field 'mTvDetailGivecarType'");
        view = finder.findRequiredView(source, R.id.tv_detail_givecar_time, "field 'mTvDetailGivecarTime'");
        target.mTvDetailGivecarTime = finder.castView(view, R.id.tv_detail_givecar_time, "field 'mTvDetailGivecarTime'");
        view = finder.findRequiredView(source, R.id.tv_detail_givecar_desc, "field 'mTvDetailGivecarDesc'");
        target.mTvDetailGivecarDesc = finder.castView(view, R.id.tv_detail_givecar_desc, "field 'mTvDetailGivecarDesc'");
        // The content list is cast to the activity's MyListView type, so the layout must declare
        // that class for this id.
        view = finder.findRequiredView(source, R.id.mlv_detail_content, "field 'mMlvDetailContent'");
        target.mMlvDetailContent = finder.castView(view, R.id.mlv_detail_content, "field 'mMlvDetailContent'");
        view = finder.findRequiredView(source, R.id.tv_detail_comname, "field 'mTvDetailComname'");
        target.mTvDetailComname = finder.castView(view, R.id.tv_detail_comname, "field 'mTvDetailComname'");
        view = finder.findRequiredView(source, R.id.tv_detail_area, "field 'mTvDetailArea'");
        target.mTvDetailArea = finder.castView(view, R.id.tv_detail_area, "field 'mTvDetailArea'");
        view = finder.findRequiredView(source, R.id.tv_detail_linkman, "field 'mTvDetailLinkman'");
        target.mTvDetailLinkman = finder.castView(view, R.id.tv_detail_linkman, "field 'mTvDetailLinkman'");
        view = finder.findRequiredView(source, R.id.tv_detail_linkphone, "field 'mTvDetailLinkphone'");
        target.mTvDetailLinkphone = finder.castView(view, R.id.tv_detail_linkphone, "field 'mTvDetailLinkphone'");
        view = finder.findRequiredView(source, R.id.ll_cardetail_bottom_container, "field 'mLlCardetailBottomContainer'");
        target.mLlCardetailBottomContainer = finder.castView(view, R.id.ll_cardetail_bottom_container, "field 'mLlCardetailBottomContainer'");
        view = finder.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
        target.mBottomLayout = finder.castView(view, R.id.bottom_layout, "field 'mBottomLayout'");
        view = finder.findRequiredView(source, R.id.sv_cardetail, "field 'mSvCardetail'");
        target.mSvCardetail = finder.castView(view, R.id.sv_cardetail, "field 'mSvCardetail'");
        // The progress bar, reload button and loading overlay are required even though the
        // activity shows some of them only in certain modes. A layout without them cannot be
        // bound.
        view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.reloadbtn, "field 'mReloadbtn'");
        target.mReloadbtn = finder.castView(view, R.id.reloadbtn, "field 'mReloadbtn'");
        view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingview'");
        target.mLoadingview = finder.castView(view, R.id.loadingview, "field 'mLoadingview'");
        // All three bottom-bar buttons are bound, although the activity wires a click listener
        // only to the refresh button.
        view = finder.findRequiredView(source, R.id.btn_bottombar_delete, "field 'mBtnBottombarDelete'");
        target.mBtnBottombarDelete = finder.castView(view, R.id.btn_bottombar_delete, "field 'mBtnBottombarDelete'");
        view = finder.findRequiredView(source, R.id.btn_bottombar_refresh, "field 'mBtnBottombarRefresh'");
        target.mBtnBottombarRefresh = finder.castView(view, R.id.btn_bottombar_refresh, "field 'mBtnBottombarRefresh'");
        view = finder.findRequiredView(source, R.id.btn_bottombar_allchecked, "field 'mBtnBottombarAllchecked'");
        target.mBtnBottombarAllchecked = finder.castView(view, R.id.btn_bottombar_allchecked, "field 'mBtnBottombarAllchecked'");
        view = finder.findRequiredView(source, R.id.bottom_toolbar, "field 'mBottomToolbar'");
        target.mBottomToolbar = finder.castView(view, R.id.bottom_toolbar, "field 'mBottomToolbar'");
        view = finder.findRequiredView(source, R.id.bottom_layout_modi, "field 'mBottomLayoutModi'");
        target.mBottomLayoutModi = finder.castView(view, R.id.bottom_layout_modi, "field 'mBottomLayoutModi'");
    }

    @Override 
    public void reset(T target) {
        // Base fields are cleared first, then every field set by inject is set back to null, so
        // after reset the activity holds no references to the views it bound.
        super.reset(target);

        // Any field left out of this list would keep pointing at its old view after reset.
        target.mIvDetailIcon = null;
        target.mTvDetailUsername = null;
        target.mTvExperiense = null;
        target.mTvCount = null;
        target.mTvIntoExhibition = null;
        target.mIvRightArrow = null;
        target.mRlCarmarketIntoStore = null;
        target.mTvDetailTitle = null;
        target.mTvDetailGivecarType = null;
        target.mTvDetailGivecarTime = null;
        target.mTvDetailGivecarDesc = null;
        target.mMlvDetailContent = null;
        target.mTvDetailComname = null;
        target.mTvDetailArea = null;
        target.mTvDetailLinkman = null;
        target.mTvDetailLinkphone = null;
        target.mLlCardetailBottomContainer = null;
        target.mBottomLayout = null;
        target.mSvCardetail = null;
        target.mProgressBar = null;
        target.mReloadbtn = null;
        target.mLoadingview = null;
        target.mBtnBottombarDelete = null;
        target.mBtnBottombarRefresh = null;
        target.mBtnBottombarAllchecked = null;
        target.mBottomToolbar = null;
        target.mBottomLayoutModi = null;
    }
}
