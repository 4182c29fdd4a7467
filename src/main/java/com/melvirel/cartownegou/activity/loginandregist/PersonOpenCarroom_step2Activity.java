/*
 * Collects a personal shop-opening registration: password, real name, ID number, area, optional
 * company name, shop type and introduce code. It also takes up to four showcase photos, one icon
 * photo and three shengfenzheng photos (hold, forward, back). Tapping a photo view opens a chooser
 * sheet whose callbacks reach SwitchPicker, which clears, previews, or starts the camera or
 * gallery. The chosen file path is stored in the view's tag keyed by its own id, and showcase
 * paths are also kept in mShowPicList, which reloadImage draws into the children of mRlPicShow in
 * order. On submit, checkInput validates the form; commit then builds the parameter map on a pool
 * thread, base64-encodes each tagged image and posts it, opening the success screen when the
 * status is 1.
 */
package com.melvirel.cartownegou.activity.loginandregist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.CityPickerActivity;
import com.melvirel.cartownegou.activity.Imagepicker;
import com.melvirel.cartownegou.activity.PhotoBrowseActivity;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.factory.ThreadPoolExecutorProxyFactrory;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.BitmapUtils;
import com.melvirel.cartownegou.utils.FileUtils;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.view.ImagePickerActionSheet;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The sheet reports button taps through OnItemButtonClick and abandonment through onCancel. The
 * view id it carries tells which photo view the tap concerns.
 */
public class PersonOpenCarroom_step2Activity extends BaseActivity implements ImagePickerActionSheet.OnItemButtonClickListener {
    /**
     * Request codes for the city and shop-type pickers. onActivityResult also checks the result
     * codes 3333 and 365, so both the request code and the result code must match.
     */
    private static final int REQUEST_CITY_PICKER = 111;
    private static final int REQUEST_SHOP_TYPE = 3121;
    @InjectView(R.id.for_focus)
    View mForFocus;
    @InjectView(R.id.tv_password_set)
    TextView mTvPasswordSet;
    @InjectView(R.id.et_password_set)
    EditText mEtPasswordSet;
    @InjectView(R.id.tv_truename)
    TextView mTvTruename;
    @InjectView(R.id.et_truename)
    EditText mEtTruename;
    @InjectView(R.id.tv_idcard)
    TextView mTvIdcard;
    @InjectView(R.id.et_idcard)
    EditText mEtIdcard;
    @InjectView(R.id.tv_your_area)
    TextView mTvYourArea;
    @InjectView(R.id.et_select_area)
    EditText mEtSelectArea;
    @InjectView(R.id.company_tips_text)
    TextView mCompanyTipsText;
    @InjectView(R.id.et_company_name)
    EditText mEtCompanyName;
    @InjectView(R.id.company_type_tip)
    TextView mCompanyTypeTip;
    @InjectView(R.id.et_company_type)
    EditText mEtCompanyType;
    @InjectView(R.id.invite_tips_text)
    TextView mInviteTipsText;
    @InjectView(R.id.et_invite_code)
    EditText mEtInviteCode;
    @InjectView(R.id.introduce_tips_text)
    TextView mIntroduceTipsText;
    @InjectView(R.id.et_introduce_code)
    EditText mEtIntroduceCode;
    @InjectView(R.id.zhizhaopic_tips_text)
    TextView mZhizhaopicTipsText;
    @InjectView(R.id.tv_license_example)
    TextView mTvLicenseExample;
    @InjectView(R.id.zhizhao_img)
    ImageView mZhizhaoImg;
    @InjectView(R.id.tv_license_iv)
    TextView mTvLicenseIv;
    @InjectView(R.id.tv_showpic)
    TextView mTvShowpic;
    @InjectView(R.id.tv_showpic_example)
    TextView mTvShowpicExample;
    @InjectView(R.id.tv_showpic_tip)
    TextView mTvShowpicTip;
    @InjectView(R.id.iv_showpic)
    ImageView mIvShowpic;
    @InjectView(R.id.iv_showpic2)
    ImageView mIvShowpic2;
    @InjectView(R.id.iv_showpic3)
    ImageView mIvShowpic3;
    @InjectView(R.id.iv_showpic4)
    ImageView mIvShowpic4;
    @InjectView(R.id.rl_pic_show)
    RelativeLayout mRlPicShow;
    @InjectView(R.id.shenfenzhengpic_tips_text)
    TextView mShenfenzhengpicTipsText;
    @InjectView(R.id.tv_id_example)
    TextView mTvIdExample;
    @InjectView(R.id.shengfenzheng_hold)
    ImageView mShengfenzhengHold;
    @InjectView(R.id.shengfenzheng_forward)
    ImageView mShengfenzhengForward;
    @InjectView(R.id.shengfenzheng_back)
    ImageView mShengfenzhengBack;
    @InjectView(R.id.btn_commit_regist)
    Button mBtnCommitRegist;
    @InjectView(R.id.root)
    LinearLayout mRoot;
    private ImagePickerActionSheet sheet;
    /**
     * Ordered file paths of the showcase photos; index i is drawn into child i of mRlPicShow.
     */
    private ArrayList<String> mShowPicList;
    private static final int TYPE_SELECT_AREA = 100;
    private ComCarItem mCityItem;
    private String mPhoneNumber;
    /**
     * Path and former index of a showcase photo taken out by sheet option 5, kept so onCancel can
     * put it back at the same position.
     */
    private String mFromResuseTag;
    private int mFromResuseTagIndex;
    /**
     * Camera output file and its path. fileName is saved in onSaveInstanceState because the camera
     * activity may outlive this one, and the result handler reads tempFile.
     */
    private File tempFile;
    private Uri uri;
    private String fileName = "";
    /**
     * True from sheet option 5 until a gallery result, a case-4 pick, or a cancel ends the
     * replacement.
     */
    private boolean mFromResuse;
    /**
     * Ids of the four single-photo views. Membership decides whether a view is treated as a single
     * photo or as a showcase slot.
     */
    private ArrayList<Integer> mIvIDs = new ArrayList<>();
    /**
     * Camera request codes: one per single-photo view, plus one shared by all four showcase slots.
     * openCamera maps a view id to these codes.
     */
    private static final int REQUEST_ID_ZHIZHAO = 1010;
    private static final int REQUEST_ID_BACK = 1011;
    private static final int REQUEST_ID_HOLD = 1012;
    private static final int REQUEST_ID_FORWORD = 1013;
    private static final int REQUEST_ID_SHWOPIC = 1014;
    /**
     * Number of showcase slots. The remaining pick limit is this minus the list size; for example,
     * 1 held photo leaves room for 3 more.
     */
    private static final int SHOW_PIC_MAX_SIZE = 4;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the city choice and the camera file after recreation, so a pending camera
        // result can still find its file and commit can still read the city ids.
        if (savedInstanceState != null) {
            mCityItem = savedInstanceState.getParcelable("city_item");
            fileName = savedInstanceState.getString("temp_file_name", "");
            if (!TextUtils.isEmpty(fileName)) {
                tempFile = new File(fileName);
            }
        }
        // The order matters: init reads the intent, initView sets the layout and binds views,
        // initData fills the id list, and initListener needs the bound views.
        init();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("city_item", mCityItem);
        outState.putString("temp_file_name", fileName);
    }

    private void init() {
        // The phone number from the previous step arrives under "number" and is sent as "phone".
        mPhoneNumber = getIntent().getStringExtra("number");
    }

    private void initView() {
        setContentView(R.layout.activity_person_opencar2);
        // Binding must follow setContentView, or the required-view lookups find nothing.
        ButterKnife.inject(this);
        mTitleText.setText(getString(R.string.person_open_carroom));
        setupTitleBtn();
        UIUtils.formatHtml(mTvPasswordSet);
        UIUtils.formatHtml(mTvTruename);
        UIUtils.formatHtml(mTvYourArea);
        UIUtils.formatHtml(mTvIdcard);
        UIUtils.formatHtml(mShenfenzhengpicTipsText, getString(R.string.shenfenzhengpic_tips_text_must));

        // The licence section is reused for the icon photo: its tip text is replaced, and its
        // example and extra text views are hidden.
        mZhizhaopicTipsText.setText(getString(R.string.person_icon));
        mTvLicenseExample.setVisibility(View.GONE);
        mTvLicenseIv.setVisibility(View.GONE);
        // Giving focus to this plain view means none of the EditTexts holds the initial focus.
        mForFocus.setFocusable(true);
        mForFocus.setFocusableInTouchMode(true);
        mForFocus.requestFocus();

    }

    private void initData() {
        mShowPicList = new ArrayList<>();
        // The order here carries no meaning; the list is only queried with contains().
        mIvIDs.add(R.id.zhizhao_img);
        mIvIDs.add(R.id.shengfenzheng_back);
        mIvIDs.add(R.id.shengfenzheng_hold);
        mIvIDs.add(R.id.shengfenzheng_forward);
    }

    private void initListener() {
        mZhizhaoImg.setOnClickListener(this);
        mShengfenzhengBack.setOnClickListener(this);
        mShengfenzhengForward.setOnClickListener(this);
        mShengfenzhengHold.setOnClickListener(this);
        mIvShowpic.setOnClickListener(this);
        mIvShowpic2.setOnClickListener(this);
        mIvShowpic3.setOnClickListener(this);
        mIvShowpic4.setOnClickListener(this);
        mBtnCommitRegist.setOnClickListener(this);
        mEtSelectArea.setOnClickListener(this);
        mEtCompanyType.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.zhizhao_img:
            case R.id.shengfenzheng_hold:
            case R.id.shengfenzheng_forward:
            case R.id.shengfenzheng_back:
                // Single-photo views always open the sheet with a limit of 1. isSelected is true
                // once the view holds a photo and is passed as the sheet's hide flag.
                showActionSheet(v.getId(), v.isSelected());
                break;
            case R.id.et_select_area:
                goToActivity(CityPickerActivity.class, bundle, REQUEST_CITY_PICKER);
                break;
            case R.id.et_company_type:
                goToActivity(ShopTypeActivity.class, null, REQUEST_SHOP_TYPE);
                break;
            case R.id.btn_commit_regist:
                if (checkInput()) {
                    commit();
                }
                break;
            case R.id.iv_showpic:
            case R.id.iv_showpic2:
            case R.id.iv_showpic3:
            case R.id.iv_showpic4:
                // The limit is the number of free slots; for example, 2 held photos gives a limit
                // of 2.
                showActionSheet(v.getId(), v.isSelected(), SHOW_PIC_MAX_SIZE - (mShowPicList.size()));
                break;
        }
    }

    private void commit() {
        showProgress(getString(R.string.string_committing));
        // The map is built and posted on a pool thread. The callbacks hide the progress through
        // onUiThreadHideProgress rather than touching it directly.
        ThreadPoolExecutorProxyFactrory.getThreadPoolExecutorProxy().execute(
                new Runnable() {
                    @Override
                    public void run() {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("phone", mPhoneNumber);
                        params.put("password", mEtPasswordSet.getText().toString().trim());
                        params.put("user_truename", mEtTruename.getText().toString().trim());
                        params.put("user_report", mEtIdcard.getText().toString().trim());
                        String introduce = mEtIntroduceCode.getText().toString().trim();
                        // The introduce code is optional; an empty value is still sent under
                        // user_intro.
                        if (TextUtils.isEmpty(introduce)) {
                            introduce = "";
                        }
                        params.put("user_intro", introduce);
                        // mCityItem is set by a city-picker result and kept across recreation;
                        // checkInput guards this indirectly by requiring the area text, which is
                        // filled at the same time.
                        params.put("province", mCityItem.getProvince_id());
                        params.put("city", mCityItem.getCity_id());
                        params.put("district", mCityItem.getDistrict_id());
                        String companyName = mEtCompanyName.getText().toString().trim();
                        if (TextUtils.isEmpty(companyName)) {
                            companyName = "";
                        }
                        // The company name is optional and is sent under the key user_skype.
                        params.put("user_skype", companyName);

                        // shop_type is sent only when a type was picked, and its value is the id
                        // stored in the tag, not the displayed name.
                        if (!TextUtils.isEmpty(mEtCompanyType.getText().toString().trim())) {
                            params.put("shop_type", (String) mEtCompanyType.getTag());
                        }

                        // Images are added last; each one is read from disk and encoded here on
                        // the worker thread.
                        addPicToParams(params);
                        addImageToParams(params, "tx_ico", mZhizhaoImg);
                        addImageToParams(params, "handwith", mShengfenzhengHold);
                        addImageToParams(params, "portz", mShengfenzhengForward);
                        addImageToParams(params, "portf", mShengfenzhengBack);

                        // only the keys are logged: the values hold the password and ID data
                        KLog.d(params.keySet());
                        PostUtil.post(UIUtils.getContext(), "https://www.carshop.example/AppUc/reg_personal_business.html", params, new OkHttpClientManager.ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                KLog.d(e.toString());
                                onUiThreadHideProgress();
                                showToast(R.string.string_net_error);
                            }

                            @Override
                            public void onResponse(String response) {
                                KLog.d(response);
                                onUiThreadHideProgress();
                                // A status of 1 means success; the success screen is opened with
                                // type 0.
                                if (JsonUtils.getStatus(response) == 1) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", 0);
                                    goToActivity(OpenCarroomSucceseActivity.class, bundle);
                                } else {
                                    // On any other status, the server's info message is shown to
                                    // the user.
                                    String info = JsonUtils.getInfo(response);
                                    showToast(info);
                                }
                            }
                        });
                    }
                }
        );
    }

    /**
     * Each showcase path becomes a JPEG data URI, URL-encoded, and the list goes out as a JSON
     * array under show_pics. The key is omitted when there are no showcase photos.
     */
    private void addPicToParams(HashMap<String, String> params) {
        if (mShowPicList.size() != 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < mShowPicList.size(); i++) {
                String base64 = "data:image/jpeg;base64," + BitmapUtils.baes64tfrompath(mShowPicList.get(i));
                list.add(URLEncoder.encode(base64));
            }
            params.put("show_pics", new Gson().toJson(list));
        }
    }

    /**
     * Reads the path from the tag keyed by the view's id. Unlike the showcase pictures, this data
     * URI is not URL-encoded, and the key is left out when the view holds no photo.
     */
    private void addImageToParams(HashMap<String, String> params, String key, ImageView iv) {
        String url = (String) iv.getTag(iv.getId());
        if (!TextUtils.isEmpty(url)) {
            String base64 = "data:image/jpeg;base64," + BitmapUtils.baes64tfrompath(url);
            params.put(key, base64);
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. The company name, shop type,
     * introduce code, icon photo and showcase photos are not required.
     */
    private boolean checkInput() {
        if (!checkPassword()) {
            return false;
        }
        String trueName = mEtTruename.getText().toString().trim();
        if (TextUtils.isEmpty(trueName)) {
            showToast(R.string.string_truename_empty);
            return false;
        }
        String idCard = mEtIdcard.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            showToast(R.string.string_idcard_empty);
            return false;
        }
        String selectArea = mEtSelectArea.getText().toString().trim();
        if (TextUtils.isEmpty(selectArea)) {
            showToast(R.string.string_select_area_empty);
            return false;
        }
        // The three shengfenzheng photos are required. Their tag holds the path set on pick or
        // capture and is nulled by the delete option.
        String cardHold = (String) mShengfenzhengHold.getTag(mShengfenzhengHold.getId());
        if (TextUtils.isEmpty(cardHold)) {
            showToast(getString(R.string.string_shenfenzheng_hold_empty_error));
            return false;
        }
        String cardForward = (String) mShengfenzhengForward.getTag(mShengfenzhengForward.getId());
        if (TextUtils.isEmpty(cardForward)) {
            showToast(getString(R.string.string_shenfenzheng_forward_empty_error));
            return false;
        }
        String cardBack = (String) mShengfenzhengBack.getTag(mShengfenzhengBack.getId());
        if (TextUtils.isEmpty(cardBack)) {
            showToast(getString(R.string.string_shenfenzheng_back_empty_error));
            return false;
        }


        return true;
    }

    private boolean checkPassword() {
        String password = mEtPasswordSet.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showToast(R.string.string_password_empty);
            return false;
        } else if (password.length() < 6 || password.length() > 15) {
            showToast("请输入6到15位的密码");
            return false;
        }
        return true;
    }

    /**
     * The sheet is created once and reused; on reuse the hide flag is set and earlier checks are
     * cleared. The limit, listener and target view id are set on every call, so the callbacks
     * always name the view just tapped.
     */
    private void showActionSheet(int id, boolean ishidepicker, int maxSize) {
        if (sheet == null) {
            sheet = new ImagePickerActionSheet(this, false);
            sheet.setAnimationStyle(R.style.anim_popup_dir);
        } else {
            sheet.setIshideImage(ishidepicker);
            sheet.clearchecked();
        }
        sheet.setMAX_SELECTED_NUMBER(maxSize);
        sheet.setOnItemButtonClickListener(this);
        sheet.setViewid(id);
        // The sheet is shown inside mRoot.
        sheet.showinView(mRoot);
    }

    private void showActionSheet(int id, boolean ishidepicker) {
        // Single-photo views never accept more than one image.
        showActionSheet(id, ishidepicker, 1);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open sheet instead of leaving the screen.
        if (sheet != null && sheet.isShowing()) {
            sheet.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the province name equals the city name, the province is left out. For example,
        // province "A", city "A" and district "B" give "AB"; with city "C" instead, the text is
        // "ACB".
        if (requestCode == REQUEST_CITY_PICKER && resultCode == 3333) {
            mCityItem = data.getParcelableExtra("data");
            if (mCityItem.getProvince().equals(mCityItem.getCity())) {
                mEtSelectArea.setText(mCityItem.getCity() + mCityItem.getDistrict());
            } else {
                mEtSelectArea.setText(mCityItem.getProvince() + mCityItem.getCity() + mCityItem.getDistrict());
            }
        }
        //图片选择处理
        if (resultCode == 1) {
            // Gallery results arrive with result code 1, carrying the chosen paths and the id of
            // the view they were requested for.
            ArrayList<String> imglist = data.getStringArrayListExtra("checkedimgs");
            int id = data.getIntExtra("KEY_RESULT_ID", -1);
            final ImageView imageview = (ImageView) findViewById(id);
            // For a showcase slot that already holds a photo, the first pick replaces that path in
            // place. Otherwise the picks are appended. In option-5 mode the old path was already
            // removed, so the picks are appended.
            if (!mIvIDs.contains(id)) {
                if (mFromResuse) {
                    imageview.setSelected(false);
                }
                if (imageview.isSelected()) {
                    String url = (String) imageview.getTag(imageview.getId());
                    mShowPicList.set(mShowPicList.indexOf(url), imglist.get(0));
                    reloadImage(null);
                } else {
                    reloadImage(imglist);
                }
            } else {
                // A single-photo view shows the first path, keeps it in its tag and is marked as
                // holding a photo.
                Glide.with(this).load(new File(imglist.get(0))).centerCrop().into(imageview);
                imageview.setTag(imageview.getId(), imglist.get(0));
                imageview.setSelected(true);
            }
            // Any gallery result ends option-5 mode, so a later cancel does not reinsert the old
            // path.
            mFromResuse = false;
        }

        //营业类型处理
        if (requestCode == REQUEST_SHOP_TYPE && resultCode == 365) {
            // The shop type's name is shown to the user, and its id goes in the tag that commit
            // reads.
            ComCarItem shopType = data.getParcelableExtra("data");
            mEtCompanyType.setText(shopType.getCat_name());
            mEtCompanyType.setTag(shopType.getCat_id());
        }


        // -1 is Activity.RESULT_OK, returned by the camera. The photo is in tempFile, which
        // initFile set before the capture.
        if (resultCode == -1) {
            uri = Uri.fromFile(tempFile);
            switch (requestCode) {
                case REQUEST_ID_ZHIZHAO:
                    showPicOnCamera(mZhizhaoImg, uri);
                    break;
                case REQUEST_ID_BACK:
                    showPicOnCamera(mShengfenzhengBack, uri);
                    break;
                case REQUEST_ID_HOLD:
                    showPicOnCamera(mShengfenzhengHold, uri);
                    break;
                case REQUEST_ID_FORWORD:
                    showPicOnCamera(mShengfenzhengForward, uri);
                    break;
                case REQUEST_ID_SHWOPIC:
                    // A showcase capture is appended to the list and all slots are redrawn.
                    String url = tempFile.getAbsolutePath();
                    mShowPicList.add(url);
                    reloadImage(null);
                    break;
            }
        }
    }

    /**
     * Appends any given paths, then walks the children of mRlPicShow in order. Filled slots show
     * their photo; the first empty slot shows the upload placeholder, and the rest are hidden. For
     * example, 2 paths over 4 children show photos in slots 0 and 1, a visible placeholder in slot
     * 2, and hide slot 3.
     */
    private void reloadImage(List<String> list) {
        if (list != null) {
            mShowPicList.addAll(list);
        }
        Log.d("CartownEgou", mShowPicList.size() + "");
        for (int i = 0; i < mRlPicShow.getChildCount(); i++) {
            ImageView imageView = (ImageView) mRlPicShow.getChildAt(i);
            if (i < mShowPicList.size()) {
                Glide.with(this).load(new File(mShowPicList.get(i))).centerCrop().into(imageView);
                imageView.setSelected(true);
                imageView.setTag(imageView.getId(), mShowPicList.get(i));
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setSelected(false);
                imageView.setImageResource(R.drawable.placehoder_upload);
                if (i == mShowPicList.size()) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The tag takes tempFile's path, so this must run before initFile points tempFile at a new
     * file.
     */
    private void showPicOnCamera(ImageView iv, Uri uri) {
        Glide.with(this).load(uri).into(iv);
        iv.setSelected(true);
        iv.setTag(iv.getId(), tempFile.getAbsolutePath());
    }

    /**
     * 图片处理选择
     */
    private void SwitchPicker(ImageView imageView, int buttonindex, List<String> imgsList) {
        // Handles a sheet button for the given view: -1 deletes, 1 opens the camera, 2 opens the
        // gallery, 3 previews, 4 applies images the sheet supplied, and 5 starts replacing a
        // showcase photo.
        Bundle bundle = new Bundle();
        switch (buttonindex) {
            case -1:
                // Deleting a showcase photo removes its path and redraws, so the later photos move
                // up one slot.
                if (!mIvIDs.contains(imageView.getId())) {
                    mShowPicList.remove(imageView.getTag(imageView.getId()));
                    reloadImage(imgsList);
                    break;
                } else {
                    // A single photo goes back to the placeholder and its tag is nulled, which
                    // makes checkInput reject a required one.
                    imageView.setImageResource(R.drawable.placehoder_upload);
                    imageView.setSelected(false);
                    imageView.setTag(imageView.getId(), null);
                }

                break;
            case 1:
                // initFile must run before openCamera; when no file could be prepared, openCamera
                // returns without launching anything.
                initFile();
                openCamera(imageView.getId());
                break;
            case 2:
                // The gallery limit matches the one used when the sheet was opened: free showcase
                // slots, or 1 for a single photo.
                if (imageView == mIvShowpic || imageView == mIvShowpic2 || imageView == mIvShowpic3 || imageView == mIvShowpic4) {
                    bundle.putInt("KEY_MAX_SELECTED_NUMBER", SHOW_PIC_MAX_SIZE - (mShowPicList.size()));
                } else {
                    bundle.putInt("KEY_MAX_SELECTED_NUMBER", 1);
                }
                bundle.putInt("KEY_RESULT_ID", imageView.getId());
                // The result handler matches the gallery's answer by result code 1 and the
                // returned view id, not by this request code.
                goToActivity(Imagepicker.class, bundle, 2);
                break;
            case 3:
                String imgurl = (String) imageView.getTag(imageView.getId());
                if (!mIvIDs.contains(imageView.getId())) {
                    // A showcase preview opens the whole list at the tapped index; a single-photo
                    // preview opens just that one path.
                    int postion = mShowPicList.indexOf(imgurl);
                    bundle.putInt("position", postion);
                    bundle.putStringArrayList("imgs", mShowPicList);
                } else {
                    bundle.putString("url", imgurl);
                }
                Intent intent = new Intent(this, PhotoBrowseActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case 4:
                // Applies images the sheet delivered directly, with the same rules as the gallery
                // branch of onActivityResult.
                if (!mIvIDs.contains(imageView.getId())) {
                    if (mFromResuse) {
                        imageView.setSelected(false);
                    }
                    if (imageView.isSelected()) {
                        String url = (String) imageView.getTag(imageView.getId());
                        mShowPicList.set(mShowPicList.indexOf(url), imgsList.get(0));
                        reloadImage(null);
                    } else {
                        reloadImage(imgsList);
                    }
                } else {
                    Glide.with(this).load(new File(imgsList.get(0))).centerCrop().into(imageView);
                    imageView.setTag(imageView.getId(), imgsList.get(0));
                    imageView.setSelected(true);
                }
                mFromResuse = false;
                break;
            case 5:
                if (!mIvIDs.contains(imageView.getId())) {
                    // Removes the slot's path while remembering its index, then reopens the sheet
                    // with a limit of 1. If that sheet is cancelled, onCancel puts the path back
                    // at the same index.
                    mFromResuseTag = (String) imageView.getTag(imageView.getId());
                    mFromResuseTagIndex = mShowPicList.indexOf(mFromResuseTag);
                    mShowPicList.remove(mFromResuseTag);
                    mFromResuse = true;
                    showActionSheet(imageView.getId(), false);
                } else {
                    showActionSheet(imageView.getId(), false);
                }
                break;
        }
    }

    /**
     * Builds a file under the external storage CARTOWN folder named from whole seconds since the
     * epoch plus "pic.jpg". fileName is kept so it survives recreation. Without storage, tempFile
     * is null, so openCamera does nothing.
     */
    public void initFile() {
        if (FileUtils.existSDCard()) {
            String path = Environment.getExternalStorageDirectory() + File.separator + "CARTOWN" + File.separator;
            FileUtils.createDirs(path);
            fileName = path + System.currentTimeMillis() / 1000 + "pic.jpg";
            tempFile = new File(fileName);
        } else {
            tempFile = null;
            showToast("没有SD卡", mRoot);
        }
    }

    public void openCamera(int id) {
        if (tempFile == null) {
            return;
        }
        // requestid stays 0 for any view id not listed below.
        int requestid = 0;
        switch (id) {
            case R.id.zhizhao_img:
                requestid = REQUEST_ID_ZHIZHAO;
                break;
            case R.id.shengfenzheng_hold:
                requestid = REQUEST_ID_HOLD;
                break;
            case R.id.shengfenzheng_forward:
                requestid = REQUEST_ID_FORWORD;
                break;
            case R.id.shengfenzheng_back:
                requestid = REQUEST_ID_BACK;
                break;
            case R.id.iv_showpic:
            case R.id.iv_showpic2:
            case R.id.iv_showpic3:
            case R.id.iv_showpic4:
                requestid = REQUEST_ID_SHWOPIC;
                break;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image into tempFile, which is why the result handler reads
        // the file rather than the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        startActivityForResult(intent, requestid);
    }

    @Override
    public void OnItemButtonClick(int buttonIndex, int viewId) {
        // The view is looked up by id on every tap. This overload passes no image list, for the
        // options that do not need one.
        SwitchPicker((ImageView) findViewById(viewId), buttonIndex, null);
    }

    @Override
    public void OnItemButtonClick(int buttonIndex, List<String> imgsList, int viewId) {
        SwitchPicker((ImageView) findViewById(viewId), buttonIndex, imgsList);
    }

    @Override
    public void onCancel() {
        // Puts back the path removed by option 5 at its old index; otherwise cancelling only
        // clears the flag.
        if (mFromResuse) {
            mShowPicList.add(mFromResuseTagIndex, mFromResuseTag);
        }
        mFromResuse = false;
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        String msg = event.getMsg();
        // The event message "need_exist" closes this screen.
        if ("need_exist".equals(msg)) {
            finish();
        }
    }
}
