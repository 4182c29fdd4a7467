/*
 * Shows the detail of a car-delivery post. The data is either loaded from the server by id or
 * built as a preview from values the caller passes in. onCreate runs init, initView, initData and
 * initListener in that order: init turns the intent into mode flags and fields, initView inflates
 * and binds the layout, initData attaches the list adapter and then fills the preview or starts
 * the request, and initListener wires clicks. A successful response is parsed into mDetail and
 * mDataEntity, which the click handlers and share read later. mDada backs the adapter that draws
 * the picture and message rows.
 */
package com.melvirel.cartownegou.activity.gonglve;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.my.AddGiveCarActivity;
import com.melvirel.cartownegou.activity.my.MyExhibitionActivity;
import com.melvirel.cartownegou.adapter.CommonAdapter;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.Content;
import com.melvirel.cartownegou.bean.GiveCarDetail;
import com.melvirel.cartownegou.bean.UserInfo;
import com.melvirel.cartownegou.bean.UserInfoBean;
import com.melvirel.cartownegou.holder.ViewHolder;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.DateUtils;
import com.melvirel.cartownegou.utils.GlideUtils;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.ShareUtils;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.utils.URLUtils;
import com.melvirel.cartownegou.view.GlideCircleTransform;
import com.melvirel.cartownegou.view.MyListView;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiveCarDetailActivity extends BaseActivity {

	@InjectView(R.id.iv_detail_icon)
	ImageView mIvDetailIcon;
	@InjectView(R.id.tv_detail_username)
	TextView mTvDetailUsername;
	@InjectView(R.id.tv_experiense)
	TextView mTvExperiense;
	@InjectView(R.id.tv_count)
	TextView mTvCount;
	@InjectView(R.id.tv_into_exhibition)
	TextView mTvIntoExhibition;
	@InjectView(R.id.iv_right_arrow)
	ImageView mIvRightArrow;
	@InjectView(R.id.rl_carmarket_into_store)
	RelativeLayout mRlCarmarketIntoStore;
	@InjectView(R.id.tv_detail_title)
	TextView mTvDetailTitle;
	@InjectView(R.id.tv_detail_givecar_type)
	TextView mTvDetailGivecarType;
	@InjectView(R.id.tv_detail_givecar_time)
	TextView mTvDetailGivecarTime;
	@InjectView(R.id.tv_detail_givecar_desc)
	TextView mTvDetailGivecarDesc;
	@InjectView(R.id.mlv_detail_content)
	MyListView mMlvDetailContent;
	@InjectView(R.id.tv_detail_comname)
	TextView mTvDetailComname;
	@InjectView(R.id.tv_detail_area)
	TextView mTvDetailArea;
	@InjectView(R.id.tv_detail_linkman)
	TextView mTvDetailLinkman;
	@InjectView(R.id.tv_detail_linkphone)
	TextView mTvDetailLinkphone;
	@InjectView(R.id.ll_cardetail_bottom_container)
	LinearLayout mLlCardetailBottomContainer;
	@InjectView(R.id.bottom_layout)
	RelativeLayout mBottomLayout;
	@InjectView(R.id.sv_cardetail)
	ScrollView mSvCardetail;
	@InjectView(R.id.progressBar)
	ProgressBar mProgressBar;
	@InjectView(R.id.reloadbtn)
	Button mReloadbtn;
	@InjectView(R.id.loadingview)
	RelativeLayout mLoadingview;

	/**
	 * User info from the application, read in init; getDataFromNet adds its uid and cid to the
	 * request in down mode.
	 */
	private UserInfoBean mUserInfoBean;
	/**
	 * Rows shown by mAdapter. They come from the intent in add-car mode and are appended from the
	 * response otherwise.
	 */
	private List<Content> mDada = new ArrayList<>();
	private CommonAdapter<Content> mAdapter;
	/**
	 * Keys for the intent extras read in init; a caller must use these names for its values to be
	 * found.
	 */
	public static final String CAR_TYPE = "cartype";
	public static final String CONTENTS = "contents";
	public static final String ID = "id";
	public static final String TIME = "time";
	public static final String FROM_MODIFICATION = "from_modification";
	public static final String FROM_SUCCESS = "from_success";
	public static final String CUSTOMER_NAME = "customer_name";
	public static final String FROM_DOWN = "from_down";
	public static final String COVER_ITEM = "cover_item";
	public static final String FROM_ADD_CAR = "FROM_ADD_CAR";
	@InjectView(R.id.btn_bottombar_delete)
	Button mBtnBottombarDelete;
	@InjectView(R.id.btn_bottombar_refresh)
	Button mBtnBottombarRefresh;
	@InjectView(R.id.btn_bottombar_allchecked)
	Button mBtnBottombarAllchecked;
	@InjectView(R.id.bottom_toolbar)
	LinearLayout mBottomToolbar;
	@InjectView(R.id.bottom_layout_modi)
	LinearLayout mBottomLayoutModi;
	/**
	 * Mode flags are set once in init. Modification and success both take the id path, and add-car
	 * is checked only when both of them are false.
	 */
	private boolean mIsFromModification;
	private boolean mIsFromSuccess;
	private String mCustomerName;
	private String mId;
	private boolean mIsDown;
	private String mTime;
	private boolean mIsFromAddCar;
	private String mCarType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init must run before initView and initData, which read the flags it sets. initView must
		// run before initData, because the adapter is attached to a view bound there.
		init();
		initView();
		initData();
		initListener();
	}

	private void init() {
		mUserInfoBean = MyApplication.getUserInfoBean();
		Intent intent = getIntent();
		if (intent != null) {
			mIsFromModification = intent.getBooleanExtra(FROM_MODIFICATION, false);
			mIsFromSuccess = intent.getBooleanExtra(FROM_SUCCESS, false);
			// Both modes load by id. mIsDown matters only in these two modes, where it decides
			// whether getDataFromNet adds the user fields.
			if (mIsFromModification || mIsFromSuccess) {
				mId = intent.getStringExtra(GiveCarDetailActivity.ID);
				mIsDown = intent.getBooleanExtra(FROM_DOWN, false);
			} else {
				mIsFromAddCar = intent.getBooleanExtra(FROM_ADD_CAR, false);
				if (mIsFromAddCar) {
					Content coverItem = intent.getParcelableExtra(COVER_ITEM);
					mCustomerName = intent.getStringExtra(CUSTOMER_NAME);
					mTime = intent.getStringExtra(TIME);
					mCarType = intent.getStringExtra(CAR_TYPE);
					ArrayList<Content> contents = intent.getParcelableArrayListExtra(CONTENTS);
					// When a cover item is present it becomes the first row, followed by the
					// passed contents; for example, a cover plus two contents gives three rows.
					mDada.clear();
					if (coverItem != null) {
						mDada.add(coverItem);
					}
					if (contents != null) {
						mDada.addAll(contents);
					}
				} else {
					// In plain view mode only the id is read, and every other field keeps its
					// default.
					mId = intent.getStringExtra(GiveCarDetailActivity.ID);
				}
			}
		}

	}

	private void initView() {
		setContentView(R.layout.activity_givecardetail);
		// Binding must come after setContentView so the views exist; every @InjectView field is
		// null before this call.
		ButterKnife.inject(this);
		// Titlebar
		setupTitleBtn();
		mTitleText.setText("晒单详情");
		// The add-car preview replaces the default title set just above.
		if (mIsFromAddCar) {
			mTitleText.setText("交车预览");
		}

		mSvCardetail.smoothScrollTo(0, 0);
		mIvRightArrow.setVisibility(View.GONE);
		mTvIntoExhibition.setVisibility(View.VISIBLE);
		mBottomLayoutModi.setVisibility(View.GONE);
		// Sharing needs server data, so the right button is disabled up front in these modes. A
		// successful response outside modification mode turns it visible and enabled again.
		if (mIsFromSuccess || mIsFromModification) {
			mRightbtn.setVisibility(View.INVISIBLE);
			mRightbtn.setEnabled(false);
		}
	}

	private void initData() {
		mAdapter = new CommonAdapter<Content>(UIUtils.getContext(), mDada, R.layout.item_detail_content) {

			@Override
			public void convert(ViewHolder helper, Content item, int position) {
				ImageView iv = helper.getView(R.id.iv_detail_pic);
				TextView tv = helper.getView(R.id.tv_detail_msg);
				// An empty or null message hides the text view, so a picture-only row takes no
				// space for it.
				if (!TextUtils.isEmpty(item.getMsg())) {
					tv.setText(item.getMsg());
					tv.setVisibility(View.VISIBLE);
				} else {
					tv.setVisibility(View.GONE);
				}

				Glide.with(UIUtils.getContext()).load(URLUtils.removeDoit2(item.getPic())).centerCrop().
						into(iv);

				// A pic starting with '.' is passed through URLUtils.removeDoit2 and loaded as a
				// server path; any other value is loaded as a file on the device.
				if (item.getPic().startsWith(".")) {
					Glide.with(UIUtils.getContext()).load(URLUtils.removeDoit2(item.getPic()))
							.placeholder(R.drawable.ztplacehoder).centerCrop().
							into(iv);
				} else {
					Glide.with(UIUtils.getContext()).load(new File
							(item.getPic())).placeholder(R.drawable.ztplacehoder).centerCrop().
							into(iv);
				}
			}
		};

		mMlvDetailContent.setAdapter(mAdapter);
		// The preview needs no request. The loading overlay is hidden at once and the views are
		// filled from intent data and the current user.
		if (mIsFromAddCar) {
			mLoadingview.setVisibility(View.GONE);
			refreshView();
		} else {
			getDataFromNet();
		}
	}

	private void initListener() {
		mBtnBottombarRefresh.setOnClickListener(this);
		mRlCarmarketIntoStore.setOnClickListener(this);
		mRightbtn.setOnClickListener(this);
		mReloadbtn.setOnClickListener(this);
	}

	private void getDataFromNet() {
		final HashMap<String, String> params = new HashMap();
		mProgressBar.setVisibility(View.VISIBLE);
		mReloadbtn.setVisibility(View.GONE);

		// The id is always sent. In modification or success mode with mIsDown set, the user id,
		// company id and type "1" are added as well.
		params.put("id", mId);
		if ((mIsFromModification || mIsFromSuccess) && mIsDown) {
			params.put("user_id", mUserInfoBean.getUid());
			params.put("com_id", mUserInfoBean.getCid());
			params.put("type", "1");
		}

		PostUtil.post(UIUtils.getContext(), "http://www.carshop.example/mobile/ajaxy/dealList", params, new OkHttpClientManager
				.ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {
				// isDestroyed is checked so that no view is touched once the activity has been
				// torn down; the same guard appears in onResponse.
				if (!isDestroyed) {
					mReloadbtn.setVisibility(View.VISIBLE);
					mProgressBar.setVisibility(View.GONE);
				}
			}

			@Override
			public void onResponse(final String response) {
				if (!isDestroyed) {
					KLog.d(params);
					KLog.d(response);

					// Only status 1 is treated as success. Any other status shows the reload
					// button and displays the server's info message.
					int status = JsonUtils.getStatus(response);
					if (status == 1) {
						mLoadingview.setVisibility(View.GONE);
						// In modification mode the bottom bar shows only the refresh button,
						// relabelled for modification and enabled, and the share button is hidden.
						// Otherwise the bottom bar is hidden and share is shown and enabled.
						if (mIsFromModification) {
							mBottomLayoutModi.setVisibility(View.VISIBLE);
							mBtnBottombarAllchecked.setVisibility(View.GONE);
							mBtnBottombarRefresh.setEnabled(true);
							mBtnBottombarDelete.setVisibility(View.GONE);
							mBtnBottombarRefresh.setText(getString(R.string.string_modification));
							mRightbtn.setVisibility(View.GONE);
						} else {
							mBottomLayoutModi.setVisibility(View.GONE);
							mRightbtn.setVisibility(View.VISIBLE);
							mRightbtn.setEnabled(true);
							mMessageimg.setVisibility(View.VISIBLE);
						}

						// Only the first entry of data is used. mDataEntity is assigned only here,
						// so share and the modification button have data only after a successful
						// load.
						Gson gson = new Gson();
						mDetail = gson.fromJson(response, GiveCarDetail.class);
						mDataEntity = mDetail.getData().get(0);
						insertDataToView(mDataEntity);
					} else {
						mReloadbtn.setVisibility(View.VISIBLE);
						mProgressBar.setVisibility(View.GONE);
						showToastOnDebug(JsonUtils.getInfo(response));
					}
				}
			}
		}, this);
	}

	private GiveCarDetail.DataEntity mDataEntity;
	private GiveCarDetail mDetail;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == mReloadbtn) {
			getDataFromNet();
			mProgressBar.setVisibility(View.VISIBLE);
			mReloadbtn.setVisibility(View.GONE);
		} else if (v == mBtnBottombarRefresh) {
			// The loaded entity is handed to AddGiveCarActivity under "givecardata", together with
			// the "isfrommodification" and "isjn" flags.
			Bundle bundle = new Bundle();
			bundle.putBoolean("isfrommodification", true);
			bundle.putBoolean("isjn", true);
			bundle.putParcelable("givecardata", mDataEntity);
			goToActivity(AddGiveCarActivity.class, bundle);
		} else if (v == mRlCarmarketIntoStore) {
			// Opening the seller's exhibition is skipped in add-car and success modes. Otherwise
			// it reads the company and user id from the first data entry, which is set only by a
			// successful load.
			if (!mIsFromAddCar && !mIsFromSuccess) {
				Bundle bundle = new Bundle();
				bundle.putBoolean("from_search", true);
				bundle.putString("com_id", mDetail.getData().get(0).getCom_id());
				bundle.putString("user_id", mDetail.getData().get(0).getUser_id());
				goToActivity(MyExhibitionActivity.class, bundle);
			}
		} else if (v == mRightbtn) {
			share();
		}
	}

	private void share() {
		// Nothing is shared until a successful load has set mDataEntity.
		if (mDataEntity != null) {

			String title = "【金日提车】--恭祝" + mDataEntity.getCustomer() + "喜提爱车";
			// The date field holds seconds and is multiplied by 1000 to get milliseconds before
			// formatting as yyyy-MM-dd; for example, "1500000000" becomes 1500000000000.
			String content = "车型：" + mDataEntity.getType_name()
					+ " " + mDataEntity.getModel() + "   日期："
					+ DateUtils.formatTime(Long.parseLong(mDataEntity.getDate()) * 1000L, "yyyy-MM-dd")
					+ "  来自" + mDataEntity.getUsername() + "的汽车展厅";
			String url = "http://www.carshop.example/activity/act_info/id/" + mDataEntity.getId();

			// The first content picture becomes the share image; with no content, an empty string
			// is passed on.
			String imageurl = "";
			if (mDataEntity.getContent() != null && mDataEntity.getContent().size() > 0) {
				imageurl = mDataEntity.getContent().get(0).getPic();
			}
			ShareUtils.share(this, title, content, url, URLUtils.removeDoit2(imageurl), R.drawable.icon_placehoder);
		}
	}

	private void refreshView() {
		// The preview takes the owner's details from the signed-in user instead of a response.
		// Customer name, car type and time come from the intent, and each one that is empty or
		// null is replaced by an empty string.
		UserInfoBean userInfoBean = MyApplication.getUserInfoBean();
		mTvDetailUsername.setText(userInfoBean.getUsername());
		String experience = TextUtils.isEmpty(mCustomerName) ? "" : mCustomerName;
		String count = TextUtils.isEmpty(mCarType) ? "" : mCarType;
		String date = TextUtils.isEmpty(mTime) ? "" : mTime;
		// Experience that is empty or "-1" is shown as 0 years; for example, "5" shows 5 and "-1"
		// shows 0.
		String jysy = TextUtils.isEmpty(userInfoBean.getExperience()) || "-1".equals(userInfoBean.getExperience()) ? "0" : userInfoBean.getExperience();
		mTvExperiense.setText("行业经验 " + jysy + "年");
		mTvCount.setText("交车 " + userInfoBean.getGoods_num() + "台");
		mTvDetailTitle.setText("祝贺" + experience + "先生喜提新车");
		mTvDetailGivecarDesc.setText("感谢" + experience + "先生的信任,衷心祝愿" + experience + "先生在今后爱车相伴的日子里,平安幸福,万事胜意!");
		mTvDetailGivecarType.setText("交车车型    " + count);
		mTvDetailGivecarTime.setText("交车日期    " + date);
		String cid = userInfoBean.getCategories();
		// Category codes 20 to 24 are replaced by a fixed label, and any other number keeps its
		// own text, so "25" stays "25". The value has to parse as an integer to reach the switch.
		switch (Integer.parseInt(cid)) {
			case 20:
				cid = "港口批发商";
				break;
			case 21:
				cid = "4S店";
				break;
			case 22:
				cid = "个人商铺";
				break;
			case 23:
				cid = "资源公司";
				break;
			case 24:
				cid = "综合销售店";
				break;
			default:
				break;
		}
		// The contact name falls back to the username when the company contact is empty. The phone
		// falls back from the user mobile to the company phone in the same way.
		String linkman = TextUtils.isEmpty(userInfoBean.getCom_ctusername()) ? userInfoBean.getUsername() : userInfoBean.getCom_ctusername();
		mTvDetailComname.setText(userInfoBean.getUsername() + "(" + cid + ")");
		mTvDetailArea.setText("地址:" + (TextUtils.isEmpty(userInfoBean.getAddress()) ? "" : userInfoBean.getAddress()));
		mTvDetailLinkman.setText("联系人:" + linkman);
		String linkphone = TextUtils.isEmpty(userInfoBean.getUser_mobile()) ? userInfoBean.getCom_ctphone() : userInfoBean.getUser_mobile();
		mTvDetailLinkphone.setText("联系电话:" + linkphone);

		GlideUtils.intoWithCircle(UIUtils.getContext(), URLUtils.removeDoit2(userInfoBean.getTx_ico()),
				mIvDetailIcon);
	}

	private void insertDataToView(GiveCarDetail.DataEntity dataEntity) {
		// Unlike refreshView, every text here comes from the response entity and its nested user.
		UserInfo user = dataEntity.getUser();
		mTvDetailUsername.setText(dataEntity.getDisplay());
		String jysy = TextUtils.isEmpty(user.getExperience()) || "-1".equals(user.getExperience()) ? "0" : user.getExperience();
		mTvExperiense.setText("行业经验 " + jysy + "年");
		mTvCount.setText("交车 " + dataEntity.getCount() + "台");
		mTvDetailTitle.setText("祝贺" + dataEntity.getCustomer() + "先生喜提新车");
		mTvDetailGivecarDesc.setText("感谢" + dataEntity.getCustomer() + "先生的信任,衷心祝愿" + dataEntity.getCustomer() + "先生在今后爱车相伴的日子里,平安幸福,万事胜意!");
		mTvDetailGivecarType.setText("交车车型    " + dataEntity.getType_name() + " " + dataEntity.getModel());
		// The same seconds-to-milliseconds conversion as in share is applied before the date is
		// formatted.
		mTvDetailGivecarTime.setText("交车日期    " + DateUtils.formatTime(Long.parseLong(dataEntity.getDate()) * 1000L, "yyyy-MM-dd"));
		mTvDetailComname.setText(user.getUsername() + "(" + user.getCategories1() + ")");
		mTvDetailArea.setText("地址:" + (TextUtils.isEmpty(user.getAddress()) ? "" : user.getAddress()));
		mTvDetailLinkman.setText("联系人:" + user.getCom_ctusername());
		// A missing mobile shows an empty phone here, with no fallback to the company phone as in
		// refreshView.
		String linkphone = TextUtils.isEmpty(user.getUser_mobile()) ? "" : user.getUser_mobile();
		mTvDetailLinkphone.setText("联系电话:" + linkphone);

		Glide.with(UIUtils.getContext()).load(URLUtils.removeDoit2(user.getTx_ico()))
				.transform(new GlideCircleTransform(UIUtils.getContext()))
				.placeholder(R.drawable.usericon_placehoder)
				.into(mIvDetailIcon);
		// Rows are appended to mDada, which is not cleared first, and the adapter is told to
		// redraw. A null content list leaves the rows as they were.
		List<Content> content = dataEntity.getContent();
		if (content != null) {
			mDada.addAll(content);
			mAdapter.notifyDataSetChanged();
		}
	}
}
