/*
 * Collects form text and four images (mZhizhaoImg and the three mShengfenzheng views), checks them
 * in checkForm, and passes them to CompanyOpenCarroom_Setp3Activity as Bundle extras under the
 * public key constants. Tapping an image opens an ImagePickerActionSheet, whose button callbacks
 * reach SwitchPicker. SwitchPicker then starts the camera into tempFile, launches Imagepicker,
 * shows the picture in PhotoBrowseActivity, or sets or resets the image. Both kinds of result
 * arrive in onActivityResult, which stores the chosen path as a tag keyed by the view's own id and
 * marks the view selected; that tag and the selected flag are the only record of which images are
 * chosen. tempFile and fileName are shared by initFile, openCamera and onActivityResult, and
 * fileName is saved in the instance state so a camera result can still find its file if the
 * activity is recreated meanwhile.
 */
package com.melvirel.cartownegou.activity.loginandregist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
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
import com.melvirel.cartownegou.utils.FileUtils;
import com.melvirel.cartownegou.utils.StringUtils;
import com.melvirel.cartownegou.view.ImagePickerActionSheet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The view clicks registered in initListener arrive in onClick, which overrides BaseActivity's
 * handler; the sheet's button callbacks arrive through the two OnItemButtonClick methods.
 */
public class CompanyOpenCarroom_Step2Activity extends BaseActivity implements ImagePickerActionSheet.OnItemButtonClickListener {
    @InjectView(R.id.for_focus)
    View mForFocus;
    @InjectView(R.id.company_username)
    TextView mCompanyUsername;
    @InjectView(R.id.et_company_username)
    EditText mEtCompanyUsername;
    @InjectView(R.id.company_fullname_tips)
    TextView mCompanyFullnameTips;
    @InjectView(R.id.et_company_name)
    EditText mEtCompanyName;
    @InjectView(R.id.password_tips_text)
    TextView mPasswordTipsText;
    @InjectView(R.id.et_password)
    EditText mEtPassword;
    @InjectView(R.id.btn_showpass)
    TextView mBtnShowpass;
    @InjectView(R.id.zhizhao_tips_text)
    TextView mZhizhaoTipsText;
    @InjectView(R.id.et_company_code)
    EditText mEtCompanyCode;
    @InjectView(R.id.invite_tips_text)
    TextView mInviteTipsText;
    @InjectView(R.id.et_invite_code)
    EditText mEtInviteCode;
    @InjectView(R.id.zhizhaopic_tips_text)
    TextView mZhizhaopicTipsText;
    @InjectView(R.id.zhizhao_fangli)
    TextView mZhizhaoFangli;
    @InjectView(R.id.zhizhao_img)
    ImageView mZhizhaoImg;
    @InjectView(R.id.shenfenzhengpic_tips_text)
    TextView mShenfenzhengpicTipsText;
    @InjectView(R.id.shengfengzhen_fangli)
    TextView mShengfengzhenFangli;
    @InjectView(R.id.shengfenzheng_hold)
    ImageView mShengfenzhengHold;
    @InjectView(R.id.shengfenzheng_forward)
    ImageView mShengfenzhengForward;
    @InjectView(R.id.shengfenzheng_back)
    ImageView mShengfenzhengBack;
    @InjectView(R.id.company_reg_nextbtn)
    Button mCompanyRegNextbtn;
    @InjectView(R.id.root)
    LinearLayout mRoot;
    /**
     * Uri of the last camera output, rebuilt from tempFile on each successful capture.
     */
    private Uri uri;

    /**
     * Bundle keys read by the next step; the four image keys are present only when the matching
     * image view is selected.
     */
    public static final String COMPANY_USERNAME = "company_username";
    public static final String COMPANY_NAME = "company_name";
    public static final String COMPANY_CODE = "company_code";
    public static final String PASSWORD = "password";
    public static final String INVITE_CODE = "invite_code";
    public static final String ZHIZHAOURL = "zhizhaourl";
    public static final String SHENFEN_HOLD = "shenfen_hold";
    public static final String SHENFEN_FORWARD = "shenfen_forward";
    public static final String SHENFEN_BACK = "shenfen_back";


    /**
     * Camera request codes, one per image view, mapped in openCamera and mapped back in
     * onActivityResult; they must stay distinct from each other.
     */
    private static final int REQUEST_ID_ZHIZHAO = 1010;
    private static final int REQUEST_ID_BACK = 1011;
    private static final int REQUEST_ID_HOLD = 1012;
    private static final int REQUEST_ID_FORWORD = 1013;
    /**
     * Current password visibility, flipped on each tap of mBtnShowpass; it starts false, so the
     * first tap shows the text.
     */
    private boolean isShowing;
    /**
     * Created lazily by the first showActionSheet call and reused afterwards; dismissed and
     * dropped in onDestroy.
     */
    private ImagePickerActionSheet sheet;

    private File tempFile;
    /**
     * Absolute path of tempFile, or empty when no capture file has been created; this is what
     * onSaveInstanceState writes so tempFile can be rebuilt.
     */
    private String fileName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tempFile is rebuilt before anything else, because a camera result delivered after
        // recreation reads tempFile in onActivityResult.
        if (savedInstanceState != null) {
            fileName = savedInstanceState.getString("temp_file_name", "");
            if (!TextUtils.isEmpty(fileName)) tempFile = new File(fileName);
        }
        // initView must run before initListener because it binds the views that the listeners are
        // attached to.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("temp_file_name", fileName);
    }

    private void initView() {
        setContentView(R.layout.activity_company_opencar2);
        ButterKnife.inject(this);
        setupTitleBtn();
        mTitleText.setText(getString(R.string.company_regist));
        // The label texts from the layout are parsed as HTML at runtime, so markup in those
        // strings renders as styling rather than as raw tags.
        mCompanyFullnameTips.setText(Html.fromHtml(mCompanyFullnameTips.getText().toString()));
        mCompanyUsername.setText(Html.fromHtml(mCompanyUsername.getText().toString()));
        mPasswordTipsText.setText(Html.fromHtml(mPasswordTipsText.getText().toString()));
        mZhizhaoTipsText.setText(Html.fromHtml(mZhizhaoTipsText.getText().toString()));
        mZhizhaopicTipsText.setText(Html.fromHtml(mZhizhaopicTipsText.getText().toString()));
        mShenfenzhengpicTipsText.setText(Html.fromHtml(mShenfenzhengpicTipsText.getText().toString()));

        // An otherwise blank view takes the first focus, so no EditText starts out focused.
        mForFocus.setFocusable(true);
        mForFocus.setFocusableInTouchMode(true);
        mForFocus.requestFocus();
    }

    private void initData() {

    }

    /**
     * Only views registered here reach onClick; mZhizhaoFangli and mShengfengzhenFangli have no
     * case there, so their taps are handled only by the base onClick.
     */
    private void initListener() {
        mZhizhaoImg.setOnClickListener(this);
        mShengfenzhengBack.setOnClickListener(this);
        mShengfenzhengForward.setOnClickListener(this);
        mShengfenzhengHold.setOnClickListener(this);
        mCompanyRegNextbtn.setOnClickListener(this);
        mZhizhaoFangli.setOnClickListener(this);
        mShengfengzhenFangli.setOnClickListener(this);
        mBtnShowpass.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_showpass:
                showPasswordToggle();
                break;
            case R.id.zhizhao_img:
                // An unselected view opens the sheet with ishidepicker false, and a selected one,
                // which already has an image, opens it with true; the same pattern repeats for the
                // three other image views.
                if (!mZhizhaoImg.isSelected())
                    showActionSheet(R.id.zhizhao_img, false);
                else
                    showActionSheet(R.id.zhizhao_img, true);
                break;
            case R.id.shengfenzheng_hold:
                if (!mShengfenzhengHold.isSelected())
                    showActionSheet(R.id.shengfenzheng_hold, false);
                else
                    showActionSheet(R.id.shengfenzheng_hold, true);
                break;
            case R.id.shengfenzheng_forward:
                if (!mShengfenzhengForward.isSelected())
                    showActionSheet(R.id.shengfenzheng_forward, false);
                else
                    showActionSheet(R.id.shengfenzheng_forward, true);
                break;
            case R.id.shengfenzheng_back:
                if (!mShengfenzhengBack.isSelected())
                    showActionSheet(R.id.shengfenzheng_back, false);
                else
                    showActionSheet(R.id.shengfenzheng_back, true);
                break;
            case R.id.company_reg_nextbtn:
                // nextStep runs only when every check passes; otherwise checkForm has already
                // shown a toast.
                if (checkForm()) nextStep();
                break;
        }
    }

    /**
     * Each call flips isShowing and switches the EditText between a visible-password and a masked
     * password input type, updating the button label to match.
     */
    private void showPasswordToggle() {
        isShowing = !isShowing;
        if (isShowing) {
            mEtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mBtnShowpass.setText("不显示");
        } else {
            mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mBtnShowpass.setText("显示");
        }
        // Changing the input type can move the cursor, so it is put back after the last character;
        // for an 8-character text the selection becomes 8..8.
        Editable etable = mEtPassword.getText();
        Selection.setSelection(etable, etable.length());
    }

    /**
     * Field texts are copied as typed, without trimming; only the invite code is trimmed.
     */
    private void nextStep() {
        Bundle bundle = new Bundle();
        bundle.putString(COMPANY_USERNAME, mEtCompanyUsername.getText().toString());
        bundle.putString(COMPANY_NAME, mEtCompanyName.getText().toString());
        bundle.putString(COMPANY_CODE, mEtCompanyCode.getText().toString());
        bundle.putString(PASSWORD, mEtPassword.getText().toString());
        String invitecode = mEtInviteCode.getText().toString().trim();
        // A blank or whitespace-only invite code is sent as an empty string, e.g. "  " trims to ""
        // and is stored as "".
        bundle.putString(INVITE_CODE, TextUtils.isEmpty(invitecode) ? "" : invitecode);
        // Image paths are read from the tag stored under the view's own id, the same key that
        // onActivityResult and SwitchPicker write; unselected images leave their key out of the
        // Bundle.
        if (mZhizhaoImg.isSelected())
            bundle.putString(ZHIZHAOURL, (String) mZhizhaoImg.getTag(R.id.zhizhao_img));
        if (mShengfenzhengForward.isSelected())
            bundle.putString(SHENFEN_FORWARD, (String) mShengfenzhengForward.getTag(R.id.shengfenzheng_forward));
        if (mShengfenzhengBack.isSelected())
            bundle.putString(SHENFEN_BACK, (String) mShengfenzhengBack.getTag(R.id.shengfenzheng_back));
        if (mShengfenzhengHold.isSelected())
            bundle.putString(SHENFEN_HOLD, (String) mShengfenzhengHold.getTag(R.id.shengfenzheng_hold));
        goToActivity(CompanyOpenCarroom_Setp3Activity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the popup here keeps it from outliving the activity's window, and clearing
        // the field means later calls see no sheet.
        if (sheet != null) {
            sheet.dismiss();
            sheet = null;
        }
    }

    /**
     * Checks the fields in a fixed order, stops at the first failure, shows one toast for it and
     * returns false; it returns true only when all pass. The account name must pass
     * StringUtils.isASCNumber and isStarWithEnglish, the company name and password must be
     * non-empty, the password must be at least 6 characters, and the code must be non-empty and
     * pass StringUtils.isNumber.
     */
    private boolean checkForm() {
        boolean isCheck = false;
        //验证公司全名英文数字
        if (!StringUtils.isASCNumber(mEtCompanyUsername.getText().toString())) {
            showToast(getString(R.string.company_username_error));
        } else if (!StringUtils.isStarWithEnglish(mEtCompanyUsername.getText().toString())) {
            showToast(getString(R.string.company_username_must_start_with_english));
        } else if (TextUtils.isEmpty(mEtCompanyName.getText().toString())) {
            showToast(R.string.company_name_empty);
        } else if (TextUtils.isEmpty(mEtPassword.getText().toString())) {
            //验证密码
            showToast(R.string.validate_error_password_empty);
        } else if (mEtPassword.getText().toString().length() < 6) {
            // Length counts untrimmed characters: "abc12" (5) is rejected, while "abc123" (6)
            // passes this check.
            showToast(R.string.validate_error_passwordnumisnot);
        } else if (TextUtils.isEmpty(mEtCompanyCode.getText().toString())) {
            showToast(R.string.zhizhao_empty_error);
        } else if (!StringUtils.isNumber(mEtCompanyCode.getText().toString())) {
            showToast(R.string.validate_company_code_error);
        } else {
            //验证营业执照
            String zhizhaoUrl = (String) mZhizhaoImg.getTag(mZhizhaoImg.getId());
            if (TextUtils.isEmpty(zhizhaoUrl)) {
                showToast(R.string.string_zhizhao_empty);
            } else {
                //验证身份证
                String shenfenzhenhold = (String) mShengfenzhengHold.getTag(mShengfenzhengHold.getId());
                if (TextUtils.isEmpty(shenfenzhenhold)) {
                    showToast(R.string.string_shenfenzheng_hold_empty_error);
                } else {
                    String shenfenzhenForward = (String) mShengfenzhengForward.getTag(mShengfenzhengForward.getId());
                    if (TextUtils.isEmpty(shenfenzhenForward)) {
                        showToast(R.string.string_shenfenzheng_forward_empty_error);
                    } else {
                        String shenfenzhenback = (String) mShengfenzhengBack.getTag(mShengfenzhengBack.getId());
                        if (TextUtils.isEmpty(shenfenzhenback))
                            showToast(R.string.string_shenfenzheng_back_empty_error);
                        else
                            isCheck = true;
                    }
                }
            }
        }
        return isCheck;
    }

    /**
     * The sheet is built once; on later calls it gets the ishidepicker flag and has its checked
     * items cleared before reuse. Every call rebinds this activity as listener and records which
     * image view the sheet is for, so the callback can route the choice back through viewId.
     */
    private void showActionSheet(int id, boolean ishidepicker) {
        if (sheet == null) {
            sheet = new ImagePickerActionSheet(this, false);
            sheet.setAnimationStyle(R.style.anim_popup_dir);
        } else {
            sheet.setIshideImage(ishidepicker);
            sheet.clearchecked();
        }
        sheet.setOnItemButtonClickListener(this);
        sheet.setViewid(id);
        // mRoot is the parent the popup is shown against.
        sheet.showinView(mRoot);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open sheet; only a second press leaves the screen.
        if (sheet != null && sheet.isShowing()) sheet.dismiss();
        else super.onBackPressed();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 is treated as an image-picker result: the chosen paths come in
        // "checkedimgs" and the target view id in "KEY_RESULT_ID", the key under which
        // SwitchPicker passed the id in. Only the first path is used, since the picker is limited
        // to one image.
        if (resultCode == 1) {
            ArrayList<String> imglist = data.getStringArrayListExtra("checkedimgs");
            int id = data.getIntExtra("KEY_RESULT_ID", -1);
            String imgurl = imglist.get(0);
            // Any id other than the four image views is ignored, including the default -1 when the
            // key is absent.
            switch (id) {
                case R.id.zhizhao_img:
                case R.id.shengfenzheng_hold:
                case R.id.shengfenzheng_forward:
                case R.id.shengfenzheng_back:
                    ImageView iv = (ImageView) findViewById(id);
                    iv.setTag(id, imgurl);
                    iv.setSelected(true);
                    Glide.with(this).load(new File(imgurl)).centerCrop().into(iv);
                    break;
            }
        }

        // Activity.RESULT_OK (-1) never equals 1, so the two branches never both run. The camera
        // path finds the view by requestCode rather than by an id in data, and reads the photo
        // from tempFile because the camera wrote to that file's EXTRA_OUTPUT Uri.
        if (resultCode == Activity.RESULT_OK) {
            uri = Uri.fromFile(tempFile);
            switch (requestCode) {
                case REQUEST_ID_ZHIZHAO:
                    Glide.with(this).load(uri).into(mZhizhaoImg);
                    mZhizhaoImg.setSelected(true);
                    // The stored path is what checkForm and nextStep read, and the selected flag
                    // changes how the next tap opens the sheet.
                    mZhizhaoImg.setTag(R.id.zhizhao_img, tempFile.getAbsolutePath());
                    break;
                case REQUEST_ID_BACK:
                    Glide.with(this).load(uri).into(mShengfenzhengBack);
                    mShengfenzhengBack.setSelected(true);
                    mShengfenzhengBack.setTag(R.id.shengfenzheng_back, tempFile.getAbsolutePath());
                    break;
                case REQUEST_ID_HOLD:
                    Glide.with(this).load(uri).into(mShengfenzhengHold);
                    mShengfenzhengHold.setSelected(true);
                    mShengfenzhengHold.setTag(R.id.shengfenzheng_hold, tempFile.getAbsolutePath());

                    break;
                case REQUEST_ID_FORWORD:
                    Glide.with(this).load(uri).into(mShengfenzhengForward);
                    mShengfenzhengForward.setSelected(true);
                    mShengfenzhengForward.setTag(R.id.shengfenzheng_forward, tempFile.getAbsolutePath());
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Dispatches a sheet button index for one image view. Index 1 creates a capture file and
     * starts the camera, 2 opens Imagepicker limited to one image, 3 shows the stored path in
     * PhotoBrowseActivity, 4 sets the given url as the image, 5 reopens the sheet, and -1 clears
     * the image back to the placeholder; other indexes do nothing. url is used only by case 4 and
     * is null when the call comes from the viewId-only callback.
     */
    private void SwitchPicker(ImageView imageView, int buttonindex, String url) {
        Bundle bundle = new Bundle();
        switch (buttonindex) {

            case 1:
                initFile();
                // initFile leaves tempFile null when there is no SD card, and then the camera is
                // not started.
                if (tempFile != null) openCamera(imageView.getId());
                break;
            case 2:
                bundle.putInt("KEY_MAX_SELECTED_NUMBER", 1);
                bundle.putInt("KEY_RESULT_ID", imageView.getId());
                // The view id travels to the picker and comes back in the result, which is how
                // onActivityResult knows which image to fill.
                goToActivity(Imagepicker.class, bundle, 2);
                break;
            case 3:
                String imgurl = (String) imageView.getTag(imageView.getId());
                bundle.putString("url", imgurl);
                Intent intent = new Intent(this, PhotoBrowseActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case 4:
                imageView.setSelected(true);
                Glide.with(this).load(new File(url)).centerCrop().placeholder(R.drawable.placehoder_upload).into(imageView);
                imageView.setTag(imageView.getId(), url);
                break;
            case 5:
                showActionSheet(imageView.getId(), false);
                break;
            case -1://重置
                imageView.setSelected(false);
                // Clearing the tag is what makes checkForm report this image as missing again.
                imageView.setTag(imageView.getId(), null);
                imageView.setImageResource(R.drawable.placehoder_upload);
                break;
        }

    }


    /**
     * Maps each image view id to its request code so onActivityResult can tell which view the
     * photo belongs to; an unknown id keeps 0. initFile must set tempFile first, because the
     * camera writes its output to that file's Uri.
     */
    public void openCamera(int id) {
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
        }

        // 启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(tempFile));
        startActivityForResult(intent, requestid);
    }

    public void initFile() {
        if (FileUtils.existSDCard()) {
            /**
             * 创建拍照的文件存放路径
             * 在手机内存卡中的CARTOWN文件夹中
             */
            String path = Environment.getExternalStorageDirectory()
                    + File.separator + "CARTOWN" + File.separator;
            /**
             * 创建路径
             */
            FileUtils.createDirs(path);
            // Names the file after the current time in whole seconds, e.g. 1700000000123 ms gives
            // "1700000000pic.jpg", so two captures in the same second get the same name. fileName
            // is kept so onSaveInstanceState can restore the path.
            fileName = path + System.currentTimeMillis() / 1000 + "pic.jpg";
            tempFile = new File(fileName);
        } else {
            // A null tempFile tells SwitchPicker not to open the camera.
            tempFile = null;
            showToast("没有SD卡");
        }
    }

    /**
     * Callback for sheet buttons that carry no image list; it routes by the view id recorded in
     * showActionSheet and passes no url.
     */
    @Override
    public void OnItemButtonClick(int buttonIndex, int viewId) {
        switch (viewId) {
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

    @Override
    public void onCancel() {

    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        String msg = event.getMsg();
        // An event with msg "need_exist" closes this screen; other messages are left to the base
        // class.
        if ("need_exist".equals(msg)) finish();
    }
}
