/*
 * Runs the third and last step of a company shop registration. It collects the shop type, one
 * storefront photo, up to four shop photos, the region, the address and the contact details, then
 * posts them together with the credentials and document image paths passed in by the earlier
 * steps. Each photo slot opens an action sheet whose button callbacks go through SwitchPicker,
 * which launches the camera or gallery, previews a photo, removes one or replaces one; the results
 * come back through onActivityResult. The ordered list mendianlist is shared state: reloadImage
 * redraws the four shop slots from it, and register base64-encodes every image on a worker thread
 * before posting.
 */
package com.melvirel.cartownegou.activity.loginandregist;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Html;
import android.text.TextUtils;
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
import com.melvirel.cartownegou.activity.AgreementActivity;
import com.melvirel.cartownegou.activity.CityPickerActivity;
import com.melvirel.cartownegou.activity.Imagepicker;
import com.melvirel.cartownegou.activity.PhotoBrowseActivity;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.Address;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.factory.ThreadPoolExecutorProxyFactrory;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.BitmapUtils;
import com.melvirel.cartownegou.utils.FileUtils;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PhoneUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.view.ImagePickerActionSheet;
import com.melvirel.cartownegou.view.MultlineEditPopupWindow;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompanyOpenCarroom_Setp3Activity extends BaseActivity implements ImagePickerActionSheet.OnItemButtonClickListener {
    /**
     * Request codes for camera captures. onActivityResult uses them to tell a storefront capture
     * from a shop-photo capture, because both write to the same tempFile.
     */
    private static final int REQUEST_ID_MENTOU = 1014;
    private static final int REQUEST_ID_MENDIAN = 1015;
    /**
     * 密码
     */
    private String password;
    private String zhizhaourl;
    private String shenfen_back;
    private String shenfen_forworad;
    private String shenfen_hold;
    private String company_name;
    private String company_code;
    @InjectView(R.id.et_cat_type)
    EditText mEtCatType;
    @InjectView(R.id.et_shop_info)
    EditText mEtShopInfo;
    @InjectView(R.id.mentoupic_tips_text)
    TextView mMentoupicTipsText;
    @InjectView(R.id.mentou_logo_img)
    ImageView mMentouLogoImg;
    @InjectView(R.id.mendian_img)
    ImageView mMendianImg;
    @InjectView(R.id.mendian_img2)
    ImageView mMendianImg2;
    @InjectView(R.id.mendian_img3)
    ImageView mMendianImg3;
    @InjectView(R.id.mendian_img4)
    ImageView mMendianImg4;
    @InjectView(R.id.mendian_content)
    RelativeLayout mMendianContent;
    @InjectView(R.id.loaction_tips)
    TextView mLoactionTips;
    @InjectView(R.id.et_loaction_selected)
    EditText mEtLoactionSelected;
    @InjectView(R.id.zhizhaopic_tips_text)
    TextView mZhizhaopicTipsText;
    @InjectView(R.id.et_detail_address)
    EditText mEtDetailAddress;
    @InjectView(R.id.company_connect_name)
    TextView mCompanyConnectName;
    @InjectView(R.id.et_connect_name)
    EditText mEtConnectName;
    @InjectView(R.id.company_connect_phone)
    TextView mCompanyConnectPhone;
    @InjectView(R.id.et_connect_phone)
    EditText mEtConnectPhone;
    @InjectView(R.id.checkbox)
    AppCompatCheckBox mCheckbox;
    @InjectView(R.id.tv_agreement)
    TextView mTvAgreement;
    @InjectView(R.id.btn_commit)
    Button mBtnCommit;
    @InjectView(R.id.root)
    LinearLayout mRoot;
    /**
     * Absolute path of the pending camera output file. It is saved in onSaveInstanceState and
     * restored in onCreate, so tempFile still points at the photo if the activity is recreated
     * while the camera app is in front.
     */
    private String fileName = "";
    private String company_username;
    /**
     * Ordered file paths of the shop photos. Index i is shown in child i of mMendianContent, so
     * the four slots cap it at four entries. It is created in initView, before onClick or
     * reloadImage read its size.
     */
    private ArrayList<String> mendianlist;
    private String mShenfenzhenHold;
    private String mShenfenzhenForward;
    private String mShenfenzhenBack;
    private String mZhizhao;
    private String mUsername;
    private String mName;
    private String mLicence;
    private String mPassword;
    private String mInviteCode;
    /**
     * Id of the shop image slot whose photo the next camera result replaces. It is set by sheet
     * button 5, and -1 means a captured photo is appended instead. It is reset right after use.
     */
    private int mCurID = -1;
    private MultlineEditPopupWindow mEditPopupWindow;
    @InjectView(R.id.shangpu_tips_text_mustiput)
    TextView mShangpuTipsTextMustiput;
    private static final int REQUEST_SHOP_TYPE = 12123;
    /**
     * Region chosen in the city picker. register reads the province, city and district ids from
     * it.
     */
    private ComCarItem mCityItem;
    private ProgressDialog progressDialog;
    public static final int REQUEST_CITY_PICKER = 0X006e;
    private File tempFile;
    private Uri uri;
    private ImagePickerActionSheet sheet;
    private Address pro;
    private Address city;
    private Address dist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tempFile is rebuilt from the saved path only when a non-empty name was stored. A camera
        // result delivered after recreation can then still read the captured file.
        if (savedInstanceState != null && !TextUtils.isEmpty(savedInstanceState.getString("fileName"))) {
            fileName = savedInstanceState.getString("fileName");
            tempFile = new File(fileName);
        }
        // The order matters: init reads the intent extras, initView sets the layout and injects
        // the views, and initListener needs those injected views to be non-null.
        init();
        initView();
        initListener();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fileName", fileName);
    }

    /**
     * Reads the values carried over from the earlier steps. The zhizhao and shenfen values are
     * image file paths that register later base64-encodes, while mLicence is sent as the text
     * field com_zhizhao. An absent extra becomes null.
     */
    private void init() {
        Intent intent = getIntent();
        mUsername = intent.getStringExtra("company_username");
        mName = intent.getStringExtra("company_name");
        mLicence = intent.getStringExtra("company_code");
        mPassword = intent.getStringExtra("password");
        mInviteCode = intent.getStringExtra("invite_code");
        mZhizhao = intent.getStringExtra("zhizhaourl");
        mShenfenzhenHold = intent.getStringExtra("shenfen_hold");
        mShenfenzhenForward = intent.getStringExtra("shenfen_forward");
        mShenfenzhenBack = intent.getStringExtra("shenfen_back");
    }

    private void initView() {
        setContentView(R.layout.activity_company_opencar3);
        ButterKnife.inject(this);
        setupTitleBtn();
        mTitleText.setText(getString(R.string.company_regist));
        mendianlist = new ArrayList<String>();
        // Each tip label's layout text is re-parsed as HTML so any markup in it renders as styled
        // text. This must run after ButterKnife.inject, because the labels are read from the
        // injected views.
        mShangpuTipsTextMustiput.setText(Html.fromHtml(mShangpuTipsTextMustiput.getText().toString()));
        mMentoupicTipsText.setText(Html.fromHtml(mMentoupicTipsText.getText().toString()));
        mLoactionTips.setText(Html.fromHtml(mLoactionTips.getText().toString()));
        mZhizhaopicTipsText.setText(Html.fromHtml(mZhizhaopicTipsText.getText().toString()));
        mCompanyConnectName.setText(Html.fromHtml(mCompanyConnectName.getText().toString()));
        mCompanyConnectPhone.setText(Html.fromHtml(mCompanyConnectPhone.getText().toString()));
    }

    private void initListener() {
        mEtCatType.setOnClickListener(this);
        mEtLoactionSelected.setOnClickListener(this);
        mEtShopInfo.setOnClickListener(this);
        mMendianImg.setOnClickListener(this);
        mMendianImg2.setOnClickListener(this);
        mMendianImg3.setOnClickListener(this);
        mMendianImg4.setOnClickListener(this);
        mMentouLogoImg.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
        mTvAgreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.et_cat_type:
                Class mClass = ShopTypeActivity.class;
                Bundle bundle = new Bundle();
                // The chosen shop type comes back to onActivityResult, which shows its name and
                // keeps its cat_id as the field's tag.
                goToActivity(mClass, bundle, REQUEST_SHOP_TYPE);
                break;
            case R.id.et_shop_info:
                showMult();
                break;
            case R.id.mentou_logo_img:
                showActionSheet(v.getId(), v.isSelected(), 1);
                break;
            case R.id.mendian_img:
            case R.id.mendian_img2:
            case R.id.mendian_img3:
            case R.id.mendian_img4:
                // Passes the remaining capacity to the sheet. For example, with one shop photo
                // already present, up to 3 more can be picked.
                showActionSheet(v.getId(), v.isSelected(), 4 - mendianlist.size());
                break;
            case R.id.et_loaction_selected:
                Intent intent = new Intent(this, CityPickerActivity.class);
                startActivityForResult(intent, REQUEST_CITY_PICKER);
                break;
            case R.id.tv_agreement:
                goToActivity(AgreementActivity.class, null);
                break;
            case R.id.btn_commit:
                register();
                break;
        }
    }

    private void showMult() {

        if (mEditPopupWindow == null) {
            mEditPopupWindow = new MultlineEditPopupWindow(this);
            // The popup is created once with a 100-character limit and then reused. Saving copies
            // its text into the shop-info field.
            mEditPopupWindow.setMaxsize(100);
            mEditPopupWindow.setOnMulineEidtButtonClickListener(new MultlineEditPopupWindow.OnMulineEidtButtonClickListener() {
                @Override
                public void OnCancelClick() {
                    mEditPopupWindow.dismiss();
                }

                @Override
                public void OnSaveClick(String edtext) {
                    mEtShopInfo.setText(edtext);
                    mEditPopupWindow.dismiss();
                }
            });
        }
        // The current field text is pushed into the popup on every open, so editing resumes from
        // what the field shows.
        mEditPopupWindow.setCurrttext(mEtShopInfo.getText().toString().trim());
        mEditPopupWindow.showinView(mRlTopBar);
    }

    /**
     * Builds a new capture file under a CARTOWN folder on external storage. It is named by the
     * current seconds since the epoch followed by pic.jpg, so two captures within the same second
     * get the same name. With no SD card, tempFile is set to null and openCamera then returns
     * without starting the camera.
     */
    public void initFile() {

        if (FileUtils.existSDCard()) {
            //创建文件夹
            String path = Environment.getExternalStorageDirectory() + File.separator + "CARTOWN" + File.separator;
            FileUtils.createDirs(path);
            fileName = path + System.currentTimeMillis() / 1000 + "pic.jpg";
            tempFile = new File(fileName);
        } else {
            tempFile = null;
            showToast("没有SD卡");
        }

    }

    //打开相机
    public void openCamera(int id) {

        // For any view id not listed below, the request code stays 0.
        int requestid = 0;

        switch (id) {
            case R.id.mentou_logo_img:
                requestid = REQUEST_ID_MENTOU;
                break;
            case R.id.mendian_img:
            case R.id.mendian_img2:
            case R.id.mendian_img3:
            case R.id.mendian_img4:
                requestid = REQUEST_ID_MENDIAN;
                break;
        }


        if (tempFile == null) {
            return;
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // EXTRA_OUTPUT makes the camera write the full image into tempFile. onActivityResult then
        // reads the photo from that file rather than from the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        startActivityForResult(intent, requestid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Open popups are dismissed here so their windows do not outlive the activity.
        if (mEditPopupWindow != null && mEditPopupWindow.isShowing()) {
            mEditPopupWindow.dismiss();
            mEditPopupWindow = null;
        }
        if (sheet != null && sheet.isShowing()) {
            sheet.dismiss();
            sheet = null;
        }
    }

    private void register() {

        // Validation runs on the UI thread. Parameter building, base64 encoding and the post run
        // on the pool thread, because encoding several photos is slow. A thrown exception is
        // caught at the end of run and only printed.
        if (checkForm()) {
            showProgress(getString(R.string.string_uploading));
            ThreadPoolExecutorProxyFactrory.getThreadPoolExecutorProxy().execute(new Runnable() {
                @Override
                public void run() {

                    HashMap<String, String> params = new HashMap<>();
                    params.put("com_username", mUsername);
                    params.put("com_password", mPassword);
                    params.put("com_name", mName);
                    params.put("invitation_code", mInviteCode);
                    params.put("com_zhizhao", mLicence);
                    // The tag holds the cat_id stored when a shop type was picked.
                    params.put("shop_type", (String) mEtCatType.getTag());
                    if (!TextUtils.isEmpty(mEtShopInfo.getText().toString())) {
                        params.put("shop_intro", mEtShopInfo.getText().toString());
                    }
                    // The region ids come from mCityItem, which is only assigned by a city picker
                    // result.
                    params.put("province", mCityItem.getProvince_id());
                    params.put("city", mCityItem.getCity_id());
                    params.put("district", mCityItem.getDistrict_id());
                    params.put("com_adress", mEtDetailAddress.getText().toString());
                    params.put("com_ctusername", mEtConnectName.getText().toString());
                    params.put("com_ctphone", mEtConnectPhone.getText().toString());

                    List<String> list = new ArrayList<>();
                    try {
                        // The storefront path is read from the tag keyed by the view's own id.
                        // Both the gallery and camera paths store it under that key. Prefixing the
                        // base64 text with the MIME header turns it into a data URI.
                        String c_tou = "data:image/jpeg;base64," + BitmapUtils.baes64tfrompath((String) mMentouLogoImg.getTag(mMentouLogoImg.getId()));
                        params.put("mt_ico", c_tou);
                        if (mendianlist.size() > 0) {

                            for (int i = 0; i < mendianlist.size(); i++) {
                                String path = mendianlist.get(i);
                                String pic = "data:image/jpeg;base64," + BitmapUtils.baes64tfrompath(path);
                                // Each shop photo's data URI is URL-encoded on its own before the
                                // list is turned into a JSON array string. For example, the header
                                // becomes data%3Aimage%2Fjpeg%3Bbase64%2C. The storefront and
                                // document images are sent without this encoding.
                                list.add(URLEncoder.encode(pic));
                            }
                            Gson gson = new Gson();
                            String shop_imgs = gson.toJson(list);
                            params.put("show_pics", shop_imgs);
                        }

                        // Each document image is added only when the earlier step supplied a
                        // non-empty path.
                        if (!TextUtils.isEmpty(mZhizhao)) {
                            String zhizhao = "data:image/jpeg;base64," + BitmapUtils.baes64tfrompath(mZhizhao);
                            params.put("com_zhizhao1", zhizhao);
                        }

                        if (!TextUtils.isEmpty(mShenfenzhenHold)) {
                            String hold = "data:image/jpeg;base64," + BitmapUtils.baes64tfrompath(mShenfenzhenHold);
                            params.put("handwith", hold);
                        }
                        if (!TextUtils.isEmpty(mShenfenzhenForward)) {
                            String forword = "data:image/jpeg;base64," + BitmapUtils.baes64tfrompath(mShenfenzhenForward);
                            params.put("portz", forword);
                        }

                        if (!TextUtils.isEmpty(mShenfenzhenBack)) {
                            String c_namef = "data:image/jpeg;base64," + BitmapUtils.baes64tfrompath(mShenfenzhenBack);
                            params.put("portf", c_namef);
                        }
                        PostUtil.post(UIUtils.getContext(), "https://www.shop-portal.example/AppUc/reg_company_business.html", params, new OkHttpClientManager.ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                KLog.d(e.toString());
                                onUiThreadHideProgress();
                            }

                            @Override
                            public void onResponse(String response) {
                                // The progress dialog is hidden before the status is read. A
                                // status of 1 opens the success screen with type 1; any other
                                // status shows the server's info text.
                                onUiThreadHideProgress();
                                KLog.d(response);
                                int status = JsonUtils.getStatus(response);
                                if (status == 1) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", 1);
                                    goToActivity(OpenCarroomSucceseActivity.class, bundle);
                                } else {
                                    String info = JsonUtils.getInfo(response);
                                    showToast(info);
                                }

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Checks the fields in a fixed order and toasts only the first failure. The storefront photo
     * counts as present when its view is selected. Shop photos and the intro are optional. The
     * phone must be non-empty and also pass PhoneUtils.isPhoneNumber, and the agreement checkbox
     * is checked last.
     */
    private boolean checkForm() {
        boolean flag = false;
        if (TextUtils.isEmpty(mEtCatType.getText().toString())) {
            showToast("请选择商户性质");
        } else if (!mMentouLogoImg.isSelected()) {
            showToast("请上传门头照片");
        } else if (TextUtils.isEmpty(mEtLoactionSelected.getText().toString())) {
            showToast("请选择所在地区");
        } else if (TextUtils.isEmpty(mEtDetailAddress.getText().toString())) {
            showToast("请输入详细地址");
        } else if (TextUtils.isEmpty(mEtConnectName.getText().toString())) {
            showToast("请输入联系人姓名");
        } else if (TextUtils.isEmpty(mEtConnectPhone.getText().toString())) {
            showToast("请输入联系人电话");
        }else if(!PhoneUtils.isPhoneNumber(mEtConnectPhone.getText().toString())){
            showToast("联系人电话格式不正确");
        }else if (!mCheckbox.isChecked()) {
            showToast("请先同意用户注册协议");
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 拍照模块
     *
     * @param ishidepicker true 影藏 ，false 显示
     */
    private void showActionSheet(int viewId, boolean ishidepicker, int max_selected_number) {
        // The first call builds the sheet with its constructor defaults. Later calls reuse it,
        // clear earlier selections and set the hide flag from the slot's selected state, meaning
        // whether it already holds a photo.
        if (sheet == null) {
            sheet = new ImagePickerActionSheet(this, false);
        } else {
            sheet.setIshideImage(ishidepicker);
            sheet.clearchecked();//清空选中
        }
        sheet.setMAX_SELECTED_NUMBER(max_selected_number);
        // The slot id travels with the sheet so its callbacks can find the ImageView again with
        // findViewById.
        sheet.setViewid(viewId);
        sheet.setOnItemButtonClickListener(this);
        sheet.showinView(mRoot);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the shop type result. The name is displayed, and the cat_id tag is what register
        // sends as shop_type.
        if (requestCode == REQUEST_SHOP_TYPE && resultCode == 0x16d) {
            ComCarItem item = data.getParcelableExtra("data");
            mEtCatType.setText(item.getCat_name());
            mEtCatType.setTag(item.getCat_id());
        }
        if (requestCode == REQUEST_CITY_PICKER && resultCode == 3333) {
            mCityItem = data.getParcelableExtra("data");
            // When the province and city names are equal, the province is left out. For example,
            // province X, city X, district Y shows as XY instead of XXY.
            if (mCityItem.getProvince().equals(mCityItem.getCity())) {
                mEtLoactionSelected.setText(mCityItem.getCity() + mCityItem.getDistrict());
            } else {
                mEtLoactionSelected.setText(mCityItem.getProvince() + mCityItem.getCity() + mCityItem.getDistrict());
            }
        }
        // Handles the gallery picker result, request 2. It returns the chosen paths and the slot
        // id that was sent as KEY_RESULT_ID.
        if (requestCode == 2 && resultCode == 1) {
            ArrayList<String> imglist = data.getStringArrayListExtra("checkedimgs");
            int id = data.getIntExtra("KEY_RESULT_ID", -1);
            ImageView imageview = (ImageView) findViewById(id);
            if (imageview != mMentouLogoImg) {
                // A filled shop slot swaps its old path for the first chosen one at the same
                // index, so the order is kept. An empty slot appends every chosen path.
                if (imageview.isSelected()) {
                    String url = (String) imageview.getTag(imageview.getId());
                    mendianlist.set(mendianlist.indexOf(url), imglist.get(0));
                    reloadImage(null);
                } else {
                    reloadImage(imglist);
                }
            } else {
                // The storefront slot keeps only the first chosen path. Its selected flag is what
                // checkForm tests.
                Glide.with(this).load(new File(imglist.get(0))).centerCrop().into(imageview);
                imageview.setTag(imageview.getId(), imglist.get(0));
                imageview.setSelected(true);
            }
        }
        // Camera captures land in tempFile, so both cases read the photo from there.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ID_MENTOU:
                    uri = Uri.fromFile(tempFile);
                    Glide.with(this).load(uri).into(mMentouLogoImg);
                    mMentouLogoImg.setSelected(true);
                    // The tag key equals the view's id, which matches the getTag(getId()) reads in
                    // register and SwitchPicker.
                    mMentouLogoImg.setTag(R.id.mentou_logo_img, tempFile.getAbsolutePath());
                    break;
                case REQUEST_ID_MENDIAN:
                    String url = tempFile.getAbsolutePath();
                    // Replacement keeps the position. For example, with [a, b, c] and mCurID on
                    // the slot showing b, capturing d gives [a, d, c], and mCurID returns to -1.
                    if (mCurID != -1) {
                        String lastURl = (String) findViewById(mCurID).getTag(mCurID);
                        int index = mendianlist.indexOf(lastURl);
                        mendianlist.remove(index);
                        mendianlist.add(index, url);
                        mCurID = -1;
                    } else {
                        mendianlist.add(url);
                    }
                    // A null list means nothing is appended; the slots are only redrawn from
                    // mendianlist.
                    reloadImage(null);
                    break;
            }
        }
    }

    /**
     * Dispatches the sheet buttons: 1 captures with the camera, 2 opens the gallery picker, -1
     * removes the photo, 3 previews, 4 applies images picked inside the sheet, and 5 replaces one
     * shop photo.
     */
    private void SwitchPicker(ImageView imageView, int buttonindex, List<String> list) {
        switch (buttonindex) {
            case 1:
                // initFile must run first, because openCamera gives up when tempFile is null.
                initFile();
                openCamera(imageView.getId());
                break;
            case 2:
                Bundle bundle = new Bundle();
                if (imageView == mMentouLogoImg) {
                    bundle.putInt("KEY_MAX_SELECTED_NUMBER", 1);
                } else {
                    // The gallery limit is 1 for the storefront and the remaining shop capacity
                    // otherwise.
                    bundle.putInt("KEY_MAX_SELECTED_NUMBER", 4 - mendianlist.size());
                }
                bundle.putInt("KEY_RESULT_ID", imageView.getId());
                goToActivity(Imagepicker.class, bundle, 2);
                break;
            case -1:
                if (imageView == mMentouLogoImg) {
                    // Removing the storefront photo resets the placeholder and clears the selected
                    // flag, so checkForm asks for a new photo.
                    imageView.setImageResource(R.drawable.placehoder_upload);
                    imageView.setSelected(false);
                } else {
                    // getTag returns an Object, so this removes the matching path by value, not by
                    // index. Later photos shift up when reloadImage redraws.
                    mendianlist.remove(imageView.getTag(imageView.getId()));
                    reloadImage(list);
                }
                break;
            case 3:
                Bundle bundle1 = new Bundle();
                String imgurl = (String) imageView.getTag(imageView.getId());
                if (imageView != mMentouLogoImg) {
                    int position = mendianlist.indexOf(imgurl);
                    bundle1.putInt("position", position);
                    // The preview gets the whole shop list plus the tapped photo's index, so it
                    // can page through all of them.
                    bundle1.putStringArrayList("imgs", mendianlist);
                } else {
                    bundle1.putString("url", imgurl);
                }
                goToActivity(PhotoBrowseActivity.class, bundle1);
                break;
            case 4:
                if (imageView != mMentouLogoImg) {
                    if (imageView.isSelected()) {
                        String hline = (String) imageView.getTag(imageView.getId());
                        // Same replacement rule as the gallery result: a filled slot keeps its
                        // index, and an empty one appends.
                        mendianlist.set(mendianlist.indexOf(hline), list.get(0));
                        reloadImage(null);
                    } else {
                        reloadImage(list);
                    }
                } else {
                    Glide.with(this).load(new File(list.get(0))).centerCrop().into(imageView);
                    imageView.setTag(imageView.getId(), list.get(0));
                    imageView.setSelected(true);
                }
                break;
            case 5://只有门店图片 有该功能
                // Remembers the slot so a following camera result replaces its photo instead of
                // appending. The sheet is reopened with a limit of one image.
                mCurID = imageView.getId();
                showActionSheet(imageView.getId(), false, 1);
                break;
        }
    }


    /**
     * Appends any given paths, then redraws the slots. For i < size, slot i shows path i and is
     * selected. Slot i == size shows an empty placeholder as the add slot, and every slot after
     * that is hidden. For example, with size 2, slots 0 and 1 show photos, slot 2 shows the
     * placeholder and slot 3 is gone; with size 4, all four show photos.
     */
    private void reloadImage(List<String> list) {
        if (list != null) {
            mendianlist.addAll(list);
        }
        for (int i = 0; i < mMendianContent.getChildCount(); i++) {
            ImageView imageView = (ImageView) mMendianContent.getChildAt(i);
            if (i < mendianlist.size()) {
                Glide.with(this).load(new File(mendianlist.get(i))).centerCrop().into(imageView);
                imageView.setSelected(true);
                imageView.setTag(imageView.getId(), mendianlist.get(i));
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setSelected(false);
                imageView.setImageResource(R.drawable.placehoder_upload);
                if (i == mendianlist.size()) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void OnItemButtonClick(int buttonIndex, int viewId) {
        // This callback carries no images, so SwitchPicker receives a null list.
        SwitchPicker((ImageView) findViewById(viewId), buttonIndex, null);
    }

    @Override
    public void OnItemButtonClick(int buttonIndex, List<String> imgsList, int viewId) {
        // This callback carries images chosen inside the sheet, which SwitchPicker case 4 applies.
        SwitchPicker((ImageView) findViewById(viewId), buttonIndex, imgsList);
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        String msg = event.getMsg();
        // A need_exist event message closes this registration screen.
        if ("need_exist".equals(msg)) {
            finish();
        }
    }

}
