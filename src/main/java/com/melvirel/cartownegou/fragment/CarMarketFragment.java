/*
 * Shows a list of cars for sale that supports pull to refresh and load more, and lets the user
 * change the sort order, brand, city and other filters. initView inflates and binds the layout,
 * builds the sort popup and reads launch arguments that choose a mode: home tab, index model jump,
 * search, or filter result. initData fills the sort options and sends the first request.
 * initListener connects clicks and the list's refresh and load-more callbacks to getDataFromNet,
 * which builds POST parameters from the mode flags, the shared FiltrateItem held by MyApplication
 * and the sort flags, then replaces or extends mData. EventBus events, refreshData and
 * onActivityResult update this state and then call autoRefresh on the list.
 */
package com.melvirel.cartownegou.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.CitySelectActivity;
import com.melvirel.cartownegou.activity.OtherSelectActivity;
import com.melvirel.cartownegou.activity.SearchActivity;
import com.melvirel.cartownegou.activity.carmarket.CarDetailActivity;
import com.melvirel.cartownegou.activity.index.BrandGuideActivity;
import com.melvirel.cartownegou.adapter.ComCarDataAdapter;
import com.melvirel.cartownegou.adapter.CommonRecyAdapter;
import com.melvirel.cartownegou.base.BaseFragment;
import com.melvirel.cartownegou.bean.CarDataEntity;
import com.melvirel.cartownegou.bean.FiltrateItem;
import com.melvirel.cartownegou.bean.IndexSalePrice;
import com.melvirel.cartownegou.bean.SaleItem;
import com.melvirel.cartownegou.bean.SortType;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.holder.ComSimpleViewHolder;
import com.melvirel.cartownegou.holder.ComViewHolder;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.DensityUtils;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.xrecyclerview.ZRecyclerView;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarMarketFragment extends BaseFragment implements
		ComViewHolder.OnItemClickListener {

	/**
	 * Request code for the city picker started from onClick. onActivityResult acts only when this
	 * code comes back together with RESULT_OK.
	 */
	private static final int REQUEST_CODE = 55562;
	/**
	 * The same list instance is handed to ComCarDataAdapter and is only cleared or added to, never
	 * reassigned. Any change here must be followed by notifyDataSetChanged.
	 */
	private List<CarDataEntity> mData = new ArrayList<>();
	/**
	 * Sort options built from R.array.sort_type. After initData, and after every click in the
	 * popup, exactly one option is marked selected.
	 */
	private List<SortType> mSortData = new ArrayList<>();

	@InjectView(R.id.iv_left_icon)
	ImageView mIvLeftIcon;
	@InjectView(R.id.iv_home_left_location)
	ImageView mIvHomeLeftLocation;
	@InjectView(R.id.tv_home_left_location)
	TextView mTvHomeLeftLocation;
	@InjectView(R.id.ll_left_loaction)
	LinearLayout mLlLeftLoaction;
	@InjectView(R.id.home_logo)
	RelativeLayout mHomeLogo;
	@InjectView(R.id.separator)
	View mSeparator;
	@InjectView(R.id.et_group_searchbar)
	EditText mEtGroupSearchbar;
	@InjectView(R.id.iv_home_location)
	ImageView mIvHomeLocation;
	@InjectView(R.id.tv_home_location)
	TextView mTvHomeLocation;
	@InjectView(R.id.root)
	LinearLayout mRoot;
	@InjectView(R.id.tv_sort)
	TextView mTvSort;
	@InjectView(R.id.rl_carmarket_select_sort)
	RelativeLayout mRlCarmarketSelectSort;
	@InjectView(R.id.tv_brand)
	TextView mTvBrand;
	@InjectView(R.id.rl_carmarket_select_brand)
	RelativeLayout mRlCarmarketSelectBrand;
	@InjectView(R.id.recycler_carmarket)
	ZRecyclerView mRecyclerCarmarket;
	@InjectView(R.id.progressBar)
	ProgressBar mProgressBar;
	@InjectView(R.id.reloadbtn)
	Button mReloadbtn;
	@InjectView(R.id.loadingview)
	RelativeLayout mLoadingview;
	@InjectView(R.id.v_line)
	View mVLine;
	@InjectView(R.id.back_icon)
	ImageView mBackIcon;
	@InjectView(R.id.leftbtn)
	RelativeLayout mLeftbtn;
	@InjectView(R.id.title_text)
	TextView mTitleText;
	@InjectView(R.id.messageimg)
	ImageView mMessageimg;
	@InjectView(R.id.rightbtn)
	RelativeLayout mRightbtn;
	@InjectView(R.id.title_bar)
	LinearLayout mTitleBar;
	@InjectView(R.id.tv_other_filtrate)
	TextView mTvOtherFiltrate;
	@InjectView(R.id.rl_top_bar)
	RelativeLayout mRlTopBar;
	@InjectView(R.id.ll_index_location)
	LinearLayout mLlIndexLocation;
	@InjectView(R.id.iv_title_location)
	ImageView mIvTitleLocation;
	@InjectView(R.id.tv_title_location)
	TextView mTvTitleLocation;
	@InjectView(R.id.ll_title_location)
	LinearLayout mLlTitleLocation;
	@InjectView(R.id.rl_right)
	LinearLayout mRlRight;
	@InjectView(R.id.et_searchbar)
	EditText mEtSearchbar;
	@InjectView(R.id.btn_clear_btn)
	ImageView mBtnClearBtn;
	@InjectView(R.id.rl_searchbar)
	RelativeLayout mRlSearchbar;

	@InjectView(R.id.noitem_image)
	ImageView mNoitemImage;
	@InjectView(R.id.noitem_text)
	TextView mNoitemText;
	@InjectView(R.id.noitem_view)
	LinearLayout mNoitemView;

	@InjectView(R.id.iv_no_data)
	ImageView mIvNoData;

	private PopupWindow mPW;
	/**
	 * Together with isAscSirt this encodes the sort order sent to the server. Position 0 (true,
	 * false) sends no order parameter. Position 1 (false, true) sends order=allprice and
	 * sort_type=asc. Position 2 (false, false) sends only order=allprice.
	 */
	private boolean isTimeSort = true;
	private RecyclerView mRecyclerView;
	private CommonRecyAdapter<SortType> mSortAdapter;

	private String tid = "";
	/**
	 * bid and mid are filled from the shared filter item on a brand-guide event. getDataFromNet
	 * sends them in home mode once event code 100 has been received.
	 */
	private String bid = "";
	private String cid = "";
	private String mid = "";
	private String min_price = "";
	private String max_price = "";
	private String in_color = "";
	private String out_color = "";
	private String keyword = "";
	private String limit = "";
	private String order = "";

	public static final String FROM_HOME = "from_home";// 是否从首页过来
	public static final String FROM_INDEX = "from_index";// 是否从首页过来
	public static final String FROM_SEARCH = "from_search";// 是否从搜索过来
	public static final String BRAND_NAME = "brand_name";
	public static final String CID = "cid";
	public static final String COND = "cond";

	/**
	 * Chooses which header is shown and which parameter set getDataFromNet sends. It defaults to
	 * true when the argument is absent, and refreshData's reset branch sets it back to true.
	 */
	private boolean mIsFromHome = true;// 标识是否是从首页过来
	private int mSpinerHeight;
	private boolean mIsFromIndex;// 首页车型跳转
	private boolean mIsFromSearch;
	/**
	 * Holds the last non-zero event code, with -1 meaning none. A value of 100 turns on the filter
	 * parameters in home mode, and refreshData puts it back to -1.
	 */
	private int code = -1;
	private FiltrateItem mFiltrateItem;

	private ComCarDataAdapter mAdapter;
	private String mBrandName;// 从首页过来时的车型名字
	/**
	 * An empty string means there is no model filter. Otherwise it holds the decimal text of a
	 * model id taken from the arguments, an event or the shared filter item.
	 */
	private String mCid = ""; // 从首页过来时的车型ID
	private boolean isAscSirt;
	private String mCond;// 从搜索页面过来需要的搜索的条件

	@Override
	protected View initView() {
		// Registered here and unregistered in onDestroy, so onEventMainThread receives events for
		// the fragment's whole life and not just while its view exists.
		EventBus.getDefault().register(this);
		KLog.d("initView");
		View view = View.inflate(mContext, R.layout.fragment_home_carmarket,
				null);
		ButterKnife.inject(this, view);
		// In this header the location text acts as the "other filter" button, which onClick opens
		// as OtherSelectActivity, so its icon is hidden and it takes the filter label and colour.
		mIvHomeLocation.setVisibility(View.GONE);
		mTvHomeLocation.setText(getString(R.string.string_other_filtrate));
		mTvHomeLocation.setTextColor(getResources().getColor(
				R.color.main_color_green));
		mEtGroupSearchbar.setHint(getString(R.string.string_searchbar_tip));
		mEtGroupSearchbar.setHintTextColor(getResources().getColor(
				R.color.carmarket_serchbar_hint_color));
		mLlLeftLoaction.setVisibility(View.VISIBLE);
		mIvLeftIcon.setVisibility(View.GONE);
		LinearLayoutManager layout = new LinearLayoutManager(mContext);
		layout.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerCarmarket.setLayoutManager(layout);
		mRecyclerCarmarket.setPullRefreshEnabled(true);
		mRecyclerCarmarket.setLoadingMoreEnabled(true);
		// The adapter wraps mData directly, so the request callbacks only have to change mData and
		// notify the adapter.
		mAdapter = new ComCarDataAdapter(mContext, mData);
		mRecyclerCarmarket.setAdapter(mAdapter);

		// Creates mRecyclerView, mSortAdapter and mPW. initListener and onClick use all three, so
		// this must run before either of them.
		initPopupWindow();

		Bundle arguments = getArguments();
		if (arguments != null) {
			mIsFromHome = arguments.getBoolean(FROM_HOME, true);
			mIsFromIndex = arguments.getBoolean(FROM_INDEX, false);
			mBrandName = arguments.getString(BRAND_NAME, "车市");
			// cid is read as an int and 0 is turned into an empty string. For example, an argument
			// of 35 gives "35", and an absent argument gives "". The key used is the literal
			// "cid", which has the same value as CID.
			mCid = arguments.getInt("cid", 0) == 0 ? ""
					: arguments.getInt("cid", 0) + "";
			mIsFromSearch = arguments.getBoolean(FROM_SEARCH, false);
			KLog.d(mIsFromSearch + "CarMarketFragment");
			// This can be null when the argument is absent. getDataFromNet then sends an empty
			// keyword in search mode.
			mCond = arguments.getString(COND);
		}
		mLeftbtn.setOnClickListener(this);
		// Home mode shows the search header and hides the title bar. Every other mode shows the
		// title bar with the filter-result title and the other-filter link instead.
		if (mIsFromHome) {
			mRoot.setVisibility(View.VISIBLE);
			mRlTopBar.setVisibility(View.GONE);
		} else {
			mRoot.setVisibility(View.GONE);
			mRlTopBar.setVisibility(View.VISIBLE);
			mTitleText.setText(getString(R.string.string_filter_result));
			mTvOtherFiltrate.setVisibility(View.VISIBLE);
		}
		return view;
	}

	private void initPopupWindow() {
		mRecyclerView = new RecyclerView(mContext);
		LinearLayoutManager layout = new LinearLayoutManager(mContext);
		layout.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(layout);
		// Each row of the popup is bound from mSortData using the item_sort_type layout.
		mSortAdapter = new CommonRecyAdapter<SortType>(mContext, mSortData,
				R.layout.item_sort_type) {
			@Override
			protected ComViewHolder setComViewHolder(View view, int viewType) {
				return new ComSimpleViewHolder(view);
			}

			@Override
			public void onBindItem(RecyclerView.ViewHolder holder,
					final int position, final SortType item) {
				if (holder instanceof ComSimpleViewHolder) {
					ComSimpleViewHolder viewHolder = (ComSimpleViewHolder) holder;
					viewHolder.mTvSortType.setText(item.getValue());
					// The selected row is drawn orange with its check icon visible. All other rows
					// are black with the icon hidden.
					if (item.isSelected()) {
						viewHolder.mTvSortType.setTextColor(getResources()
								.getColor(R.color.comp_color_orange));
						viewHolder.mIvSortType.setVisibility(View.VISIBLE);
					} else {
						viewHolder.mTvSortType.setTextColor(getResources()
								.getColor(R.color.comp_color_black));
						viewHolder.mIvSortType.setVisibility(View.GONE);
					}

					viewHolder.mRoot.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Clearing every flag before setting the clicked one keeps the
							// single-selection rule.
							for (int i = 0; i < mSortData.size(); i++) {
								mSortData.get(i).setSelected(false);
							}
							mSortData.get(position).setSelected(true);
							mSortAdapter.notifyDataSetChanged();
							mTvSort.setText(item.getValue());
							mPW.dismiss();
							// The positions follow the order of the sort_type array. A position
							// above 2 keeps the previous sort flags but still triggers a reload.
							switch (position) {
							case 0:
								isTimeSort = true;
								isAscSirt = false;
								break;
							case 1:// 价格从低到高
								isTimeSort = false;
								isAscSirt = true;
								break;
							case 2:// 价格从高到低
								isTimeSort = false;
								isAscSirt = false;
								break;
							}

							mRecyclerCarmarket.autoRefresh();
						}
					});
				}
			}
		};

		mRecyclerView.setAdapter(mSortAdapter);

		// The 200dp height is only a starting value, because onClick sets the real height before
		// each showing. The transparent background together with outside-touchable lets a tap
		// outside the popup dismiss it.
		mPW = new PopupWindow(mRecyclerView, LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(200), true);
		mPW.setBackgroundDrawable(new ColorDrawable(0));
		mPW.setOutsideTouchable(true);
		mPW.setFocusable(true);
	}

	@Override
	protected void initData() {
		KLog.d("initData");
		// Clearing first stops a second initData call from adding a duplicate set of options.
		mSortData.clear();
		String[] sortTypes = getResources().getStringArray(R.array.sort_type);
		for (int i = 0; i < sortTypes.length; i++) {
			SortType sortType = new SortType();
			sortType.setValue(sortTypes[i]);
			mSortData.add(sortType);
		}
		// Index 0 means the resource array must contain at least one entry. Preselecting the first
		// option matches the default isTimeSort=true.
		mSortData.get(0).setSelected(true);
		mFiltrateItem = MyApplication.getFiltrateItem();// 获取筛选条件
		if (!mIsFromHome) {
			// Outside home mode the brand label uses the model value first, then the brand value,
			// then the default label. For example, brand value X with an empty model value shows
			// X.
			if (TextUtils.isEmpty(mFiltrateItem.getBidValue())) {
				mTvBrand.setText(TextUtils.isEmpty(mFiltrateItem.getCidValue()) ? "全部品牌"
						: mFiltrateItem.getCidValue());
			} else {
				mTvBrand.setText(TextUtils.isEmpty(mFiltrateItem.getCidValue()) ? mFiltrateItem
						.getBidValue() : mFiltrateItem.getCidValue());
			}
		}
		if (mIsFromSearch) {
			mTvBrand.setText("全部品牌");
		}
		// The city label falls back to the default text when the shared filter item has no area
		// name.
		mTvHomeLeftLocation.setText(TextUtils.isEmpty(mFiltrateItem
				.getArea_name()) ? "全国" : mFiltrateItem.getArea_name());
		// The first request replaces the list rather than appending to it.
		getDataFromNet(false);
	}

	@Override
	protected void initListener() {
		mTvHomeLocation.setOnClickListener(this);
		mRecyclerView.setOnClickListener(this);
		mRlCarmarketSelectSort.setOnClickListener(this);
		mRlCarmarketSelectBrand.setOnClickListener(this);
		mReloadbtn.setOnClickListener(this);
		mAdapter.setOnItemClickListener(this);
		mEtGroupSearchbar.setOnClickListener(this);
		mLlLeftLoaction.setOnClickListener(this);
		mTvOtherFiltrate.setOnClickListener(this);

		// A pull to refresh asks for the first page again, while load more appends the next page
		// after the last loaded item.
		mRecyclerCarmarket.setLoadingListener(new ZRecyclerView.LoadingListener() {

			@Override
			public void onRefresh() {
				getDataFromNet(false);
			}

			@Override
			public void onLoadMore() {
				getDataFromNet(true);
			}
		});
	}

	/**
	 * Builds the parameters in stages. Later puts can overwrite earlier ones with the same key, so
	 * the order of these blocks matters.
	 */
	private void getDataFromNet(final boolean isLoadMore) {
		HashMap<String, String> params = new HashMap<>();
		// Each request asks the server for pages of 10 items.
		params.put("limit", "10");

		// The full filter set is sent only when the mode is neither index nor search, and then
		// only outside home mode or after event code 100. For example, home mode with code 100
		// sends tid, bid, cid and mid from the fields, plus keyword and area_id. Outside home
		// mode, bid, cid and mid are then replaced by the values in the shared filter item.
		if (!mIsFromIndex && !mIsFromSearch) {
			if (!mIsFromHome || code == 100) {
				params.put("tid", mFiltrateItem.getTid());
				params.put("bid", bid);
				params.put("cid", mCid);
				params.put("mid", mid);
				if (!mIsFromHome) {
					params.put("bid", mFiltrateItem.getBid());
					params.put("cid", mFiltrateItem.getCid());
					params.put("mid", mFiltrateItem.getMid());
					params.put("min_price", mFiltrateItem.getMin_price());
					params.put("max_price", mFiltrateItem.getMax_price());
					params.put("in_color", mFiltrateItem.getIn_color());
					params.put("out_color", mFiltrateItem.getOut_color());
					params.put("kindCar", mFiltrateItem.getKindCar());
				}
				params.put("keyword", mFiltrateItem.getKeyword());
				params.put("area_id", mFiltrateItem.getArea_id());
			}
		}

		// Home mode always sends the area, even when the filter block above was skipped.
		if (mIsFromHome) {
			params.put("area_id", mFiltrateItem.getArea_id());
		}
		if (mIsFromSearch) {
			params.put("keyword", TextUtils.isEmpty(mCond) ? "" : mCond);
		}
		// Index mode sends only its model id as a filter, along with the page size, the paging
		// cursor and the sort parameters.
		if (mIsFromIndex) {
			params.put("cid", mCid);
		}
		// Cursor paging: the id of the last loaded item is sent, or none when the list is empty.
		if (isLoadMore) {
			// Cursor paging: the last loaded item's id is sent (none on an empty list).
			params.put("id", mData.isEmpty() ? "" : mData.get(mData.size() - 1).getId());
		}
		if (!isTimeSort) {
			params.put("order", "allprice");
		}

		if (isAscSirt) {
			params.put("sort_type", "asc");
		}

		PostUtil.post(mContext, "http://www.cartrade.example/mobile/ajax/carlist.html", params,
				new OkHttpClientManager.ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {
						// The null check covers a view that reset has already cleared. Both
						// spinners are stopped and the reload button is shown, but the toast is
						// skipped once isDestroy is set.
						if (mRecyclerCarmarket != null) {
							if (isLoadMore) {
								mRecyclerCarmarket.loadMoreComplete();
							}
							mRecyclerCarmarket.refreshComplete();
							mReloadbtn.setVisibility(View.VISIBLE);
							mProgressBar.setVisibility(View.GONE);
							if (isDestroy) {
								return;
							}
							showToast(getString(R.string.string_net_error));
						}
						KLog.e(e.toString());
					}

					@Override
					public void onResponse(String response) {
						// Returning early once destroyed keeps the callback from touching views
						// that may already be cleared.
						if (isDestroy) {
							return;
						}
						mRecyclerCarmarket.refreshComplete();
						if (isLoadMore) {
							mRecyclerCarmarket.loadMoreComplete();
						}

						KLog.d(params.toString());

						// Status 1 is success and 0 is failure. Any other status only ends the
						// refresh and load-more indicators.
						int status = JsonUtils.getStatus(response);
						if (status == 1) {// 成功
							mNoitemView.setVisibility(View.GONE);

							Gson gson = new Gson();
							SaleItem saleItem = gson.fromJson(response,
									SaleItem.class);
							mProgressBar.setVisibility(View.GONE);
							mLoadingview.setVisibility(View.GONE);
							// Load more appends the new page, while a refresh replaces the list. A
							// refresh whose data is null therefore leaves the list empty without
							// showing the empty view.
							if (isLoadMore) {
								if (saleItem.getData() != null) {
									mData.addAll(saleItem.getData());
								}
								mAdapter.notifyDataSetChanged();
							} else {
								mData.clear();
								if (saleItem.getData() != null) {
									mData.addAll(saleItem.getData());
								}
								mAdapter.notifyDataSetChanged();
							}
						}
						if (status == 0) {// 失败
							// A failure on the first page clears the list and shows the empty
							// view. A failure during load more keeps the rows already shown.
							if (!isLoadMore) {
								showToastOnDebug(JsonUtils.getInfo(response));
								mData.clear();
								mLoadingview.setVisibility(View.GONE);
								mNoitemView.setVisibility(View.VISIBLE);
								mNoitemImage
										.setImageResource(R.drawable.icon_zanwucheliangxinxi);
								mNoitemText
										.setText(getString(R.string.string_no_car_info));
								mAdapter.notifyDataSetChanged();
							}
						}
					}
				}, this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// A tap on the popup list itself closes the popup before the switch on view ids runs.
		if (v == mRecyclerView) {
			mPW.dismiss();
		}
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.rl_carmarket_select_sort:// 排序
			// The height is 48dp per option. For example, three options give 144dp, and the popup
			// opens below mVLine.
			mPW.setHeight(DensityUtils.dip2px(48) * mSortData.size());
			mPW.showAsDropDown(mVLine);
			break;
		case R.id.rl_carmarket_select_brand:// 品牌
			// BrandGuideActivity receives type 2 in home mode and type 1 otherwise.
			if (mIsFromHome) {
				bundle.putInt("type", 2);
			} else {
				bundle.putInt("type", 1);
			}
			goToActivity(BrandGuideActivity.class, bundle);
			break;

		case R.id.reloadbtn:
			mRecyclerCarmarket.autoRefresh();
			break;
		case R.id.ll_left_loaction:// 跳到城市选择页
			// Started for a result with REQUEST_CODE so that onActivityResult can reload for the
			// new city.
			goToActivity(CitySelectActivity.class, null, REQUEST_CODE);
			break;
		case R.id.et_group_searchbar:
			bundle.putInt("type", 0);
			bundle.putBoolean("isresult", false);
			goToActivity(SearchActivity.class, bundle);
			break;
		case R.id.tv_home_location:// 筛选
			goToActivity(OtherSelectActivity.class, null);
			break;
		case R.id.leftbtn:// 返回
			// The back button closes the host activity only outside home mode. In home mode a tap
			// does nothing.
			if (!mIsFromHome) {
				mContext.finish();
			}
			break;
		case R.id.tv_other_filtrate: // 其他筛选
			// The other-filter screen receives type_select 0 in search mode and 1 otherwise.
			bundle.putInt("type_select", mIsFromSearch ? 0 : 1);
			goToActivity(OtherSelectActivity.class, bundle);
			break;
		}
	}

	@Override
	public void refreshData() {
		KLog.d(code);
		// The null check makes this a no-op before the views are bound or after they are reset.
		if (mRecyclerCarmarket != null) {
			mRecyclerCarmarket.refreshComplete();
			mTvHomeLeftLocation.setText(TextUtils.isEmpty(mFiltrateItem
					.getArea_name()) ? "全国" : mFiltrateItem.getArea_name());
			// With no event code and not in index mode, the list simply reloads. Otherwise the
			// state is reset to home-mode defaults before reloading. For example, after a code-100
			// event the first call resets code to -1, and the next call only reloads.
			if (code == -1 && !mIsFromIndex) {
				mRecyclerCarmarket.autoRefresh();
			} else {// 重置筛选条件
				mIsFromIndex = false;
				mTvBrand.setText("全部品牌");
				mIsFromHome = true;
				min_price = "";
				max_price = "";
				mCid = "";
				code = -1;
				mRecyclerCarmarket.autoRefresh();
			}
			// The list is scrolled back to the top so the reloaded first page is what the user
			// sees.
			mRecyclerCarmarket.scrollToPosition(0);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			KLog.d("onActivityResult");
			// The label is read from the shared filter item, not from the returned intent.
			mTvHomeLeftLocation.setText(mFiltrateItem.getArea_name());
			mRecyclerCarmarket.autoRefresh();
		}
	}

	@Override
	public void refreshData(Object data) {
		// The argument must be an IndexSalePrice ItemEntity, otherwise the cast throws
		// ClassCastException. Setting index mode makes the next request send only this model id as
		// its filter.
		IndexSalePrice.DataEntity.ItemEntity item = (IndexSalePrice.DataEntity.ItemEntity) data;
		mCid = item.getCid() + "";
		mTvBrand.setText(item.getName());// 首页车型进来直接设置车型
		mIsFromIndex = true;
		mRecyclerCarmarket.autoRefresh();
	}

	@Override
	public void onItemClick(int position, View view) {
		Bundle bundle = new Bundle();
		// The position indexes mData directly, so adapter positions must line up with list
		// indices.
		bundle.putString("car_name", mData.get(position).getCat_name());
		bundle.putString("id", mData.get(position).getId());
		goToActivity(CarDetailActivity.class, bundle);
	}

	@Override
	public void onEventMainThread(Event event) {
		String msg = event.getMsg();
		// An event with code 0 leaves the stored code as it was, so a code-100 event stays in
		// effect until refreshData resets it.
		if (event.getCode() != 0) {
			code = event.getCode();
		}
		if ("isFromFiltrate".equals(msg)) {
			KLog.d("1");
			// Filter events are ignored in home mode. Otherwise the prices and model id are copied
			// from the shared filter item before the reload.
			if (mIsFromHome) {
				return;
			}
			min_price = mFiltrateItem.getMin_price();
			max_price = mFiltrateItem.getMax_price();
			mCid = mFiltrateItem.getCid();
			mTvBrand.setText(TextUtils.isEmpty(mFiltrateItem.getCidValue()) ? "全部品牌"
					: mFiltrateItem.getCidValue());
			mRecyclerCarmarket.autoRefresh();
		}
		if ("isFromBrandSecondClick".equals(msg)) {
		}

		if ("city_change".equals(msg)) {
			// A city change only updates the label here and does not reload the list.
			mTvHomeLeftLocation.setText(mFiltrateItem.getArea_name());
		}

		// Clears the price range and copies cid, mid and bid from the shared filter item, then
		// sets the brand label using the model value, brand value, default label order and reloads
		// in either mode.
		if ("isFromBrandGuide".equals(msg)) {
			KLog.d("2");
			min_price = "";
			max_price = "";
			mCid = mFiltrateItem.getCid();
			mid = mFiltrateItem.getMid();
			KLog.d(mFiltrateItem.getMid());
			bid = mFiltrateItem.getBid();
			if (!mIsFromHome) {
				mTvBrand.setText(TextUtils.isEmpty(mFiltrateItem.getCidValue()) ? (TextUtils.isEmpty(mFiltrateItem
						.getBidValue()) ? "全部品牌" : mFiltrateItem.getBidValue()) : mFiltrateItem.getCidValue());
				mRecyclerCarmarket.autoRefresh();
			} else {
				mTvBrand.setText(TextUtils.isEmpty(mFiltrateItem.getCidValue()) ? (TextUtils.isEmpty(mFiltrateItem
						.getBidValue()) ? "全部品牌" : mFiltrateItem.getBidValue()) : mFiltrateItem.getCidValue());
				mRecyclerCarmarket.autoRefresh();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the registration in initView. ButterKnife.reset then nulls the bound views,
		// which the network callbacks check before using them.
		EventBus.getDefault().unregister(this);
		ButterKnife.reset(this);
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the view returned by the base class again, so the fields point at that view tree.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields when the view is torn down, so refreshData and the network
        // callbacks see null and skip their view work.
        ButterKnife.reset(this);
    }
}
