/*
 * Shows the logged-in user's account profile and lets them change the avatar, nickname, sex, area
 * and contact address. The screen first fills from the cached user bean held by MyApplication,
 * then refreshes it from the server. Each edit goes through a popup, dialog, city picker or image
 * action sheet into upload or uploadImage, which post the change. On a status of 1 they update the
 * label, the cached bean and its saved copy through SPUtils, and broadcast an "update_userinfo"
 * event. The camera photo path lives in fileName and tempFile, which are saved across recreation
 * so a camera result can still be found.
 */
package com.melvirel.cartownegou.activity.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.CityPickerActivity;
import com.melvirel.cartownegou.activity.Imagepicker;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.bean.UserDataBean;
import com.melvirel.cartownegou.bean.UserInfoBean;
import com.melvirel.cartownegou.event.Event;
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
import com.melvirel.cartownegou.view.MultlineEditPopupWindow;
import com.melvirel.cartownegou.view.MyTextItemView;
import com.melvirel.cartownegou.view.SinleLineEidtPopupWindow;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class MyAccountActivity extends BaseActivity implements ImagePickerActionSheet.OnItemButtonClickListener {
    @InjectView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;
    @InjectView(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @InjectView(R.id.right_arrow)
    ImageView mRightArrow;
    @InjectView(R.id.rl_myaccount_usericon)
    RelativeLayout mRlMyaccountUsericon;
    @InjectView(R.id.tv_myaccount_nikename)
    MyTextItemView mTvMyaccountNikename;
    @InjectView(R.id.tv_myaccount_sex)
    MyTextItemView mTvMyaccountSex;
    @InjectView(R.id.tv_myaccount_area)
    MyTextItemView mTvMyaccountArea;
    @InjectView(R.id.tv_myaccount_linkaddress)
    MyTextItemView mTvMyaccountLinkaddress;
    @InjectView(R.id.root)
    LinearLayout mRoot;
    @InjectView(R.id.progressBar)
    ProgressBar mProgressBar;
    @InjectView(R.id.reloadbtn)
    Button mReloadbtn;
    @InjectView(R.id.iv_no_data)
    ImageView mIvNoData;
    @InjectView(R.id.loadingview)
    RelativeLayout mLoadingview;

    /**
     * Latest profile parsed from the server fetch; edits do not write back into it.
     */
    private UserInfoBean mData;
    private ImagePickerActionSheet sheet;
    private SinleLineEidtPopupWindow editpop;
    private MultlineEditPopupWindow meditpop;
    private AlertDialog mSexDialog;
    /**
     * Cached user bean shared with MyApplication; edits mutate it and persist it, so other screens
     * see the change after the event.
     */
    private UserInfoBean mUserInfoBean;
    /**
     * Selects which single field upload sends and which label it refreshes on success.
     */
    private static final int TYPE_NIKE_NAME = 0;
    private static final int TYPE_LINK_ADDRESS = 1;
    private static final int TYPE_CITY_AREA = 2;
    private static final int TYPE_SEX = 3;
    private static final int REQUEST_CITY_CODE = 1211;
    /**
     * City chosen in the picker; it must be set before upload(TYPE_CITY_AREA, ...) because that
     * branch reads it instead of the value argument.
     */
    private ComCarItem mCityItem;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera file before anything else, so a photo result arriving after
        // the activity was recreated still resolves tempFile.
        if (savedInstanceState != null && savedInstanceState.getString("fileName") != null) {
            fileName = savedInstanceState.getString("fileName");
            tempFile = new File(fileName);
        }
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved even when null; onCreate only restores a non-null name.
        outState.putString("fileName", fileName);
    }

    private void initView() {
        // The layout must be set before ButterKnife.inject, which looks up every bound id in it.
        setContentView(R.layout.activity_myaccount);
        ButterKnife.inject(this);
        setupTitleBtn();
        mTitleText.setText(getString(R.string.string_my_account));
        mUserInfoBean = MyApplication.getUserInfoBean();
        // Cached values are shown straight away so the screen is not empty while getDataFromNet
        // runs.
        GlideUtils.intoWithCircle(UIUtils.getContext(), URLUtils.removeDoit2(mUserInfoBean.getTx_ico()), mIvUserIcon);
        // Falls back to com_ctusername when username is empty, which matches where upload stores a
        // new nickname for accounts whose uid is empty or "0".
        mTvMyaccountNikename.setRightText(TextUtils.isEmpty(mUserInfoBean.getUsername()) ? mUserInfoBean.getCom_ctusername() :
                mUserInfoBean.getUsername());
        mTvMyaccountLinkaddress.setRightText(mUserInfoBean.getAddress());
    }

    private void initData() {
        getDataFromNet();
    }

    private void initListener() {
        mRlMyaccountUsericon.setOnClickListener(this);
        mTvMyaccountArea.setOnClickListener(this);
        mTvMyaccountLinkaddress.setOnClickListener(this);
        mTvMyaccountNikename.setOnClickListener(this);
        mTvMyaccountSex.setOnClickListener(this);
        mReloadbtn.setOnClickListener(this);
    }

    private void getDataFromNet() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(UIUtils.getContext()));
        params.put("ucid", mUserInfoBean.getId());
        // Posts token and ucid. On error the spinner is swapped for the reload button, whose click
        // reverses this and calls again.
        PostUtil.post(UIUtils.getContext(), "https://www.shop.example/Ajaxb/get_user_info/ajax/1.html", params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                KLog.d(e.toString());
                showToastOnDebug(getString(R.string.string_net_error));
                mProgressBar.setVisibility(View.GONE);
                mReloadbtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response) {
                KLog.d(response);
                int status = JsonUtils.getStatus(response);
                // The loading overlay is hidden on any response, including a status other than 1,
                // which leaves the cached values in place.
                mLoadingview.setVisibility(View.GONE);
                if (status == 1) {
                    Gson gson = new Gson();
                    UserDataBean userDataBean = gson.fromJson(response, UserDataBean.class);
                    mData = userDataBean.getData();
                    insertDataToView(mData);
                }
            }
        });

    }

    private void insertDataToView(UserInfoBean data) {
        GlideUtils.intoWithCircle(UIUtils.getContext(), URLUtils.removeDoit2(data.getTx_ico()), mIvUserIcon);
        mTvMyaccountNikename.setRightText(data.getUsername());
        mTvMyaccountSex.setRightText(data.getSex());
        // Area text is the plain concatenation of the three server parts, without the
        // province-equals-city shortening used after a picker edit.
        mTvMyaccountArea.setRightText(data.getProvince() + data.getCity() + data.getDistrict());
        mTvMyaccountLinkaddress.setRightText(data.getAddress());
    }

    @Override
    public void onClick(View v) {
        // The base activity handles the click first; only this screen's ids are matched below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_myaccount_usericon:
                showSelectPic();
                break;
            case R.id.tv_myaccount_nikename:
                showsilneline();
                break;
            case R.id.tv_myaccount_sex:
                showSexDialog();
                break;
            case R.id.tv_myaccount_area:
                Bundle bundle = new Bundle();
                // Type 0 is the mode passed to the picker; the result comes back in
                // onActivityResult under REQUEST_CITY_CODE.
                bundle.putInt("type", 0);
                goToActivity(CityPickerActivity.class, bundle, REQUEST_CITY_CODE);
                break;
            case R.id.tv_myaccount_linkaddress:
                showmlutline();
                break;
            case R.id.reloadbtn:
                // Restores the spinner and hides the reload button before retrying the fetch.
                mProgressBar.setVisibility(View.VISIBLE);
                mReloadbtn.setVisibility(View.GONE);
                getDataFromNet();
                break;
        }
    }


    private void showSexDialog() {
        // The dialog is built once and reused, so its checked item starts at index 0 only on the
        // first show.
        if (mSexDialog == null) {
            mSexDialog = new AlertDialog.Builder(this).setTitle("请选择性别").setSingleChoiceItems(new String[]{"男", "女"}, 0, new DialogInterface
                    .OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The chosen index is sent as text, so the first option posts "0" and the
                    // second "1"; onResponse maps "0" back to the first label.
                    upload(TYPE_SEX, which + "");
                }
            }).show();
        } else {
            mSexDialog.show();
        }

    }

    private void showsilneline() {
        if (editpop == null) {
            editpop = new SinleLineEidtPopupWindow(this);
        }
        // The popup is reused, but its hint, current text and listener are set again on each show
        // so it reflects the label's latest value.
        editpop.setHit("请填写展厅名字");
        if (!TextUtils.isEmpty(mTvMyaccountNikename.getRightText())) {
            editpop.setCurrttext(mTvMyaccountNikename.getRightText());
        }
        editpop.setInputtype(InputType.TYPE_CLASS_TEXT);
        editpop.setOnMuliineEidtButtonClickListener(new SinleLineEidtPopupWindow.OnMuliineEidtButtonClickListener() {
            @Override
            public void OnCancelClick() {
            }

            @Override
            public void OnSaveClick(String edtext) {
                upload(TYPE_NIKE_NAME, edtext);
            }
        });
        editpop.showinView(mRlTopBar);
    }

    private void showmlutline() {
        if (meditpop == null) {
            meditpop = new MultlineEditPopupWindow(this);
            // The 150 limit is applied once, when the popup is first created.
            meditpop.setMaxsize(150);
        }
        if (!TextUtils.isEmpty(mTvMyaccountLinkaddress.getRightText())) {
            meditpop.setCurrttext(mTvMyaccountLinkaddress.getRightText());
        }
        meditpop.setOnMulineEidtButtonClickListener(new MultlineEditPopupWindow.OnMulineEidtButtonClickListener() {
            @Override
            public void OnCancelClick() {
            }

            @Override
            public void OnSaveClick(String edtext) {
                upload(TYPE_LINK_ADDRESS, edtext);
            }
        });
        meditpop.showinView(mRlTopBar);
    }

    private void upload(final int type, final String value) {
        // Each call sends token and ucid plus exactly one field set chosen by type. For
        // TYPE_CITY_AREA the value argument is ignored and the three ids come from mCityItem.
        showProgress(getString(R.string.string_modificationing));
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getToken(UIUtils.getContext()));
        params.put("ucid", mUserInfoBean.getId());
        switch (type) {
            case TYPE_NIKE_NAME:
                params.put("username", value);
                break;
            case TYPE_LINK_ADDRESS:
                params.put("address", value);
                break;
            case TYPE_CITY_AREA:
                params.put("province", mCityItem.getProvince_id());
                params.put("city", mCityItem.getCity_id());
                params.put("area", mCityItem.getDistrict_id());
                break;
            case TYPE_SEX:
                params.put("sex", value);
                break;

        }
        PostUtil.post(UIUtils.getContext(), "https://www.shop.example/Ajaxb/change_user_info/ajax/1.html", params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                KLog.d(e.toString());
                hideProgress();
                showToastOnDebug(R.string.string_net_error);
            }


            @Override
            public void onResponse(String response) {
                // Progress is hidden before the status check, and the server's info message is
                // toasted whether or not the change succeeded.
                hideProgress();
                if (JsonUtils.getStatus(response) == 1) {
                    switch (type) {
                        case TYPE_NIKE_NAME:
                            mTvMyaccountNikename.setRightText(value);
                            // Accounts whose uid is empty or "0" keep their name in
                            // com_ctusername, others in username. For example, uid "0" with value
                            // "Shop" sets com_ctusername to "Shop", which initView then shows when
                            // username is empty.
                            if (TextUtils.isEmpty(mUserInfoBean.getUid()) || "0".equals(mUserInfoBean.getUid())) {
                                mUserInfoBean.setCom_ctusername(value);
                            } else {
                                mUserInfoBean.setUsername(value);
                            }
                            SPUtils.saveUserInfoBean(UIUtils.getContext(), mUserInfoBean);
                            EventBus.getDefault().post(new Event("update_userinfo"));
                            break;
                        case TYPE_LINK_ADDRESS:
                            mTvMyaccountLinkaddress.setRightText(value);
                            mUserInfoBean.setAddress(value);
                            SPUtils.saveUserInfoBean(UIUtils.getContext(), mUserInfoBean);
                            EventBus.getDefault().post(new Event("update_userinfo"));
                            break;
                        case TYPE_CITY_AREA:
                            // When the province and city names are equal, only city and district
                            // are shown. For example, province "A", city "A", district "B" shows
                            // "AB", while province "P", city "C", district "D" shows "PCD".
                            if (mCityItem.getProvince().equals(mCityItem.getCity())) {
                                mTvMyaccountArea.setRightText(mCityItem.getCity() + mCityItem.getDistrict());
                            } else {
                                mTvMyaccountArea.setRightText(mCityItem.getProvince() + mCityItem.getCity() + mCityItem.getDistrict());
                            }
                            // The bean stores the ids, not the display names, for province, city
                            // and district.
                            mUserInfoBean.setProvince(mCityItem.getProvince_id());
                            mUserInfoBean.setCity(mCityItem.getCity_id());
                            mUserInfoBean.setDistrict(mCityItem.getDistrict_id());
                            SPUtils.saveUserInfoBean(UIUtils.getContext(), mUserInfoBean);
                            EventBus.getDefault().post(new Event("update_userinfo"));
                            break;
                        case TYPE_SEX:
                            // Only the label changes for sex; the cached bean is not updated or
                            // saved.
                            mTvMyaccountSex.setRightText("0".equals(value) ? "男" : "女");
                            break;

                    }
                }
                showToast(JsonUtils.getInfo(response));
            }
        });
    }


    private void showSelectPic() {
        if (sheet == null) {
            // Created once; at most one image may be picked, and results come back through the two
            // OnItemButtonClick overloads.
            sheet = new ImagePickerActionSheet(this, false);
            sheet.setMAX_SELECTED_NUMBER(1);
            sheet.setAnimationStyle(R.style.anim_popup_dir);
            sheet.setOnItemButtonClickListener(this);
        }
        sheet.showinView(mRoot);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open image sheet instead of leaving the screen.
        if (sheet != null && sheet.isShowing()) {
            sheet.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    private String fileName;
    private File tempFile;

    /**
     * 准备拍照保存的文件
     */
    public void initFile() {
        // Without external storage, fileName and tempFile keep their previous values, and
        // openCamera returns early if tempFile was never set.
        if (FileUtils.existSDCard()) {
            String dir = Environment.getExternalStorageDirectory() + File.separator + "CARTOWN" + File.separator;
            FileUtils.createDirs(dir);
            // The name is the directory plus whole seconds since the epoch plus "pic.jpg", so two
            // photos taken in the same second share one file name.
            fileName = dir + System.currentTimeMillis() / 1000 + "pic.jpg";
            tempFile = new File(fileName);
        }
    }

    public void openCamera(int id) {
        if (tempFile == null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to tempFile; request id 110 is the code
        // onActivityResult checks before uploading that file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        startActivityForResult(intent, id);
    }

    @Override
    public void OnItemButtonClick(int buttonIndex, int viewId) {
        if (buttonIndex == 1) {// 点击的是拍照
            initFile();
            openCamera(110);
        }
        if (buttonIndex == 2) {// 点击的是相册
            Intent intent = new Intent(this, Imagepicker.class);
            Bundle bundle1 = new Bundle();
            bundle1.putInt("KEY_MAX_SELECTED_NUMBER", 1);
            // Result id 110 is passed to the picker as an extra, but the picker itself is started
            // with request code 2, which is what onActivityResult matches.
            bundle1.putInt("KEY_RESULT_ID", 110);
            intent.putExtras(bundle1);
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void OnItemButtonClick(int buttonIndex, List<String> imgsList, int viewId) {
        // Button index 4 carries the selected list; only its first path is uploaded, matching the
        // one-image limit set on the sheet.
        if (buttonIndex == 4) {
            String path = imgsList.get(0);
            uploadImage(path);
        }
    }

    private void uploadImage(final String path) {
        showProgress(getString(R.string.string_uploading));
        // Reading and base64-encoding the image happen on a pool thread rather than the UI thread.
        // The result is sent as a data URI with a "data:image/jpeg;base64," prefix.
        ThreadPoolExecutorProxyFactrory.getThreadPoolExecutorProxy().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("token", SPUtils.getToken(UIUtils.getContext()));
                params.put("ucid", mUserInfoBean.getId());
                String base64 = "data:image/jpeg;base64," + BitmapUtils.baes64tfrompath(path);
                params.put("userico", base64);
                PostUtil.post(UIUtils.getContext(), "https://www.shop.example/Ajaxb/change_user_ico/ajax/1.html", params, new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        KLog.d(e.toString());
                        // Progress is hidden through onUiThreadHideProgress, since the post was
                        // started from the pool thread.
                        onUiThreadHideProgress();
                        showToastOnDebug(getString(R.string.string_net_error));
                    }

                    @Override
                    public void onResponse(String response) {
                        int status = JsonUtils.getStatus(response);
                        onUiThreadHideProgress();
                        if (status == 1) {
                            // On success the local file is shown at once, and the bean's tx_ico
                            // becomes a "+local+" prefix plus the path instead of a server URL.
                            GlideUtils.intoWithCircle(UIUtils.getContext(), path, mIvUserIcon);
                            mUserInfoBean.setTx_ico("+local+" + path);
                            SPUtils.saveUserInfoBean(UIUtils.getContext(), mUserInfoBean);
                            EventBus.getDefault().post(new Event("update_userinfo"));
                        }
                        showToast(JsonUtils.getInfo(response));
                    }
                });

            }
        });
    }

    @Override
    public void onCancel() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. The photo is read from tempFile, which onCreate restores if
        // the activity was recreated in the meantime.
        if (requestCode == 110 && resultCode == -1) {
            String path = tempFile.getAbsolutePath();
            uploadImage(path);
        }
        // The gallery picker reports success with result code 1 and lists its paths under
        // "checkedimgs"; only the first is used.
        if (requestCode == 2 && resultCode == 1) {
            List<String> checkedimgs = data.getStringArrayListExtra("checkedimgs");
            String path = checkedimgs.get(0);
            uploadImage(path);
        }

        // Only result code 3333 is treated as a picked city; mCityItem is stored before upload
        // reads it.
        if (requestCode == REQUEST_CITY_CODE && resultCode == 3333) {
            // 获取返回的数据
            mCityItem = data.getParcelableExtra("data");
            upload(TYPE_CITY_AREA, null);
        }
    }

}
