/*
 * Collects a company's account, full name and license number, plus five document photos, and posts
 * them to the server as a password-recovery request. Tapping one of the five image slots opens a
 * shared action sheet. The chosen action starts the camera into a temp file, opens an image
 * picker, previews the image or clears the slot. onActivityResult stores the file path as a tag on
 * the slot's ImageView, keyed by that view's own id, and marks the slot selected. commit validates
 * the form by reading the same tags, then on a pool thread base64-encodes each tagged file into
 * the request map and posts it. A success status shows a dialog that leads to login; any other
 * status shows the server's message.
 */
package com.melvirel.cartownegou.activity.loginandregist;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.Imagepicker;
import com.melvirel.cartownegou.activity.PhotoBrowseActivity;
import com.melvirel.cartownegou.base.BaseActivity;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the sheet listener so that both sheet callbacks come back here with the slot's view
 * id.
 */
public class CompanyFindPasswordActivity extends BaseActivity implements ImagePickerActionSheet.OnItemButtonClickListener {

    @InjectView(R.id.company_username)
    TextView mCompanyUsername;
    @InjectView(R.id.et_company_acount)
    EditText mEtCompanyAcount;
    @InjectView(R.id.company_fullname_tips)
    TextView mCompanyFullnameTips;
    @InjectView(R.id.et_company_name)
    EditText mEtCompanyName;
    @InjectView(R.id.password_tips_text)
    TextView mPasswordTipsText;
    @InjectView(R.id.et_company_license)
    EditText mEtCompanyLicense;
    @InjectView(R.id.zhizhaopic_tips_text)
    TextView mZhizhaopicTipsText;
    @InjectView(R.id.tv_license_example)
    TextView mTvLicenseExample;
    @InjectView(R.id.zhizhao_img)
    ImageView mZhizhaoImg;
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
    @InjectView(R.id.tv_power_attorney)
    TextView mTvPowerAttorney;
    @InjectView(R.id.tv_power_example)
    TextView mTvPowerExample;
    @InjectView(R.id.power_img)
    ImageView mPowerImg;
    @InjectView(R.id.company_commit_nextbtn)
    Button mCompanyCommitNextbtn;
    @InjectView(R.id.tv_service)
    TextView mTvService;
    @InjectView(R.id.tv_phone)
    TextView mTvPhone;
    /**
     * Created on the first tap and reused for all five slots; setViewid tells it which slot its
     * next callbacks belong to.
     */
    private ImagePickerActionSheet sheet;
    @InjectView(R.id.root)
    LinearLayout mRoot;
    //拍摄照片存储的文件对象
    private File tempFile;
    /**
     * Absolute path of the last camera target, kept as a string so onSaveInstanceState can store
     * it; it stays empty until initFile runs.
     */
    private String fileName = "";
    /**
     * Camera request codes, one per slot, so onActivityResult knows which view the shared tempFile
     * belongs to.
     */
    private static final int REQUEST_ID_ZHIZHAO = 1010;
    private static final int REQUEST_ID_BACK = 1011;
    private static final int REQUEST_ID_HOLD = 1012;
    private static final int REQUEST_ID_FORWORD = 1013;
    private static final int REQUEST_ID_POWER = 1014;


    @InjectView(R.id.for_focus)
    View mForFocus;
    /**
     * Only a handoff to Glide in onActivityResult; it holds the Uri of the last captured file.
     */
    private Uri uri;
    /**
     * Kept in a field so onDestroy can dismiss it if the activity ends while the dialog is shown.
     */
    private Dialog mSuccessDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target after the activity is recreated while the camera was open, so
        // the capture result can still find its file. An empty saved name is skipped and tempFile
        // stays null.
        if (savedInstanceState != null && !TextUtils.isEmpty(savedInstanceState.getString("fileName"))) {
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
        // Saved even when empty; onCreate ignores an empty value.
        outState.putString("fileName", fileName);
    }


    private void initView() {
        setContentView(R.layout.activity_company_findpass);
        // Must follow setContentView so the views exist to bind; mTitleText is a base-class field
        // filled by the same call.
        ButterKnife.inject(this);
        mTitleText.setText("公司找回密码");
        setupTitleBtn();
        // Giving focus to a neutral view keeps the EditTexts from taking focus when the screen
        // opens.
        mForFocus.setFocusable(true);
        mForFocus.setFocusableInTouchMode(true);
        mForFocus.requestFocus();

    }

    private void initData() {
    }

    /**
     * The activity itself is the listener for all six views; onClick tells them apart by view id.
     */
    private void initListener() {
        mZhizhaoImg.setOnClickListener(this);
        mShengfenzhengBack.setOnClickListener(this);
        mShengfenzhengForward.setOnClickListener(this);
        mShengfenzhengHold.setOnClickListener(this);
        mPowerImg.setOnClickListener(this);
        mCompanyCommitNextbtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class sees each click before this switch does.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.power_img:
                // A selected slot already holds an image, so the sheet is asked to hide its picker
                // part; an empty slot gets the full sheet.
                if (!mPowerImg.isSelected()) {
                    showActionSheet(R.id.power_img, false);
                } else {
                    showActionSheet(R.id.power_img, true);
                }
                break;
            case R.id.company_commit_nextbtn:
                commit();
                break;
            case R.id.zhizhao_img:
                if (!mZhizhaoImg.isSelected()) {
                    showActionSheet(R.id.zhizhao_img, false);
                } else {
                    showActionSheet(R.id.zhizhao_img, true);
                }
                break;
            case R.id.shengfenzheng_hold:
                if (!mShengfenzhengHold.isSelected()) {
                    showActionSheet(R.id.shengfenzheng_hold, false);
                } else {
                    showActionSheet(R.id.shengfenzheng_hold, true);
                }
                break;
            case R.id.shengfenzheng_forward:
                if (!mShengfenzhengForward.isSelected()) {
                    showActionSheet(R.id.shengfenzheng_forward, false);
                } else {
                    showActionSheet(R.id.shengfenzheng_forward, true);
                }
                break;
            case R.id.shengfenzheng_back:
                if (!mShengfenzhengBack.isSelected()) {
                    showActionSheet(R.id.shengfenzheng_back, false);
                } else {
                    showActionSheet(R.id.shengfenzheng_back, true);
                }
                break;
        }
    }

    private void commit() {
        // Validation runs on the UI thread before the progress dialog, so a failed check only
        // shows a toast.
        if (checkForm()) {
            showProgress(getString(R.string.string_committing));
            // Reading and base64-encoding five image files happens on a pool thread, off the UI
            // thread.
            ThreadPoolExecutorProxyFactrory.getThreadPoolExecutorProxy().execute(new Runnable() {
                @Override
                public void run() {
                    // Keys are the server's form field names; the three text values are trimmed
                    // the same way checkForm trims them.
                    HashMap<String, String> params = new HashMap<String, String>();
                    //公司账户
                    params.put("com_username", mEtCompanyAcount.getText().toString().trim());
                    //公司名称
                    params.put("com_name", mEtCompanyName.getText().toString().trim());
                    //营业执照
                    params.put("com_zhizhao", mEtCompanyLicense.getText().toString().trim());
                    //营业执照图片
                    addImageToParams(params, "com_zhizhao1", mZhizhaoImg);
                    //身份证手持
                    addImageToParams(params, "handwith", mShengfenzhengHold);
                    //身份证正面
                    addImageToParams(params, "portz", mShengfenzhengForward);
                    //身份证背面
                    addImageToParams(params, "portf", mShengfenzhengBack);
                    //委托书
                    addImageToParams(params, "com_book", mPowerImg);
                    String url = "https://www.app-server.example/AppUc/com_forgetpwd.html";
                    // The response is JSON: status 1 means success, and any other status shows the
                    // server's info text.
                    PostUtil.post(UIUtils.getContext(), url, params, new OkHttpClientManager.ResultCallback<String>() {

                        @Override
                        public void onError(Request request, Exception e) {
                            KLog.d(e.toString());
                            // Progress is hidden on both paths before any toast or dialog appears.
                            onUiThreadHideProgress();
                            showToast(R.string.string_net_error);
                        }

                        @Override
                        public void onResponse(String response) {
                            onUiThreadHideProgress();
                            KLog.d(response);
                            int status = JsonUtils.getStatus(response);
                            if (status == 1) {
                                showTip();
                            } else {
                                String info = JsonUtils.getInfo(response);
                                showToast(info);
                            }
                        }
                    });
                }
            });
        }
    }

    private void showTip() {
        // Posted to the UI thread because it is reached from the network callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 已离开本页就不再弹窗
                if (isFinishing()) {
                    return;
                }
                mSuccessDialog = new Dialog(CompanyFindPasswordActivity.this);
                // The dialog needs no title bar, so that feature is requested before
                // setContentView.
                View view = View.inflate(UIUtils.getContext(), R.layout.dialog_company_find_password, null);
                mSuccessDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Button button = (Button) view.findViewById(R.id.btn_confirm);
                mSuccessDialog.setContentView(view);
                // Neither back nor an outside tap closes it, so the confirm button, which leads to
                // login, is the only way out.
                mSuccessDialog.setCancelable(false);
                mSuccessDialog.setCanceledOnTouchOutside(false);
                mSuccessDialog.show();
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSuccessDialog.dismiss();
                        goToActivity(LoginActivity.class, null);
                    }
                });
            }
        });

    }

    /**
     * Reads the file path stored on the view's tag under its own id and stores the file as a JPEG
     * data URI. For example, key portz gets "data:image/jpeg;base64," followed by the encoded
     * file. checkForm has already confirmed that every tag is non-empty.
     */
    private void addImageToParams(HashMap<String, String> params, String uploadParamName, ImageView iv) {
        String imgPath = (String) iv.getTag(iv.getId());
        String image = "data:image/jpeg;base64," + BitmapUtils.baes64tfrompath(imgPath);
        params.put(uploadParamName, image);
    }

    /**
     * 校验表单
     */
    private boolean checkForm() {
        //公司账户
        String companyAcount = mEtCompanyAcount.getText().toString().trim();
        // Checks run in on-screen order and stop at the first failure, so each attempt shows at
        // most one toast.
        if (TextUtils.isEmpty(companyAcount)) {
            showToast(getString(R.string.string_company_acount_empty));
            return false;
        }

        //全称
        String companyName = mEtCompanyName.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            showToast(getString(R.string.company_name_empty));
            return false;
        }

        //营业执照
        String companyLicense = mEtCompanyLicense.getText().toString().trim();
        if (TextUtils.isEmpty(companyLicense)) {
            showToast(getString(R.string.string_company_license_empty));
            return false;
        }
        //判断是否上传营业哦执照图片
        String licenseUrl = (String) mZhizhaoImg.getTag(mZhizhaoImg.getId());
        // A slot counts as filled only when its tag under its own id holds a path; the selected
        // state is not checked.
        if (TextUtils.isEmpty(licenseUrl)) {
            showToast(getString(R.string.zhizhao_empty_error));
            return false;
        }
        //判断是否上传身份证手持图片
        String shenfenzhengHold = (String) mShengfenzhengHold.getTag(mShengfenzhengHold.getId());
        if (TextUtils.isEmpty(shenfenzhengHold)) {
            showToast(getString(R.string.string_shenfenzheng_hold_empty_error));
            return false;
        }
        //判断是否上传身份证正面图片
        String shenfenzhengForward = (String) mShengfenzhengForward.getTag(mShengfenzhengForward.getId());
        if (TextUtils.isEmpty(shenfenzhengForward)) {
            showToast(getString(R.string.string_shenfenzheng_forward_empty_error));
            return false;
        }
        //判断是否上传身份证背面图片
        String shenfenzhengBack = (String) mShengfenzhengBack.getTag(mShengfenzhengBack.getId());
        if (TextUtils.isEmpty(shenfenzhengBack)) {
            showToast(getString(R.string.string_shenfenzheng_back_empty_error));
            return false;
        }
        //判断是否上传委托书图片
        String powerUrl = (String) mPowerImg.getTag(mPowerImg.getId());
        if (TextUtils.isEmpty(powerUrl)) {
            showToast(getString(R.string.string_power_image_empty_error));
            return false;
        }
        return true;
    }

    private void showActionSheet(int id, boolean ishidepicker) {

        // The listener and animation are set once, at creation; on reuse, the hide flag is updated
        // and the previous choice is cleared.
        if (sheet == null) {
            sheet = new ImagePickerActionSheet(this, false);
            sheet.setAnimationStyle(R.style.anim_popup_dir);
            sheet.setOnItemButtonClickListener(this);
        } else {
            sheet.setIshideImage(ishidepicker);
            sheet.clearchecked();
        }
        // The slot id travels with the sheet, so OnItemButtonClick receives it back as viewId.
        sheet.setViewid(id);
        sheet.showinView(mRoot);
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
        // A result code of 1 is treated as a picker reply: it carries the chosen paths in
        // checkedimgs and the slot id in KEY_RESULT_ID. Only the first path is used, matching the
        // picker's limit of one image.
        if (resultCode == 1) {
            ArrayList<String> imglist = data.getStringArrayListExtra("checkedimgs");
            int id = data.getIntExtra("KEY_RESULT_ID", -1);
            String imgrul = imglist.get(0);
            switch (id) {
                case R.id.power_img:
                    mPowerImg.setSelected(true);
                    // The tag holds the path that checkForm and addImageToParams read.
                    mPowerImg.setTag(R.id.power_img, imgrul);
                    Glide.with(this).load(new File(imgrul)).centerCrop().into(mPowerImg);
                    break;
                case R.id.zhizhao_img:
                    Glide.with(this).load(new File(imgrul)).centerCrop().into(mZhizhaoImg);
                    mZhizhaoImg.setTag(R.id.zhizhao_img, imgrul);
                    mZhizhaoImg.setSelected(true);
                    break;
                case R.id.shengfenzheng_hold:
                    Glide.with(this).load(new File(imgrul)).centerCrop().into(mShengfenzhengHold);
                    mShengfenzhengHold.setTag(R.id.shengfenzheng_hold, imgrul);
                    mShengfenzhengHold.setSelected(true);
                    break;
                case R.id.shengfenzheng_forward:
                    Glide.with(this).load(new File(imgrul)).centerCrop().into(mShengfenzhengForward);
                    mShengfenzhengForward.setTag(R.id.shengfenzheng_forward, imgrul);
                    mShengfenzhengForward.setSelected(true);
                    break;
                case R.id.shengfenzheng_back:
                    mShengfenzhengBack.setSelected(true);
                    mShengfenzhengBack.setTag(R.id.shengfenzheng_back, imgrul);
                    Glide.with(this).load(new File(imgrul)).centerCrop().into(mShengfenzhengBack);
                    break;
            }
        }

        // Camera results arrive as RESULT_OK (-1), so they never match the branch above;
        // requestCode identifies the slot, and tempFile holds the photo.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ID_ZHIZHAO:
                    uri = Uri.fromFile(tempFile);
                    Glide.with(this).load(uri).into(mZhizhaoImg);
                    mZhizhaoImg.setSelected(true);
                    // The absolute path is stored rather than the Uri, since the upload reads the
                    // file by path.
                    mZhizhaoImg.setTag(R.id.zhizhao_img, tempFile.getAbsolutePath());
                    break;

                case REQUEST_ID_BACK:
                    uri = Uri.fromFile(tempFile);
                    Glide.with(this).load(uri).into(mShengfenzhengBack);
                    mShengfenzhengBack.setSelected(true);
                    mShengfenzhengBack.setTag(R.id.shengfenzheng_back, tempFile.getAbsolutePath());
                    break;
                case REQUEST_ID_HOLD:
                    uri = Uri.fromFile(tempFile);
                    Glide.with(this).load(uri).into(mShengfenzhengHold);
                    mShengfenzhengHold.setSelected(true);
                    mShengfenzhengHold.setTag(R.id.shengfenzheng_hold, tempFile.getAbsolutePath());
                    break;
                case REQUEST_ID_FORWORD:
                    uri = Uri.fromFile(tempFile);
                    Glide.with(this).load(uri).into(mShengfenzhengForward);
                    mShengfenzhengForward.setSelected(true);
                    mShengfenzhengForward.setTag(R.id.shengfenzheng_forward, tempFile.getAbsolutePath());
                    break;
                case REQUEST_ID_POWER:
                    uri = Uri.fromFile(tempFile);
                    Glide.with(this).load(uri).into(mPowerImg);
                    mPowerImg.setSelected(true);
                    mPowerImg.setTag(R.id.power_img, tempFile.getAbsolutePath());

                    break;
            }
        }
    }

    /**
     * Maps sheet button indexes to actions: 1 camera, 2 gallery, 3 full-size preview, -1 clear the
     * slot, 4 attach the given url directly, 5 reopen the sheet.
     */
    private void SwitchPicker(ImageView imageView, int buttonindex, String url) {
        // The bundle is only filled for the picker and preview actions.
        Bundle bundle = new Bundle();
        switch (buttonindex) {

            case 1:
                // initFile must run first, because openCamera returns early when tempFile is null.
                initFile();
                openCamera(imageView.getId());
                break;
            case 2:
                // The picker is limited to one image and is given the slot id, which it returns in
                // its result.
                bundle.putInt("KEY_MAX_SELECTED_NUMBER", 1);
                bundle.putInt("KEY_RESULT_ID", imageView.getId());
                // Request code 2 is not used to recognise the reply; onActivityResult goes by
                // result code 1 instead.
                goToActivity(Imagepicker.class, bundle, 2);
                break;
            case 3:
                // The preview gets the same stored path that the upload uses.
                String imgurl = (String) imageView.getTag(imageView.getId());
                bundle.putString("url", imgurl);
                Intent intent = new Intent(this, PhotoBrowseActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case -1:
                imageView.setSelected(false);
                // Clearing the tag makes checkForm report this slot as missing again.
                imageView.setTag(imageView.getId(), null);
                imageView.setImageResource(R.drawable.placehoder_upload);
                break;
            case 4:
                imageView.setSelected(true);
                // Uses the path passed in from the sheet; the placeholder shows while Glide loads
                // the image.
                Glide.with(this).load(new File(url)).centerCrop().placeholder(R.drawable.placehoder_upload).into(imageView);
                imageView.setTag(imageView.getId(), url);
                break;
            case 5:
                // Reopens the sheet for the same slot with its picker part shown.
                showActionSheet(imageView.getId(), false);
                break;
        }
    }

    /**
     * File names use whole seconds, e.g. 1700000000 gives ".../CARTOWN/1700000000pic.jpg". Two
     * captures in the same second share a file. With no SD card, tempFile is cleared so the camera
     * does not open over an earlier photo.
     */
    public void initFile() {
        File file;
        if (FileUtils.existSDCard()) {
            // Photos go to a fixed folder on external storage, which is created if it does not
            // exist.
            String path = Environment.getExternalStorageDirectory() + File.separator + "CARTOWN" + File.separator;
            FileUtils.createDirs(path);
            fileName = path + System.currentTimeMillis() / 1000 + "pic.jpg";
            file = new File(fileName);
            // fileName and tempFile are set together, so saved state restores the same file.
            tempFile = file;
        } else {
            tempFile = null;
            showToast("没有SD卡", mRoot);
        }
    }

    /**
     * Maps the slot to its request code and starts the system camera, telling it to write the
     * photo into tempFile.
     */
    public void openCamera(int id) {
        // Does nothing when initFile found no storage.
        if (tempFile == null) {
            return;
        }
        // An unknown id keeps request code 0, which matches no case in onActivityResult.
        int requestid = 0;
        switch (id) {
            case R.id.power_img:
                requestid = REQUEST_ID_POWER;
                break;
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
        }
        Intent imgIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后照片的储存路径
        imgIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(tempFile));
        // The result comes back to onActivityResult, which reads the photo from tempFile.
        startActivityForResult(imgIntent, requestid);
    }

    @Override
    public void OnItemButtonClick(int buttonIndex, int viewId) {
        switch (viewId) {
            case R.id.power_img:
                SwitchPicker(mPowerImg, buttonIndex, null);
                break;
            case R.id.zhizhao_img:
                SwitchPicker(mZhizhaoImg, buttonIndex, null);
                break;
            case R.id.shengfenzheng_hold:
                SwitchPicker(mShengfenzhengHold, buttonIndex, null);
                break;
            case R.id.shengfenzheng_forward:
                SwitchPicker(mShengfenzhengForward, buttonIndex, null);
                break;
            case R.id.shengfenzheng_back:
                SwitchPicker(mShengfenzhengBack, buttonIndex, null);
                break;
        }
    }

    @Override
    public void OnItemButtonClick(int buttonIndex, List<String> imgsList, int viewId) {
        switch (viewId) {
            case R.id.power_img:
                SwitchPicker(mPowerImg, buttonIndex, imgsList.get(0));
                break;
            case R.id.zhizhao_img:
                SwitchPicker(mZhizhaoImg, buttonIndex, imgsList.get(0));
                break;
            case R.id.shengfenzheng_hold:
                SwitchPicker(mShengfenzhengHold, buttonIndex, imgsList.get(0));
                break;
            case R.id.shengfenzheng_forward:
                SwitchPicker(mShengfenzhengForward, buttonIndex, imgsList.get(0));
                break;
            case R.id.shengfenzheng_back:
                SwitchPicker(mShengfenzhengBack, buttonIndex, imgsList.get(0));
                break;
        }
    }

    /**
     * Cancelling the sheet leaves every slot as it was.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        String msg = event.getMsg();
        // A need_exist event closes this screen.
        if ("need_exist".equals(msg)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving its activity.
        if (mSuccessDialog != null) {
            mSuccessDialog.dismiss();
            mSuccessDialog = null;
        }
    }
}
