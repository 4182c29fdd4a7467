/*
 * Screen that shows a user's authentication details from the server and lets the user edit the
 * mMtvChildauthenticationQq and mMtvChildauthenticationWeixin rows. onCreate reads the cached
 * UserInfoBean, sets the layout, binds the views and posts the uid, cid and pid to the authen
 * endpoint. On status 1 the response is parsed with Gson and copied into the nine MyTextItemView
 * rows; otherwise the progress bar gives way to a reload button. Tapping either contact row opens
 * a shared MultlineEditPopupWindow. Saving writes the text into the row, posts both rows' values
 * to the update endpoint and, on success, stores them in the cached bean and preferences.
 */
package com.melvirel.cartownegou.activity.my;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.UserDataBean;
import com.melvirel.cartownegou.bean.UserInfoBean;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.SPUtils;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.view.MultlineEditPopupWindow;
import com.melvirel.cartownegou.view.MyTextItemView;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import java.util.HashMap;

public class ChildAuthenticationActivity extends BaseActivity {

	@InjectView(R.id.mtv_childauthentication_account)
	MyTextItemView mMtvChildauthenticationAccount;
	@InjectView(R.id.mtv_childauthentication_name)
	MyTextItemView mMtvChildauthenticationName;
	@InjectView(R.id.mtv_childauthentication_company)
	MyTextItemView mMtvChildauthenticationCompany;
	@InjectView(R.id.mtv_childauthentication_position)
	MyTextItemView mMtvChildauthenticationPosition;
	@InjectView(R.id.mtv_childauthentication_linkphone)
	MyTextItemView mMtvChildauthenticationLinkphone;
	@InjectView(R.id.mtv_childauthentication_loginphone)
	MyTextItemView mMtvChildauthenticationLoginphone;
	@InjectView(R.id.mtv_childauthentication_location)
	MyTextItemView mMtvChildauthenticationLocation;
	@InjectView(R.id.mtv_childauthentication_qq)
	MyTextItemView mMtvChildauthenticationQq;
	@InjectView(R.id.mtv_childauthentication_weixin)
	MyTextItemView mMtvChildauthenticationWeixin;
	@InjectView(R.id.progressBar)
	ProgressBar mProgressBar;
	@InjectView(R.id.reloadbtn)
	Button mReloadbtn;
	@InjectView(R.id.iv_no_data)
	ImageView mIvNoData;
	@InjectView(R.id.loadingview)
	RelativeLayout mLoadingview;

	/**
	 * Cached user taken from MyApplication; it supplies the ids for both requests and is updated
	 * in place after a successful edit.
	 */
	private UserInfoBean mUserInfoBean;
	/**
	 * Created on the first contact-row tap and reused afterwards; it is reconfigured on every
	 * show.
	 */
	private MultlineEditPopupWindow multlineEidtPopupWindow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init must run before initData because getDataFromNet reads mUserInfoBean. initView must
		// run before initListener because the listeners go on injected fields, which stay null
		// until ButterKnife.inject.
		init();
		initView();
		initData();
		initListener();
	}

	private void init() {
		mUserInfoBean = MyApplication.getUserInfoBean();
	}

	private void initView() {
		setContentView(R.layout.activity_childauthentication);
		// Must follow setContentView, since views are looked up in the activity's content; a
		// missing required id throws here.
		ButterKnife.inject(this);
        setupTitleBtn();
        mTitleText.setText("认证信息");
	}

	private void initData() {
		getDataFromNet();

	}

	private void initListener() {
		// The activity itself is the listener, and onClick tells the three views apart.
		mReloadbtn.setOnClickListener(this);
		mMtvChildauthenticationQq.setOnClickListener(this);
		mMtvChildauthenticationWeixin.setOnClickListener(this);
	}

	/**
	 * On success the whole loading view is hidden. Both failure paths only hide the progress bar
	 * and show the reload button, which onClick uses to retry.
	 */
	private void getDataFromNet() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user_id", mUserInfoBean.getUid());
        params.put("com_id", mUserInfoBean.getCid());
        params.put("pid", mUserInfoBean.getPid());
        PostUtil.post(UIUtils.getContext(),
                "http://www.appserver.example/mobile/newapp/authen", params, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                KLog.d(e.toString());
				showToast(R.string.string_net_error);
                mProgressBar.setVisibility(View.GONE);
                mReloadbtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response) {
                KLog.d(params);
				// Only status 1 counts as success; any other value shows the server's info text as
				// a toast.
				if (JsonUtils.getStatus(response) == 1) {
					mLoadingview.setVisibility(View.GONE);
					Gson gson = new Gson();
					// The response is parsed again into UserDataBean, whose data field is a
					// UserInfoBean holding the values to display.
					UserDataBean userDataBean = gson.fromJson(response,
							UserDataBean.class);
					insertDataToView(userDataBean.getData());
				} else {
					showToast(JsonUtils.getInfo(response));
					mProgressBar.setVisibility(View.GONE);
					mReloadbtn.setVisibility(View.VISIBLE);
				}
            }
		});
	}

	/**
	 * Each row shows its server value as its right-hand text, passed on as received.
	 */
	private void insertDataToView(UserInfoBean data) {
		mMtvChildauthenticationAccount.setRightText(data.getCom_username());
		mMtvChildauthenticationName.setRightText(data.getCom_ctusername());
		mMtvChildauthenticationCompany.setRightText(data.getCom_name());
		mMtvChildauthenticationPosition.setRightText(data.getCom_job());
		mMtvChildauthenticationLinkphone.setRightText(data.getCom_ctphone());
		mMtvChildauthenticationLoginphone.setRightText(data.getBindtephone());
		mMtvChildauthenticationLocation.setRightText(data.getAddress());
		mMtvChildauthenticationQq.setRightText(data.getCom_qq());
		mMtvChildauthenticationWeixin.setRightText(data.getCom_weixin());
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Reload re-runs the fetch and restores the progress state that the failure paths turned
		// off.
		if (v == mReloadbtn) {
			getDataFromNet();
			mProgressBar.setVisibility(View.VISIBLE);
			mReloadbtn.setVisibility(View.GONE);
		}
		// The reload button is handled above and its id matches no case, so only the two contact
		// rows reach the popup.
		switch (v.getId()) {
		case R.id.mtv_childauthentication_qq:
		case R.id.mtv_childauthentication_weixin:
			MyTextItemView myTextItemView = (MyTextItemView) v;
			showPopupWindow(myTextItemView);
			break;
		}
	}

	private void showPopupWindow(final MyTextItemView v) {
		if (multlineEidtPopupWindow == null) {
			multlineEidtPopupWindow = new MultlineEditPopupWindow(this);
		}
		// The popup is shared, so these settings are reapplied on every show. The two branches
		// below replace the default flag pair: the Qq row passes (true, false) and the Weixin row
		// passes (true, true).
		multlineEidtPopupWindow.setInputType(InputType.TYPE_CLASS_TEXT);// 设置输入类型
		multlineEidtPopupWindow.setMaxsize(100);
		multlineEidtPopupWindow.setIsInputOnlyNumAndEnglish(false, true);
		if (v == mMtvChildauthenticationQq) {
			multlineEidtPopupWindow.setHint("请输入QQ号");
			multlineEidtPopupWindow.setIsInputOnlyNumAndEnglish(true, false);
		} else if (v == mMtvChildauthenticationWeixin) {
			multlineEidtPopupWindow.setHint("请输入微信号");
			multlineEidtPopupWindow.setIsInputOnlyNumAndEnglish(true, true);
		}
		// "未填写" is the placeholder shown for an empty value, so it is mapped to an empty string
		// for the editor; a row showing the placeholder opens blank.
		multlineEidtPopupWindow
				.setCurrttext("未填写".equals(v.getRightText()) ? "" : v
						.getRightText());

		multlineEidtPopupWindow
				.setOnMulineEidtButtonClickListener(new MultlineEditPopupWindow.OnMulineEidtButtonClickListener() {

					public void OnSaveClick(String edtext) {
						// An empty save puts the placeholder into the row instead of an empty
						// string, and that placeholder is what uploadLink then sends.
						if (TextUtils.isEmpty(edtext)) {
							v.setRightText("未填写");
						} else {
							v.setRightText(edtext);
						}
						// Runs after the row text is set, because uploadLink reads both rows'
						// text, not edtext.
						uploadLink(v);

					}

					public void OnCancelClick() {

					}
				});
		multlineEidtPopupWindow.showinView(v);
	}

	/**
	 * Sends both contact values together whichever row was edited, so editing one row also
	 * re-sends the other row's current text.
	 */
	private void uploadLink(MyTextItemView v) {
		showProgress("正在更新...");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user_id", mUserInfoBean.getUid());
		params.put("com_id", mUserInfoBean.getCid());
        params.put("pid", mUserInfoBean.getPid());
		params.put("qq", mMtvChildauthenticationQq.getRightText());
		params.put("weixin", mMtvChildauthenticationWeixin.getRightText());
        PostUtil.post(this, "http://www.appserver.example/mobile/newapp/updateauthen", params, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                hideProgress();
                KLog.d(e.toString());
				showToast(R.string.string_net_error);
            }

            @Override
            public void onResponse(String response) {
                hideProgress();
                KLog.d(params);
                // The cached bean is updated and saved through SPUtils only on status 1. The row
                // text stays changed either way, and the info toast shows for both outcomes.
                if (JsonUtils.getStatus(response) == 1) {
                    mUserInfoBean.setCom_qq(mMtvChildauthenticationQq.getRightText());
                    mUserInfoBean.setCom_weixin(mMtvChildauthenticationWeixin.getRightText());
                    SPUtils.saveUserInfoBean(UIUtils.getContext(), mUserInfoBean);

                }
                showToast(JsonUtils.getInfo(response));
            }
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses a popup that is still showing as the activity ends; the null check covers an
		// activity closed without any contact-row tap.
		if (multlineEidtPopupWindow!=null&&multlineEidtPopupWindow.isShowing()) {
			multlineEidtPopupWindow.dismiss();
		}
	}

}
