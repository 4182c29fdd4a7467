/*
 * Connects each view of the showroom layout to its field on the activity, and can clear those
 * fields again. inject searches source through the finder for every id, requires the view to be
 * present, casts it to the field's declared type and writes it straight into target; reset sets
 * the same fields back to null. ButterKnife.inject(this) finds this class by the activity's class
 * name plus the $$ViewInjector suffix. The activity calls it right after setContentView, so the
 * layout must already be inflated, and the ids and fields listed here have to stay in step with
 * the @InjectView fields in the activity.
 */
package com.melvirel.cartownegou.activity.my;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.view.MyListView;

/**
 * Typed on the activity or any subclass of it. Because fields are assigned directly on target,
 * each bound field must stay non-private and reachable from this package, as the activity's fields
 * are.
 */
public class MyExhibitionActivity$$ViewInjector<T extends com.melvirel.cartownegou.activity.my.MyExhibitionActivity> implements ButterKnife.Injector<T> {
    /**
     * For an activity, source is the activity itself, so the finder searches its content views.
     * Each field takes two steps. findRequiredView throws when the id is absent, and uses the
     * description text to name the field in the message. castView throws the same way when the
     * found view is not of the field's type. Either failure ends the method, so every field after
     * the failing one stays unset.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference reused for every lookup; it only carries a view from the find step
        // to the assignment.
        View view;
        // The header banner image, which the activity also makes clickable for the owner so the
        // banner can be replaced.
        view = finder.findRequiredView(source, R.id.iv_ztheader_banner, "field 'mIvZtheaderBanner'");
        target.mIvZtheaderBanner = finder.castView(view, R.id.iv_ztheader_banner, "field 'mIvZtheaderBanner'");
        view = finder.findRequiredView(source, R.id.tv_vistnumber, "field 'mTvVistnumber'");
        target.mTvVistnumber = finder.castView(view, R.id.tv_vistnumber, "field 'mTvVistnumber'");
        // This field is declared as a plain View, so the found view is assigned without a castView
        // step. The same holds for the vertical dividers and the separators further down.
        view = finder.findRequiredView(source, R.id.ztheaderspace, "field 'mZtheaderspace'");
        target.mZtheaderspace = view;
        view = finder.findRequiredView(source, R.id.tv_ztcarnumber, "field 'mTvZtcarnumber'");
        target.mTvZtcarnumber = finder.castView(view, R.id.tv_ztcarnumber, "field 'mTvZtcarnumber'");
        view = finder.findRequiredView(source, R.id.iv_shopicon, "field 'mIvShopicon'");
        target.mIvShopicon = finder.castView(view, R.id.iv_shopicon, "field 'mIvShopicon'");
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
        target.mTvShopName = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
        view = finder.findRequiredView(source, R.id.tv_left_address, "field 'mTvLeftAddress'");
        target.mTvLeftAddress = finder.castView(view, R.id.tv_left_address, "field 'mTvLeftAddress'");
        view = finder.findRequiredView(source, R.id.tv_exp, "field 'mTvExp'");
        target.mTvExp = finder.castView(view, R.id.tv_exp, "field 'mTvExp'");
        view = finder.findRequiredView(source, R.id.tv_jiaochenumber, "field 'mTvJiaochenumber'");
        target.mTvJiaochenumber = finder.castView(view, R.id.tv_jiaochenumber, "field 'mTvJiaochenumber'");
        view = finder.findRequiredView(source, R.id.iv_tellphone, "field 'mIvTellphone'");
        target.mIvTellphone = finder.castView(view, R.id.iv_tellphone, "field 'mIvTellphone'");
        // The toolbar has to be bound before the activity passes it to setSupportActionBar and
        // uses it as the anchor for its edit popups and image sheet, all of which happens after
        // inject returns.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'");
        target.mCollapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'");
        view = finder.findRequiredView(source, R.id.tv_ztinfo, "field 'mTvZtinfo'");
        target.mTvZtinfo = finder.castView(view, R.id.tv_ztinfo, "field 'mTvZtinfo'");
        view = finder.findRequiredView(source, R.id.rl_ztinfo, "field 'mRlZtinfo'");
        target.mRlZtinfo = finder.castView(view, R.id.rl_ztinfo, "field 'mRlZtinfo'");
        view = finder.findRequiredView(source, R.id.tv_openbrand, "field 'mTvOpenbrand'");
        target.mTvOpenbrand = finder.castView(view, R.id.tv_openbrand, "field 'mTvOpenbrand'");
        // Cast to GridView. The activity sets the brand adapter and the brand item click listener
        // on this field.
        view = finder.findRequiredView(source, R.id.brand_grid, "field 'mBrandGrid'");
        target.mBrandGrid = finder.castView(view, R.id.brand_grid, "field 'mBrandGrid'");
        view = finder.findRequiredView(source, R.id.rl_act_more, "field 'mRlActMore'");
        target.mRlActMore = finder.castView(view, R.id.rl_act_more, "field 'mRlActMore'");
        view = finder.findRequiredView(source, R.id.iv_activity_title, "field 'mIvActivityTitle'");
        target.mIvActivityTitle = finder.castView(view, R.id.iv_activity_title, "field 'mIvActivityTitle'");
        view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
        target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
        view = finder.findRequiredView(source, R.id.iv_list_time, "field 'mIvListTime'");
        target.mIvListTime = finder.castView(view, R.id.iv_list_time, "field 'mIvListTime'");
        view = finder.findRequiredView(source, R.id.iv_activity_pic, "field 'mIvActivityPic'");
        target.mIvActivityPic = finder.castView(view, R.id.iv_activity_pic, "field 'mIvActivityPic'");
        view = finder.findRequiredView(source, R.id.activiy_item, "field 'mActiviyItem'");
        target.mActiviyItem = finder.castView(view, R.id.activiy_item, "field 'mActiviyItem'");
        view = finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'");
        target.mIvAdd = finder.castView(view, R.id.iv_add, "field 'mIvAdd'");
        view = finder.findRequiredView(source, R.id.no_text, "field 'mNoText'");
        target.mNoText = finder.castView(view, R.id.no_text, "field 'mNoText'");
        view = finder.findRequiredView(source, R.id.noitem_layout, "field 'mNoitemLayout'");
        target.mNoitemLayout = finder.castView(view, R.id.noitem_layout, "field 'mNoitemLayout'");
        view = finder.findRequiredView(source, R.id.rl_addactivity, "field 'mRlAddactivity'");
        target.mRlAddactivity = finder.castView(view, R.id.rl_addactivity, "field 'mRlAddactivity'");
        view = finder.findRequiredView(source, R.id.rl_moreztcars, "field 'mRlMoreztcars'");
        target.mRlMoreztcars = finder.castView(view, R.id.rl_moreztcars, "field 'mRlMoreztcars'");
        // ListView for the showcase car rows; its adapter and item click listener are attached by
        // the activity.
        view = finder.findRequiredView(source, R.id.lv_ztcar_listview, "field 'mLvZtcarListview'");
        target.mLvZtcarListview = finder.castView(view, R.id.lv_ztcar_listview, "field 'mLvZtcarListview'");
        view = finder.findRequiredView(source, R.id.rl_jn_more, "field 'mRlJnMore'");
        target.mRlJnMore = finder.castView(view, R.id.rl_jn_more, "field 'mRlJnMore'");
        view = finder.findRequiredView(source, R.id.noitem_layout_jiaoche, "field 'mNoitemLayoutJiaoche'");
        target.mNoitemLayoutJiaoche = finder.castView(view, R.id.noitem_layout_jiaoche, "field 'mNoitemLayoutJiaoche'");
        // Despite the grid id, the field is a MyListView, so the cast checks against that custom
        // class. Changing the layout element to another type requires the field type to change
        // with it, or castView throws here.
        view = finder.findRequiredView(source, R.id.grid_jn, "field 'mGridJn'");
        target.mGridJn = finder.castView(view, R.id.grid_jn, "field 'mGridJn'");
        view = finder.findRequiredView(source, R.id.zt_atten_tips, "field 'mZtAttenTips'");
        target.mZtAttenTips = finder.castView(view, R.id.zt_atten_tips, "field 'mZtAttenTips'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
        target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
        view = finder.findRequiredView(source, R.id.zt_atten_more, "field 'mZtAttenMore'");
        target.mZtAttenMore = finder.castView(view, R.id.zt_atten_more, "field 'mZtAttenMore'");
        view = finder.findRequiredView(source, R.id.rl_moreatten, "field 'mRlMoreatten'");
        target.mRlMoreatten = finder.castView(view, R.id.rl_moreatten, "field 'mRlMoreatten'");
        view = finder.findRequiredView(source, R.id.listview_atten, "field 'mListviewAtten'");
        target.mListviewAtten = finder.castView(view, R.id.listview_atten, "field 'mListviewAtten'");
        view = finder.findRequiredView(source, R.id.rl_attion_shop, "field 'mRlAttionShop'");
        target.mRlAttionShop = finder.castView(view, R.id.rl_attion_shop, "field 'mRlAttionShop'");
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
        // The add button and the follow button below are Buttons. The activity relabels or hides
        // them depending on whether it was opened from search.
        view = finder.findRequiredView(source, R.id.add_btn, "field 'mAddBtn'");
        target.mAddBtn = finder.castView(view, R.id.add_btn, "field 'mAddBtn'");
        view = finder.findRequiredView(source, R.id.btn_attention, "field 'mBtnAttention'");
        target.mBtnAttention = finder.castView(view, R.id.btn_attention, "field 'mBtnAttention'");
        view = finder.findRequiredView(source, R.id.lv_btns, "field 'mLvBtns'");
        target.mLvBtns = finder.castView(view, R.id.lv_btns, "field 'mLvBtns'");
        // Five vertical dividers, and later four separators, are kept as plain Views. Of these,
        // the activity only changes the visibility of the separators.
        view = finder.findRequiredView(source, R.id.v_vertical, "field 'mVVertical'");
        target.mVVertical = view;
        view = finder.findRequiredView(source, R.id.v_vertical2, "field 'mVVertical2'");
        target.mVVertical2 = view;
        view = finder.findRequiredView(source, R.id.v_vertical3, "field 'mVVertical3'");
        target.mVVertical3 = view;
        view = finder.findRequiredView(source, R.id.v_vertical4, "field 'mVVertical4'");
        target.mVVertical4 = view;
        view = finder.findRequiredView(source, R.id.v_vertical5, "field 'mVVertical5'");
        target.mVVertical5 = view;
        view = finder.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
        target.mBottomLayout = finder.castView(view, R.id.bottom_layout, "field 'mBottomLayout'");
        // The scroll view and coordinator layout are scrolled back to the top in initView right
        // after inject, and again each time showroom data arrives.
        view = finder.findRequiredView(source, R.id.nsc_exhibition, "field 'mNscExhibition'");
        target.mNscExhibition = finder.castView(view, R.id.nsc_exhibition, "field 'mNscExhibition'");
        view = finder.findRequiredView(source, R.id.cl_exhibition, "field 'mClExhibition'");
        target.mClExhibition = finder.castView(view, R.id.cl_exhibition, "field 'mClExhibition'");
        view = finder.findRequiredView(source, R.id.v_separator1, "field 'mVSeparator1'");
        target.mVSeparator1 = view;
        view = finder.findRequiredView(source, R.id.v_separator2, "field 'mVSeparator2'");
        target.mVSeparator2 = view;
        view = finder.findRequiredView(source, R.id.v_separator3, "field 'mVSeparator3'");
        target.mVSeparator3 = view;
        view = finder.findRequiredView(source, R.id.v_separator4, "field 'mVSeparator4'");
        target.mVSeparator4 = view;
    }

    /**
     * Sets every field bound by inject back to null, in the same order, so the activity no longer
     * references the views. Any code that touches these fields after reset meets null. A field
     * added to inject has to be added here as well, or it keeps pointing at its old view.
     */
    @Override
    public void reset(T target) {
        target.mIvZtheaderBanner = null;
        target.mTvVistnumber = null;
        target.mZtheaderspace = null;
        target.mTvZtcarnumber = null;
        target.mIvShopicon = null;
        target.mTvShopName = null;
        target.mTvLeftAddress = null;
        target.mTvExp = null;
        target.mTvJiaochenumber = null;
        target.mIvTellphone = null;
        target.mToolbar = null;
        target.mCollapsingToolbar = null;
        target.mTvZtinfo = null;
        target.mRlZtinfo = null;
        target.mTvOpenbrand = null;
        target.mBrandGrid = null;
        target.mRlActMore = null;
        target.mIvActivityTitle = null;
        target.mIvSelected = null;
        target.mIvListTime = null;
        target.mIvActivityPic = null;
        target.mActiviyItem = null;
        target.mIvAdd = null;
        target.mNoText = null;
        target.mNoitemLayout = null;
        target.mRlAddactivity = null;
        target.mRlMoreztcars = null;
        target.mLvZtcarListview = null;
        target.mRlJnMore = null;
        target.mNoitemLayoutJiaoche = null;
        target.mGridJn = null;
        target.mZtAttenTips = null;
        target.mEtSearch = null;
        target.mZtAttenMore = null;
        target.mRlMoreatten = null;
        target.mListviewAtten = null;
        target.mRlAttionShop = null;
        target.mTvDetailComname = null;
        target.mTvDetailArea = null;
        target.mTvDetailLinkman = null;
        target.mTvDetailLinkphone = null;
        target.mLlCardetailBottomContainer = null;
        target.mAddBtn = null;
        target.mBtnAttention = null;
        target.mLvBtns = null;
        target.mVVertical = null;
        target.mVVertical2 = null;
        target.mVVertical3 = null;
        target.mVVertical4 = null;
        target.mVVertical5 = null;
        target.mBottomLayout = null;
        target.mNscExhibition = null;
        target.mClExhibition = null;
        target.mVSeparator1 = null;
        target.mVSeparator2 = null;
        target.mVSeparator3 = null;
        target.mVSeparator4 = null;
    }
}
