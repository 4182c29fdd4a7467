/*
 * Lets the signed-in user view and edit their authentication details. It fetches the current
 * record from the server, fills the item views, and lets the user pick a location, a company type
 * and a card image. It then posts the edits back from a pool thread and, on success, copies them
 * into the shared user bean and persists it. mType is parsed from the bean's rid in initView, and
 * it decides which fields are shown, filled, posted and saved, so initView must run before any
 * data is loaded. mCityItem and the image-view tag carry the user's choices from the picker
 * callbacks to commit.
 */
package com.melvirel.cartownegou.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.CityPickerActivity;
import com.melvirel.cartownegou.activity.Imagepicker;
import com.melvirel.cartownegou.activity.loginandregist.ShopTypeActivity;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.bean.UserDataBean;
import com.melvirel.cartownegou.bean.UserInfoBean;
import com.melvirel.cartownegou.factory.ThreadPoolExecutorProxyFactrory;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.BitmapUtils;
import com.melvirel.cartownegou.utils.FileUtils;
import com.melvirel.cartownegou.utils.GlideUtils;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.SPUtils;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.utils.URLUtils;
import com.melvirel.cartownegou.view.ImagePickerActionSheet;
import com.melvirel.cartownegou.view.MyTextItemView;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 修改认证信息
 */
public class AuthenticationActivity extends BaseActivity implements ImagePickerActionSheet.OnItemButtonClickListener {

	@InjectView(R.id.for_fouce)
	View mForFouce;
	@InjectView(R.id.mtv_authentication_account)
	MyTextItemView mMtvAuthenticationAccount;
	@InjectView(R.id.mtv_authentication_name)
	MyTextItemView mMtvAuthenticationName;
	@InjectView(R.id.mtv_authentication_number)
	MyTextItemView mMtvAuthenticationNumber;
	@InjectView(R.id.tv_zhizhao_pic)
	TextView mTvZhizhaoPic;
	@InjectView(R.id.zhizhao_arrow)
	ImageView mZhizhaoArrow;
	@InjectView(R.id.iv_zhizhao_pic)
	ImageView mIvZhizhaoPic;
	@InjectView(R.id.rl_zhizhao_pic)
	RelativeLayout mRlZhizhaoPic;
	@InjectView(R.id.tv_shenfenzheng_pic)
	TextView mTvShenfenzhengPic;
	@InjectView(R.id.shenfenzheng_arrow)
	ImageView mShenfenzhengArrow;
	@InjectView(R.id.iv_shenfenzheng_back)
	ImageView mIvShenfenzhengBack;
	@InjectView(R.id.iv_shenfenzheng_forward)
	ImageView mIvShenfenzhengForward;
	@InjectView(R.id.iv_shenfenzheng_hold)
	ImageView mIvShenfenzhengHold;
	@InjectView(R.id.rl_shenfenzheng_pic)
	RelativeLayout mRlShenfenzhengPic;
	@InjectView(R.id.mtv_authentication_location)
	MyTextItemView mMtvAuthenticationLocation;
	@InjectView(R.id.mtv_authentication_location_detail)
	MyTextItemView mMtvAuthenticationLocationDetail;
	@InjectView(R.id.mtv_authentication_link_name)
	MyTextItemView mMtvAuthenticationLinkName;
	@InjectView(R.id.mtv_authentication_link_phone)
	MyTextItemView mMtvAuthenticationLinkPhone;
	@InjectView(R.id.mtv_authentication_link_qq)
	MyTextItemView mMtvAuthenticationLinkQq;
	@InjectView(R.id.mtv_authentication_weixin)
	MyTextItemView mMtvAuthenticationWeixin;
	@InjectView(R.id.mtv_authentication_company_name)
	MyTextItemView mMtvAuthenticationCompanyName;
	@InjectView(R.id.mtv_authentication_company_type)
	MyTextItemView mMtvAuthenticationCompanyType;
	@InjectView(R.id.mtv_authentication_position)
	MyTextItemView mMtvAuthenticationPosition;
	@InjectView(R.id.tv_upload_card)
	TextView mTvUploadCard;
	@InjectView(R.id.card_arrow)
	ImageView mCardArrow;
	@InjectView(R.id.iv_card_pic)
	ImageView mIvCardPic;
	@InjectView(R.id.rl_upload_card)
	RelativeLayout mRlUploadCard;
	@InjectView(R.id.ll_authentication_bottom)
	LinearLayout mLlAuthenticationBottom;
	@InjectView(R.id.btn_update)
	Button mBtnUpdate;
	@InjectView(R.id.progressBar)
	ProgressBar mProgressBar;
	@InjectView(R.id.reloadbtn)
	Button mReloadbtn;
	@InjectView(R.id.iv_no_data)
	ImageView mIvNoData;
	@InjectView(R.id.loadingview)
	RelativeLayout mLoadingview;
	@InjectView(R.id.v_separator1)
	View mVSeparator1;
	@InjectView(R.id.v_separator2)
	View mVSeparator2;
	/**
	 * Numeric form of the user's rid; values below 5 take the first branch everywhere it is
	 * tested, all others take the second.
	 */
	private int mType;
	private UserInfoBean mUserInfoBean;
	private static final int REQUEST_CITY_CODE = 666;
	private static final int REQUEST_SHOP_TYPE = 555;
	/**
	 * Null until the city picker returns a result; while null, commit and saveData leave province,
	 * city and area untouched.
	 */
	private ComCarItem mCityItem;
	/**
	 * Created lazily on the first card tap and reused afterwards; it stays null if the card is
	 * never tapped.
	 */
	private ImagePickerActionSheet sheet;
	// 临时的文件
	private File tempFile;

	/**
	 * The order matters: init loads mUserInfoBean, which initView reads to set mType, and initData
	 * then relies on mType when filling the views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
		initView();
		initData();
		initListener();
	}

	private void init() {
		this.mUserInfoBean = MyApplication.getUserInfoBean();
	}

	private void initView() {
		setContentView(R.layout.activity_authentication);
		ButterKnife.inject(this);
		setupTitleBtn();
		mTitleText.setText(getString(R.string.string_modification_authentication));
		// 让占位视图获得焦点
		mForFouce.setFocusable(true);
		mForFouce.setFocusableInTouchMode(true);
		mForFouce.requestFocus();

		// rid must be a decimal integer string, since Integer.parseInt throws on anything else.
		// For example, "3" gives mType 3 and takes the relabelling branch below.
		String rid = mUserInfoBean.getRid();
		mType = Integer.parseInt(rid);
		// For mType below 5 the top items are relabelled, and the licence picture, contact
		// name/phone rows and both separators are hidden. The bottom block stays visible.
		if (mType < 5) {
			mMtvAuthenticationAccount.setLeftText("姓名");
			mMtvAuthenticationName.setLeftText("证件类型");
			mMtvAuthenticationName.setRightText("身份证");
			mMtvAuthenticationNumber.setLeftText("证件号码");
			mRlZhizhaoPic.setVisibility(View.GONE);
			mTvShenfenzhengPic.setText("证件照片");
			mMtvAuthenticationLinkName.setVisibility(View.GONE);
			mMtvAuthenticationLinkPhone.setVisibility(View.GONE);
			mVSeparator1.setVisibility(View.GONE);
			mVSeparator2.setVisibility(View.GONE);
		} else {
			// For mType 5 and above the bottom block, which holds the company, type, position and
			// card rows, is removed instead.
			mLlAuthenticationBottom.setVisibility(View.GONE);
		}
	}

	private void initData() {
		getDataFromNet();

	}

	private void initListener() {
		mMtvAuthenticationLocation.setOnClickListener(this);
		mMtvAuthenticationCompanyType.setOnClickListener(this);
		mBtnUpdate.setOnClickListener(this);
		mRlUploadCard.setOnClickListener(this);
		mReloadbtn.setOnClickListener(this);
	}

	/**
	 * Identifies the record by uid, cid and pid. A status of 1 hides the loading view and fills
	 * the views. Any other status, or a network error, hides only the progress bar and shows the
	 * reload button.
	 */
	private void getDataFromNet() {
		final HashMap<String, String> params = new HashMap<String, String>();
		params.put("user_id", this.mUserInfoBean.getUid());
		params.put("com_id", this.mUserInfoBean.getCid());
		params.put("pid", this.mUserInfoBean.getPid());
		PostUtil.post(UIUtils.getContext(), "http://www.app-host.example/mobile/newapp/authen", params, new OkHttpClientManager.ResultCallback<String>() {
			@Override
			public void onResponse(String json) {
				KLog.d(params);
				if (JsonUtils.getStatus(json) == 1) {
					mLoadingview.setVisibility(View.GONE);
					Gson gson = new Gson();
					UserDataBean userDataBean = gson.fromJson(json, UserDataBean.class);
					UserInfoBean data = userDataBean.getData();
					insertDataToView(data);
				} else {
					mProgressBar.setVisibility(View.GONE);
					mReloadbtn.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onError(Request request, Exception e) {
				KLog.d(e.toString());
				showToastOnDebug(R.string.string_net_error);
				mProgressBar.setVisibility(View.GONE);
				mReloadbtn.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Reload is matched by reference before the switch, because its id has no case and falls
	 * through to default.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Reverses the failure state so the progress bar shows again while the fetch is retried.
		if (v == mReloadbtn) {
			mProgressBar.setVisibility(View.VISIBLE);
			mReloadbtn.setVisibility(View.GONE);
			getDataFromNet();
		}
		switch (v.getId()) {
		case R.id.mtv_authentication_location:
			goToActivity(CityPickerActivity.class, null, REQUEST_CITY_CODE);

			break;
		case R.id.mtv_authentication_company_type:
			goToActivity(ShopTypeActivity.class, null, REQUEST_SHOP_TYPE);

			break;
		case R.id.rl_upload_card:
			showPicSelect();
			break;
		case R.id.btn_update:
			commit();
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// A back press first closes an open picker sheet, and only leaves the screen when no sheet
		// is showing.
		if (null != sheet && sheet.isShowing()) {
			sheet.dismiss();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * The sheet allows a single selection and is anchored to the title bar each time it is shown.
	 */
	private void showPicSelect() {
		if (null == sheet) {
			sheet = new ImagePickerActionSheet(this, false);
			sheet.setMAX_SELECTED_NUMBER(1);
			sheet.setAnimationStyle(R.style.anim_popup_dir);
			sheet.setOnItemButtonClickListener(this);
		}

		sheet.showinView(mRlTopBar);
	}

	/**
	 * The progress dialog is shown on the UI thread before the work is queued. The parameters are
	 * then built and posted from a pool thread, and the dialog is hidden again in both callbacks.
	 */
	private void commit() {
		showProgress(getString(R.string.string_committing));
		ThreadPoolExecutorProxyFactrory.getThreadPoolExecutorProxy().execute(new Runnable() {

			@Override
			public void run() {
				final HashMap<String, String> params = new HashMap<String, String>();
				params.put("user_id", mUserInfoBean.getUid());
				params.put("com_id", mUserInfoBean.getCid());
				params.put("pid", mUserInfoBean.getPid());
				if (null != mCityItem) {
					params.put("province", mCityItem.getProvince_id());
					params.put("city", mCityItem.getCity_id());
					params.put("area", mCityItem.getDistrict_id());
				}
				// The same views map to different server keys in each branch. For example, the
				// weixin view is sent as user_weixin for mType below 5 and as weixin otherwise.
				if (mType < 5) {
					params.put("user_weixin", mMtvAuthenticationWeixin.getRightText());
					params.put("user_qq", mMtvAuthenticationLinkQq.getRightText());
					params.put("user_address", mMtvAuthenticationLocationDetail.getRightText());
					params.put("user_skype", mMtvAuthenticationCompanyName.getRightText());
					// Sends the category id stored as the type view's tag, not its displayed name.
					// The tag comes from insertDataToView or from the shop type picker.
					params.put("user_msn", (String) mMtvAuthenticationCompanyType.getTag());
					params.put("user_job", mMtvAuthenticationPosition.getRightText());
					// The tag is keyed by the view's id and is set only by uploadImage. An image
					// shown from the server record therefore sets no tag, and user_namecar is
					// omitted unless a new picture was chosen.
					Object tag = mIvCardPic.getTag(mIvCardPic.getId());
					if (tag != null) {
						final String fromPath = (String) tag;
						// The encoded file is prefixed so the server receives a JPEG data URI.
						String base64 = "data:image/jpeg;base64," + BitmapUtils.baes64tfrompath(fromPath);
						params.put("user_namecar", base64);
					}

				} else {
					params.put("address", mMtvAuthenticationLocationDetail.getRightText());
					params.put("ctusername", mMtvAuthenticationLinkName.getRightText());
					params.put("ctphone", mMtvAuthenticationLinkPhone.getRightText());
					params.put("qq", mMtvAuthenticationLinkQq.getRightText());
					params.put("weixin", mMtvAuthenticationWeixin.getRightText());
				}
				PostUtil.post(UIUtils.getContext(), "https://www.app-host.example/mobile/newapp/updateauthen", params, new OkHttpClientManager.ResultCallback<String>() {
					@Override
					public void onResponse(String json) {
						onUiThreadHideProgress();
						KLog.d(params);
						KLog.d(json);
						// Local state is updated only when the server reports status 1. The
						// server's info message is shown as a toast whether or not the save
						// succeeded.
						if (JsonUtils.getStatus(json) == 1) {
							saveData();
						}
						showToast(JsonUtils.getInfo(json));
					}

					@Override
					public void onError(Request request, Exception e) {
						KLog.e(e.toString());
						onUiThreadHideProgress();
						showToast(getString(R.string.string_net_error));
						mProgressBar.setVisibility(View.GONE);
						mReloadbtn.setVisibility(View.VISIBLE);
					}
				});

			}

		});
	}

	/**
	 * Mirrors exactly the fields commit sent, per branch, into the shared bean. The category id
	 * comes from the same tag, and the bean is then stored through SPUtils under mType.
	 */
	private void saveData() {
		if (mCityItem != null) {
			mUserInfoBean.setProvince(mCityItem.getProvince_id());
			mUserInfoBean.setCity(mCityItem.getCity_id());
			mUserInfoBean.setDistrict(mCityItem.getDistrict_id());
		}
		if (mType < 5) {
			mUserInfoBean.setUser_weixin(mMtvAuthenticationWeixin.getRightText());
			mUserInfoBean.setUser_qq(mMtvAuthenticationLinkQq.getRightText());
			mUserInfoBean.setUser_address(mMtvAuthenticationLocationDetail.getRightText());
			mUserInfoBean.setUser_skype(mMtvAuthenticationCompanyName.getRightText());
			mUserInfoBean.setCategories((String) mMtvAuthenticationCompanyType.getTag());
			mUserInfoBean.setUser_job(mMtvAuthenticationPosition.getRightText());
		} else {
			mUserInfoBean.setAddress(mMtvAuthenticationLocationDetail.getRightText());
			mUserInfoBean.setCom_ctusername(mMtvAuthenticationLinkName.getRightText());
			mUserInfoBean.setCom_ctphone(mMtvAuthenticationLinkPhone.getRightText());
			mUserInfoBean.setCom_qq(mMtvAuthenticationLinkQq.getRightText());
			mUserInfoBean.setCom_weixin(mMtvAuthenticationWeixin.getRightText());
		}
		SPUtils.saveUserInfoBean(UIUtils.getContext(), mUserInfoBean, mType);
	}

	/**
	 * Fills the views from the server record. Every image URL passes through URLUtils.removeDoit2
	 * before Glide loads it. The mType branch must match the labels set up in initView.
	 */
	private void insertDataToView(UserInfoBean data) {
		if (mType < 5) {
			mMtvAuthenticationAccount.setRightText(data.getUsername());
			mMtvAuthenticationNumber.setRightText(data.getUser_report());
			// 手持身份证
			GlideUtils.into(UIUtils.getContext(), URLUtils.removeDoit2(data.getHandwith()), mIvShenfenzhengHold);
			// 身份证正面
			GlideUtils.into(UIUtils.getContext(), URLUtils.removeDoit2(data.getPortz()), mIvShenfenzhengForward);
			// 身份证反面
			GlideUtils.into(UIUtils.getContext(), URLUtils.removeDoit2(data.getPortf()), mIvShenfenzhengBack);
			mMtvAuthenticationCompanyName.setRightText(data.getUser_skype());
			mMtvAuthenticationCompanyType.setRightText(data.getCat_name());
			// Keeps the category id alongside the shown name, so an unchanged type is still sent
			// by commit.
			mMtvAuthenticationCompanyType.setTag(data.getCategories());
			mMtvAuthenticationPosition.setRightText(data.getUser_job());
			mMtvAuthenticationLinkQq.setRightText(data.getUser_qq());
			mMtvAuthenticationWeixin.setRightText(data.getUser_weixin());
			mMtvAuthenticationLocation.setRightText(data.getUser_address());
			mMtvAuthenticationLocationDetail.setRightText(data.getAddress());
			// 名片
			GlideUtils.into(UIUtils.getContext(), URLUtils.removeDoit2(data.getUser_card_img()), mIvCardPic);
		} else {
			// In this branch the contact name fills the top item as well as the link-name row.
			mMtvAuthenticationAccount.setRightText(data.getCom_ctusername());
			mMtvAuthenticationName.setRightText(data.getUsername());
			mMtvAuthenticationNumber.setRightText(data.getCom_zhizhao());
			// 营业执照
			GlideUtils.into(UIUtils.getContext(), URLUtils.removeDoit2(data.getCom_zhizhao1()), mIvZhizhaoPic);
			// 手持身份证
			GlideUtils.into(UIUtils.getContext(), URLUtils.removeDoit2(data.getHandwith()), mIvShenfenzhengHold);
			// 身份证正面
			GlideUtils.into(UIUtils.getContext(), URLUtils.removeDoit2(data.getPortz()), mIvShenfenzhengForward);
			// 身份证反面
			GlideUtils.into(UIUtils.getContext(), URLUtils.removeDoit2(data.getPortf()), mIvShenfenzhengBack);
			mMtvAuthenticationLocation.setRightText(data.getUser_address());
			mMtvAuthenticationLocationDetail.setRightText(data.getAddress());
			mMtvAuthenticationLinkName.setRightText(data.getCom_ctusername());
			mMtvAuthenticationLinkPhone.setRightText(data.getCom_ctphone());
			mMtvAuthenticationLinkQq.setRightText(data.getCom_qq());
			mMtvAuthenticationWeixin.setRightText(data.getCom_weixin());
		}

	}

	/**
	 * Each block is guarded by its own request and result code pair, so one callback acts on at
	 * most one source.
	 */
	@Override
	protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 选择所在地的回调
		if (requestCode == REQUEST_CITY_CODE && resultCode == 3333) {
			mCityItem = data.getParcelableExtra("data");
			// When province and city are equal, the province is left out of the text. For example,
			// province A, city A and district B display as AB, while province P, city C and
			// district D display as PCD.
			if (mCityItem.getProvince().equals(mCityItem.getCity())) {
				mMtvAuthenticationLocation.setRightText(mCityItem.getCity() + mCityItem.getDistrict());
			} else {
				mMtvAuthenticationLocation.setRightText(mCityItem.getProvince() + mCityItem.getCity() + mCityItem.getDistrict());
			}

		}
		// 选择公司类型的回调
		if (requestCode == REQUEST_SHOP_TYPE && resultCode == 365) {
			ComCarItem category = data.getParcelableExtra("data");
			mMtvAuthenticationCompanyType.setRightText(category.getCat_name());
			// The tag carries the category id that commit and saveData read; the visible text
			// carries only the name.
			mMtvAuthenticationCompanyType.setTag(category.getCat_id());
		}
		// 相机
		if (requestCode == 110 && resultCode == Activity.RESULT_OK && tempFile != null) {
			// The camera wrote the picture to tempFile through EXTRA_OUTPUT, so the path is taken
			// from that file rather than from the returned intent.
			final String path = tempFile.getAbsolutePath();
			uploadImage(path);
		}
		// 相册
		if (requestCode == 2 && resultCode == 1) {
			// The picker is started with request code 2 and is accepted only with result code 1.
			// Only the first checked path is used.
			List<String> imgList = data.getStringArrayListExtra("checkedimgs");
			final String path = imgList.get(0);
			uploadImage(path);

		}

	}

	/**
	 * Despite the name, nothing is sent here. The picture is previewed, and its path is stored as
	 * a tag that commit later encodes and uploads.
	 */
	private void uploadImage(final String path) {
		GlideUtils.into(UIUtils.getContext(), path, mIvCardPic);
		mIvCardPic.setTag(mIvCardPic.getId(), path);
	}

	public void initFile() {
		if (FileUtils.existSDCard()) {
			// The directory is built only when FileUtils reports external storage; otherwise
			// tempFile keeps its previous value, which may be null.
			final String tempPath = Environment.getExternalStorageDirectory() + File.separator + "CARTOWNEGOU" + File.separator;
			FileUtils.createDirs(tempPath);
			// The name is seconds since the epoch plus a suffix. For example, 12345678 ms gives
			// 12345, so the file is 12345pic.jpg.
			final String fileName = tempPath + System.currentTimeMillis() / 1000 + "pic.jpg";
			this.tempFile = new File(fileName);
		}
	}

	/**
	 * Does nothing while tempFile is null, so the camera is never launched without a target file.
	 */
	public void openCamera(int requestId) {
		if (tempFile == null) {
			return;
		}
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
		startActivityForResult(intent, requestId);
	}

	/**
	 * Cancelling the sheet needs no cleanup, because no state changes until an item is chosen.
	 */
	@Override
	public void onCancel() {

	}

	/**
	 * Button 1 prepares a file and opens the camera with request 110. Button 2 opens the in-app
	 * picker limited to one image. Other indexes are ignored.
	 */
	@Override
	public void OnItemButtonClick(int buttonIndex, int clickViewID) {
		// Take Photos
		if (buttonIndex == 1) {
			// 初始化文件
			initFile();
			// 打开相机
			openCamera(110);

		}
		// Select Local Images
		if (buttonIndex == 2) {
			// The picker itself is started with request code 2, while 110 is passed to it only as
			// its KEY_RESULT_ID extra.
			Intent intent = new Intent(this, Imagepicker.class);
			Bundle data = new Bundle();
			data.putInt("KEY_MAX_SELECTED_NUMBER", 1);
			data.putInt("KEY_RESULT_ID", 110);
			intent.putExtras(data);
			startActivityForResult(intent, 2);
		}

	}

	/**
	 * Index 4 delivers images chosen inside the sheet; the first path is previewed and tagged like
	 * any other source.
	 */
	@Override
	public void OnItemButtonClick(int buttonIndex, List<String> imgsList, int clickViewID) {
		if (buttonIndex == 4) {
			final String path = imgsList.get(0);
			uploadImage(path);
		}

	}

	/**
	 * Closes a showing sheet so its popup is not left attached to the destroyed activity's window.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != sheet && sheet.isShowing())
			sheet.dismiss();
	}
}
