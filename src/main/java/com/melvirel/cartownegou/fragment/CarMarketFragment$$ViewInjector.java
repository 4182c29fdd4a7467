/*
 * Binds the views of the car-market layout to the fields of CarMarketFragment for ButterKnife, and
 * clears them again. inject finds each id in source through the finder, casts the view to the
 * field's declared type and stores it on target. reset sets the same fields back to null. The
 * quoted description passed with each lookup names the field, and the finder reports it if a view
 * is absent or has the wrong type. The fields written here must match the fragment's @InjectView
 * fields one for one, and those fields cannot be private.
 */
package com.melvirel.cartownegou.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.xrecyclerview.ZRecyclerView;

/**
 * T is bounded by the fragment type, so the same injector can fill an instance of any subclass.
 * Every field it assigns is reached directly on target, so the fragment must keep them at package
 * or wider visibility.
 */
public class CarMarketFragment$$ViewInjector<T extends com.melvirel.cartownegou.fragment.CarMarketFragment>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// castView checks that the found view really is an ImageView before it is assigned, so
		// changing a widget's class in the layout without changing the field type fails at this
		// point.
		view = (View) finder.findRequiredView(source, R.id.iv_left_icon, "field 'mIvLeftIcon'");
		target.mIvLeftIcon = (ImageView) finder.castView(view, R.id.iv_left_icon,
				"field 'mIvLeftIcon'");
		view = (View) finder.findRequiredView(source, R.id.iv_home_left_location,
				"field 'mIvHomeLeftLocation'");
		target.mIvHomeLeftLocation = (ImageView) finder.castView(view, R.id.iv_home_left_location,
				"field 'mIvHomeLeftLocation'");
		view = (View) finder.findRequiredView(source, R.id.tv_home_left_location,
				"field 'mTvHomeLeftLocation'");
		target.mTvHomeLeftLocation = (TextView) finder.castView(view, R.id.tv_home_left_location,
				"field 'mTvHomeLeftLocation'");
		view = (View) finder.findRequiredView(source, R.id.ll_left_loaction, "field 'mLlLeftLoaction'");
		target.mLlLeftLoaction = (LinearLayout) finder.castView(view, R.id.ll_left_loaction,
				"field 'mLlLeftLoaction'");
		view = (View) finder.findRequiredView(source, R.id.home_logo, "field 'mHomeLogo'");
		target.mHomeLogo = (RelativeLayout) finder.castView(view, R.id.home_logo, "field 'mHomeLogo'");
		// The separator field is declared as a plain View, so no cast is needed and the found view
		// is stored as it is.
		view = (View) finder.findRequiredView(source, R.id.separator, "field 'mSeparator'");
		target.mSeparator = view;
		view = (View) finder.findRequiredView(source, R.id.et_group_searchbar, "field 'mEtGroupSearchbar'");
		target.mEtGroupSearchbar = (EditText) finder.castView(view, R.id.et_group_searchbar,
				"field 'mEtGroupSearchbar'");
		view = (View) finder.findRequiredView(source, R.id.iv_home_location, "field 'mIvHomeLocation'");
		target.mIvHomeLocation = (ImageView) finder.castView(view, R.id.iv_home_location,
				"field 'mIvHomeLocation'");
		view = (View) finder.findRequiredView(source, R.id.tv_home_location, "field 'mTvHomeLocation'");
		target.mTvHomeLocation = (TextView) finder.castView(view, R.id.tv_home_location,
				"field 'mTvHomeLocation'");
		view = (View) finder.findRequiredView(source, R.id.root, "field 'mRoot'");
		target.mRoot = (LinearLayout) finder.castView(view, R.id.root, "field 'mRoot'");
		view = (View) finder.findRequiredView(source, R.id.tv_sort, "field 'mTvSort'");
		target.mTvSort = (TextView) finder.castView(view, R.id.tv_sort, "field 'mTvSort'");
		view = (View) finder.findRequiredView(source, R.id.rl_carmarket_select_sort,
				"field 'mRlCarmarketSelectSort'");
		target.mRlCarmarketSelectSort = (RelativeLayout) finder.castView(view, R.id.rl_carmarket_select_sort,
				"field 'mRlCarmarketSelectSort'");
		view = (View) finder.findRequiredView(source, R.id.tv_brand, "field 'mTvBrand'");
		target.mTvBrand = (TextView) finder.castView(view, R.id.tv_brand, "field 'mTvBrand'");
		view = (View) finder.findRequiredView(source, R.id.rl_carmarket_select_brand,
				"field 'mRlCarmarketSelectBrand'");
		target.mRlCarmarketSelectBrand = (RelativeLayout) finder.castView(view, R.id.rl_carmarket_select_brand,
				"field 'mRlCarmarketSelectBrand'");
		// The list must be declared in the layout as the ZRecyclerView class; a plain RecyclerView
		// under this id would fail the cast.
		view = (View) finder.findRequiredView(source, R.id.recycler_carmarket, "field 'mRecyclerCarmarket'");
		target.mRecyclerCarmarket = (ZRecyclerView) finder.castView(view, R.id.recycler_carmarket,
				"field 'mRecyclerCarmarket'");
		view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
		target.mProgressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
		view = (View) finder.findRequiredView(source, R.id.reloadbtn, "field 'mReloadbtn'");
		target.mReloadbtn = (Button) finder.castView(view, R.id.reloadbtn, "field 'mReloadbtn'");
		view = (View) finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingview'");
		target.mLoadingview = (RelativeLayout) finder.castView(view, R.id.loadingview, "field 'mLoadingview'");
		// v_line is stored as a plain View in the same way as the separator. The fragment uses it
		// as the anchor that the sort popup drops down from.
		view = (View) finder.findRequiredView(source, R.id.v_line, "field 'mVLine'");
		target.mVLine = view;
		view = (View) finder.findRequiredView(source, R.id.back_icon, "field 'mBackIcon'");
		target.mBackIcon = (ImageView) finder.castView(view, R.id.back_icon, "field 'mBackIcon'");
		view = (View) finder.findRequiredView(source, R.id.leftbtn, "field 'mLeftbtn'");
		target.mLeftbtn = (RelativeLayout) finder.castView(view, R.id.leftbtn, "field 'mLeftbtn'");
		view = (View) finder.findRequiredView(source, R.id.title_text, "field 'mTitleText'");
		target.mTitleText = (TextView) finder.castView(view, R.id.title_text, "field 'mTitleText'");
		view = (View) finder.findRequiredView(source, R.id.messageimg, "field 'mMessageimg'");
		target.mMessageimg = (ImageView) finder.castView(view, R.id.messageimg, "field 'mMessageimg'");
		view = (View) finder.findRequiredView(source, R.id.rightbtn, "field 'mRightbtn'");
		target.mRightbtn = (RelativeLayout) finder.castView(view, R.id.rightbtn, "field 'mRightbtn'");
		// The title bar views from back_icon to title_bar are bound on every inject, whether the
		// fragment shows them or not, so the layout must always contain them.
		view = (View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
		target.mTitleBar = (LinearLayout) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
		view = (View) finder.findRequiredView(source, R.id.tv_other_filtrate, "field 'mTvOtherFiltrate'");
		target.mTvOtherFiltrate = (TextView) finder.castView(view, R.id.tv_other_filtrate,
				"field 'mTvOtherFiltrate'");
		view = (View) finder.findRequiredView(source, R.id.rl_top_bar, "field 'mRlTopBar'");
		target.mRlTopBar = (RelativeLayout) finder.castView(view, R.id.rl_top_bar, "field 'mRlTopBar'");
		view = (View) finder.findRequiredView(source, R.id.ll_index_location, "field 'mLlIndexLocation'");
		target.mLlIndexLocation = (LinearLayout) finder.castView(view, R.id.ll_index_location,
				"field 'mLlIndexLocation'");
		view = (View) finder.findRequiredView(source, R.id.iv_title_location, "field 'mIvTitleLocation'");
		target.mIvTitleLocation = (ImageView) finder.castView(view, R.id.iv_title_location,
				"field 'mIvTitleLocation'");
		view = (View) finder.findRequiredView(source, R.id.tv_title_location, "field 'mTvTitleLocation'");
		target.mTvTitleLocation = (TextView) finder.castView(view, R.id.tv_title_location,
				"field 'mTvTitleLocation'");
		view = (View) finder.findRequiredView(source, R.id.ll_title_location, "field 'mLlTitleLocation'");
		target.mLlTitleLocation = (LinearLayout) finder.castView(view, R.id.ll_title_location,
				"field 'mLlTitleLocation'");
		view = (View) finder.findRequiredView(source, R.id.rl_right, "field 'mRlRight'");
		target.mRlRight = (LinearLayout) finder.castView(view, R.id.rl_right, "field 'mRlRight'");
		view = (View) finder.findRequiredView(source, R.id.et_searchbar, "field 'mEtSearchbar'");
		target.mEtSearchbar = (EditText) finder.castView(view, R.id.et_searchbar, "field 'mEtSearchbar'");
		view = (View) finder.findRequiredView(source, R.id.btn_clear_btn, "field 'mBtnClearBtn'");
		target.mBtnClearBtn = (ImageView) finder.castView(view, R.id.btn_clear_btn, "field 'mBtnClearBtn'");
		view = (View) finder.findRequiredView(source, R.id.rl_searchbar, "field 'mRlSearchbar'");
		target.mRlSearchbar = (RelativeLayout) finder.castView(view, R.id.rl_searchbar, "field 'mRlSearchbar'");
		// These no-item views make up the empty state, which the fragment shows when the server
		// reports a failure on the first page.
		view = (View) finder.findRequiredView(source, R.id.noitem_image, "field 'mNoitemImage'");
		target.mNoitemImage = (ImageView) finder.castView(view, R.id.noitem_image, "field 'mNoitemImage'");
		view = (View) finder.findRequiredView(source, R.id.noitem_text, "field 'mNoitemText'");
		target.mNoitemText = (TextView) finder.castView(view, R.id.noitem_text, "field 'mNoitemText'");
		view = (View) finder.findRequiredView(source, R.id.noitem_view, "field 'mNoitemView'");
		target.mNoitemView = (LinearLayout) finder.castView(view, R.id.noitem_view, "field 'mNoitemView'");
		view = (View) finder.findRequiredView(source, R.id.iv_no_data, "field 'mIvNoData'");
		target.mIvNoData = (ImageView) finder.castView(view, R.id.iv_no_data, "field 'mIvNoData'");
	}

	/**
	 * Nulls every field that inject sets, in the same order, so the fragment no longer holds the
	 * old view tree. Until inject runs again, any call through one of these fields throws
	 * NullPointerException, which is why callers check mRecyclerCarmarket for null first.
	 */
	@Override
	public void reset(T target) {
		target.mIvLeftIcon = null;
		target.mIvHomeLeftLocation = null;
		target.mTvHomeLeftLocation = null;
		target.mLlLeftLoaction = null;
		target.mHomeLogo = null;
		target.mSeparator = null;
		target.mEtGroupSearchbar = null;
		target.mIvHomeLocation = null;
		target.mTvHomeLocation = null;
		target.mRoot = null;
		target.mTvSort = null;
		target.mRlCarmarketSelectSort = null;
		target.mTvBrand = null;
		target.mRlCarmarketSelectBrand = null;
		// The fragment's network callbacks check this field for null before touching views, so
		// clearing it here is what makes those callbacks skip their work.
		target.mRecyclerCarmarket = null;
		target.mProgressBar = null;
		target.mReloadbtn = null;
		target.mLoadingview = null;
		target.mVLine = null;
		target.mBackIcon = null;
		target.mLeftbtn = null;
		target.mTitleText = null;
		target.mMessageimg = null;
		target.mRightbtn = null;
		target.mTitleBar = null;
		target.mTvOtherFiltrate = null;
		target.mRlTopBar = null;
		target.mLlIndexLocation = null;
		target.mIvTitleLocation = null;
		target.mTvTitleLocation = null;
		target.mLlTitleLocation = null;
		target.mRlRight = null;
		target.mEtSearchbar = null;
		target.mBtnClearBtn = null;
		target.mRlSearchbar = null;
		target.mNoitemImage = null;
		target.mNoitemText = null;
		target.mNoitemView = null;
		target.mIvNoData = null;
	}
}
