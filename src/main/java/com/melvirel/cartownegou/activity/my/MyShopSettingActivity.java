/*
 * Lets the signed-in user view and edit their showroom settings: avatar, banner, showroom name,
 * introduction and years of experience, plus links to authentication and phone change. On create
 * it loads the current settings from the server and fills the item views. Each edit then goes
 * through upload, which posts one changed field and, on success, refreshes the matching view,
 * updates the cached user for some fields and posts an "update_userinfo" event. Images come from
 * the camera or a picker. The mIsIcon flag, set when the sheet opens, decides whether a returned
 * image is uploaded as the icon directly or first cropped into a banner. fileName, tempFile,
 * desuri and the popups are shared across these asynchronous steps.
 */
package com.melvirel.cartownegou.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.Imagepicker;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.MyShopBean;
import com.melvirel.cartownegou.bean.UserInfoBean;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.factory.ThreadPoolExecutorProxyFactrory;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.BitmapUtils;
import com.melvirel.cartownegou.utils.FileUtils;
import com.melvirel.cartownegou.utils.GlideUtils;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyShopSettingActivity extends BaseActivity implements ImagePickerActionSheet.OnItemButtonClickListener {


    /**
     * The TYPE_ codes select which field upload sends, the "type" string that goes with it, and
     * which view is refreshed on success.
     */
    private static final int TYPE_ICON = 0;
    private static final int TYPE_BANNER = 1;
    private static final int TYPE_EXP = 2;
    private static final int TYPE_EXHIBITION_INTRO = 3;
    private static final int TYPE_EXHIBITION_NAME = 4;
    /**
     * Request codes for the experience editor and the banner crop; the camera (1001) and the
     * picker (2) use literal codes in OnItemButtonClick and onActivityResult.
     */
    private static final int REQUEST_EXP = 13211;
    private static final int REQUEST_CROP_BANNER = 1231;
    @InjectView(R.id.iv_myshopset_icon)
    ImageView mIvMyshopsetIcon;
    @InjectView(R.id.right_arrow)
    ImageView mRightArrow;
    @InjectView(R.id.rl_myshopset_usericon)
    RelativeLayout mRlMyshopsetUsericon;
    @InjectView(R.id.tv_myshopsetting_auth)
    MyTextItemView mTvMyshopsettingAuth;
    @InjectView(R.id.tv_myshopset_modificationphone)
    MyTextItemView mTvMyshopsetModificationphone;
    @InjectView(R.id.iv_myshopset_exhibitonbgk)
    ImageView mIvMyshopsetExhibitonbgk;
    @InjectView(R.id.right_arrow2)
    ImageView mRightArrow2;
    @InjectView(R.id.rl_myshopset_exhibitionbgk)
    RelativeLayout mRlMyshopsetExhibitionbgk;
    @InjectView(R.id.tv_myshopset_exhibitionname)
    MyTextItemView mTvMyshopsetExhibitionname;
    @InjectView(R.id.tv_myshopset_exhibitionindro)
    MyTextItemView mTvMyshopsetExhibitionindro;
    @InjectView(R.id.tv_myshopset_exp)
    MyTextItemView mTvMyshopsetExp;
    @InjectView(R.id.progressBar)
    ProgressBar mProgressBar;
    @InjectView(R.id.reloadbtn)
    Button mReloadbtn;
    @InjectView(R.id.loadingview)
    RelativeLayout mLoadingview;

    /**
     * The cached user from the application; its uid, pid and cid feed every request, and some
     * successful edits are written back into it.
     */
    private UserInfoBean mUserInfoBean;
    private ImagePickerActionSheet sheet;
    /**
     * The camera output file; fileName also holds a picked icon's path, which the TYPE_ICON upload
     * reads.
     */
    private File tempFile;
    private String fileName;
    /**
     * The destination of the banner crop; desuri points at it and is read again when the crop
     * result arrives and after the banner upload succeeds.
     */
    private File croptempFile;
    private String corpfileName;
    /**
     * True when the image sheet was opened for the icon, false for the banner; it is read when the
     * camera or picker result comes back.
     */
    private boolean mIsIcon;
    private Uri desuri;
    private MultlineEditPopupWindow meditpop;
    private MyShopBean.DataEntity mData;
    private SinleLineEidtPopupWindow editpop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera path after the activity is recreated while the camera app was in
        // front, so the 1001 result can still find tempFile.
        if (savedInstanceState != null && !TextUtils.isEmpty(savedInstanceState.getString("fileName"))) {
            fileName = savedInstanceState.getString("fileName");
            tempFile = new File(fileName);
        }
        // init must run first because initView reads mUserInfoBean; initView inflates and binds
        // the views before initData and initListener touch them.
        init();
        initView();
        initData();
        initListener();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate; a null fileName is saved as null, and the isEmpty
        // check skips it there.
        outState.putString("fileName", fileName);
    }




    private void init() {
        mUserInfoBean = MyApplication.getUserInfoBean();
    }


    private void initView() {
        setContentView(R.layout.activity_myshopsetting);
        ButterKnife.inject(this);
        setupTitleBtn();
        mTitleText.setText(getString(R.string.string_setting));

        // The phone item is hidden when uid is empty or "0".
        if (TextUtils.isEmpty(mUserInfoBean.getUid())||"0".equals(mUserInfoBean.getUid())){
            mTvMyshopsetModificationphone.setVisibility(View.GONE);
        }
    }

    private void initData() {
        getDataFromNet();
    }

    private void initListener() {
        // All these clicks reach onClick, which dispatches on the view id.
        mReloadbtn.setOnClickListener(this);
        mTvMyshopsetExp.setOnClickListener(this);
        mTvMyshopsetModificationphone.setOnClickListener(this);
        mTvMyshopsetExhibitionname.setOnClickListener(this);
        mTvMyshopsettingAuth.setOnClickListener(this);
        mRlMyshopsetExhibitionbgk.setOnClickListener(this);
        mRlMyshopsetUsericon.setOnClickListener(this);
        mTvMyshopsetExhibitionindro.setOnClickListener(this);
    }


    /**
     * Loads the current showroom settings. On success it hides the loading overlay. On a network
     * error, or a non-1 status, it shows the reload button instead; a non-1 status also shows a
     * debug toast.
     */
    private void getDataFromNet() {
        final HashMap<String, String> params = new HashMap<>();
        addIdToParams(params);
        KLog.d(params);
        // Posts the id parameters to the settings endpoint; the outcome arrives in one of the two
        // callbacks below.
        PostUtil.post(UIUtils.getContext(), "http://www.appserver.example/mobile/newapp/getsetting", params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                KLog.d(e.toString());
                mProgressBar.setVisibility(View.GONE);
                mReloadbtn.setVisibility(View.VISIBLE);

                showToast(R.string.string_net_error);
            }

            @Override
            public void onResponse(String response) {
                KLog.d(params);

                int status = JsonUtils.getStatus(response);
                KLog.d(response);
                // Status 1 means success: the overlay holding the spinner and reload button is
                // hidden, and the response is parsed into MyShopBean.
                if (status == 1) {
                    mLoadingview.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    MyShopBean myShopBean = gson.fromJson(response, MyShopBean.class);

                    //        当前展厅信息
                    insertDataToView(myShopBean.getData());
                } else {
                    String info = JsonUtils.getInfo(response);
                    showToastOnDebug(info);
                    mProgressBar.setVisibility(View.GONE);
                    mReloadbtn.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Fills in the id parameters from the cached user; getDataFromNet and upload both call this.
     */
    private void addIdToParams(HashMap<String, String> params) {
        if (TextUtils.isEmpty(mUserInfoBean.getUid())||"0".equals(mUserInfoBean.getUid())){
            if (TextUtils.isEmpty(mUserInfoBean.getPid())||"0".equals(mUserInfoBean.getPid())) {
                params.put("com_id", mUserInfoBean.getCid());
            }else {
                params.put("parent_id", mUserInfoBean.getPid());
            }
        }else {
            params.put("user_id", mUserInfoBean.getUid());
        }


        params.put("com_id", mUserInfoBean.getCid());
        params.put("user_id", mUserInfoBean.getUid());
        params.put("parent_id", mUserInfoBean.getPid());

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A fresh, empty bundle is made for each click; only the experience case puts a value in
        // it, and the auth case passes it empty.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.rl_myshopset_usericon:
//                弹出选择头像图片
                showSelectPic(true);
                break;
            case R.id.tv_myshopsetting_auth:
                //        认证所属的用户类型
                String rid = mUserInfoBean.getRid();
                // Users whose rid is "8" go to the child authentication screen with no bundle;
                // everyone else goes to AuthenticationActivity.
                if ("8".equals(rid)) {
                    goToActivity(ChildAuthenticationActivity.class, null);
                } else {

                    goToActivity(AuthenticationActivity.class, bundle);
                }

                break;
            case R.id.rl_myshopset_exhibitionbgk:
//                弹出选择展厅背景图片
                showSelectPic(false);
                break;
            case R.id.tv_myshopset_exhibitionname:
//                弹出框编辑名字
                showsilneline();
                break;
            case R.id.tv_myshopset_exhibitionindro:
//                弹出框编辑简介
                showmlutline();
                break;
            case R.id.tv_myshopset_exp:
//                跳转修改从业年限界面
                bundle.putString("exp", mData.getExperience());
                goToActivity(MyExperienceActivity.class, bundle, REQUEST_EXP);
                break;
            case R.id.reloadbtn:
                // Shows the spinner and hides the button before retrying; the load callbacks
                // reverse this on failure.
                mProgressBar.setVisibility(View.VISIBLE);
                mReloadbtn.setVisibility(View.GONE);
                getDataFromNet();
                break;
        }
    }


    /**
     * Keeps the loaded entity in mData for the experience click, then fills each item from it,
     * falling back to user info where a field is empty.
     */
    private void insertDataToView(MyShopBean.DataEntity data) {

        mData = data;

        String displayTitle;
        // An empty title falls back to the username plus "的展厅", so a user named "A" sees "A的展厅".
        if (TextUtils.isEmpty(data.getDisplay_title())) {
            displayTitle = mUserInfoBean.getUsername() + "的展厅";
        } else {
            displayTitle = data.getDisplay_title();
        }
        mTvMyshopsetExhibitionname.setRightText(displayTitle);
        mTvMyshopsetExhibitionindro.setRightText(data.getDisplay_msg());
        String phoneNumber;
        // Shows the user's mobile, or the company phone when the mobile is empty.
        if (TextUtils.isEmpty(mUserInfoBean.getUser_mobile())){
           phoneNumber = mUserInfoBean.getCom_ctphone();
        }else {
            phoneNumber= mUserInfoBean.getUser_mobile();
        }
        mTvMyshopsetModificationphone.setRightText(phoneNumber);
        // An experience that is empty or "-1" shows as "0年"; "5" shows as "5年".
        mTvMyshopsetExp.setRightText((TextUtils.isEmpty(data.getExperience()) || "-1".equals(data.getExperience()) ? "0" : data.getExperience()) + "年");

        // Image URLs pass through URLUtils.removeDoit2 before loading, and the icon is drawn
        // circular.
        GlideUtils.intoWithCircle(UIUtils.getContext(), URLUtils.removeDoit2(data.getTx_ico()), mIvMyshopsetIcon);
        GlideUtils.into(UIUtils.getContext(), URLUtils.removeDoit2(data.getDisplay_banner()), mIvMyshopsetExhibitonbgk);


    }

    private void showsilneline(){
        // The popup is built once and reused; its save button uploads the text as the showroom
        // name, and cancel does nothing.
        if (editpop==null) {
            editpop = new SinleLineEidtPopupWindow(this);
            editpop.setInputtype(InputType.TYPE_CLASS_TEXT);
            editpop.setHit("请填写展厅名字");
            editpop.setOnMuliineEidtButtonClickListener(new SinleLineEidtPopupWindow.OnMuliineEidtButtonClickListener() {
                @Override
                public void OnCancelClick() {

                }

                @Override
                public void OnSaveClick(String edtext) {
                    upload(TYPE_EXHIBITION_NAME,edtext);
                }
            });

        }
        // Prefills the popup with the name currently shown, if there is one.
        if (!TextUtils.isEmpty(mTvMyshopsetExhibitionname.getRightText())){
            editpop.setCurrttext(mTvMyshopsetExhibitionname.getRightText());
        }

        editpop.showinView(mRlTopBar);
    }

    private void showmlutline() {
        if (meditpop == null) {
            meditpop = new MultlineEditPopupWindow(this);
            // The introduction editor is given a size cap of 150, and saved text is uploaded as
            // TYPE_EXHIBITION_INTRO.
            meditpop.setMaxsize(150);
            meditpop.setOnMulineEidtButtonClickListener(new MultlineEditPopupWindow.OnMulineEidtButtonClickListener() {
                @Override
                public void OnCancelClick() {

                }

                @Override
                public void OnSaveClick(String edtext) {
                    upload(TYPE_EXHIBITION_INTRO, edtext);
                }
            });
        }
        if (!TextUtils.isEmpty(mTvMyshopsetExhibitionindro.getRightText())) {
            meditpop.setCurrttext(mTvMyshopsetExhibitionindro.getRightText());
        }


        meditpop.showinView(mRlTopBar);
    }

    private void showSelectPic(boolean isIcon) {

        // Set before the sheet opens, so the later image result knows its target.
        mIsIcon = isIcon;
        // The sheet is created once, limited to one image, with this activity as the listener for
        // both OnItemButtonClick overloads and for onCancel.
        if (sheet == null) {
            sheet = new ImagePickerActionSheet(this, false);
            sheet.setMAX_SELECTED_NUMBER(1);

            sheet.setAnimationStyle(R.style.anim_popup_dir);
            sheet.setOnItemButtonClickListener(this);
        }
        // A sheet that is already showing is dismissed before it is shown again.
        if (sheet.isShowing()) {
            sheet.dismiss();
        }
        sheet.showinView(mRlTopBar);

    }


    public void initFile() {
        // Without an SD card nothing is set, so tempFile keeps its earlier value, and openCamera
        // returns at once if that is still null.
        if (FileUtils.existSDCard()) {
            String path = Environment.getExternalStorageDirectory() + File.separator + "CARTOWN" + File.separator;
            FileUtils.createDirs(path);
            // Names the file by whole seconds: a clock of 12345678 ms gives "12345pic.jpg", so two
            // shots within the same second share a name.
            fileName = path + System.currentTimeMillis() / 1000 + "pic.jpg";
            tempFile = new File(fileName);
        }
    }

    public void initCorpFile() {
        if (FileUtils.existSDCard()) {

            // Crop files go to a CROP subfolder of the "car_town" directory from FileUtils.getDir
            // and are named the same way as camera files.
            String path = FileUtils.getDir("car_town");
            String corppaht = path + File.separator + "CROP" + File.separator;
            FileUtils.createDirs(corppaht);
            corpfileName = corppaht + System.currentTimeMillis() / 1000 + "pic.jpg";
            croptempFile = new File(corpfileName);
        }
    }

    /**
     * @param orgUri      原始url
     * @param desUri      目标url
     * @param width       产出图片的宽
     * @param height      产出图片的高
     * @param requestCode requestcode
     */
    public static void cropImageUri(Activity activity, Uri orgUri, Uri desUri, int width, int height, int requestCode) {
        // Asks a crop activity to write a JPEG of width by height to desUri instead of returning
        // the bitmap in the intent, with aspectX 3 and aspectY 1 for the frame; the result comes
        // back to onActivityResult under requestCode.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(orgUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, requestCode);
    }

    public void openCamera(int id) {
        // Does nothing when no capture file exists, for example when there is no SD card.
        if (tempFile == null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full picture to tempFile, so the 1001 result is read from that
        // file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        startActivityForResult(intent, id);
    }

    @Override
    public void OnItemButtonClick(int buttonIndex, int viewId) {

        // Index 1 takes a photo into a new file; index 2 opens the Imagepicker activity for one
        // image, whose result is handled under request code 2.
        if (buttonIndex == 1) {
            initFile();
            openCamera(1001);

        }

        if (buttonIndex == 2) {
            Bundle bundle1 = new Bundle();
            bundle1.putInt("KEY_MAX_SELECTED_NUMBER", 1);

            bundle1.putInt("KEY_RESULT_ID", sheet.getTag());
            Intent intent = new Intent(this, Imagepicker.class);
            intent.putExtras(bundle1);
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void OnItemButtonClick(int buttonIndex, List<String> imgsList, int viewId) {


        // Index 4 delivers images chosen inside the sheet, and only the first is used. An icon is
        // uploaded from its path at once; a banner is first cropped to 640 by 240.
        if (buttonIndex == 4) {

            final String url = imgsList.get(0);

            if (mIsIcon) {
                fileName = url;
                upload(TYPE_ICON, fileName);
            } else {
                Uri uri = Uri.fromFile(new File(url));
                initCorpFile();
                desuri = Uri.fromFile(croptempFile);
                cropImageUri(this, uri, desuri, 640, 240, REQUEST_CROP_BANNER);
            }


        }


    }

    @Override
    public void onCancel() {
        if (sheet != null && sheet.isShowing()) {
            sheet.dismiss();
        }
    }

    /**
     * Shows a progress dialog, then builds the request on a pool thread: the id parameters, a
     * "type" string, and a JSON "data" object holding the one changed field. For example, TYPE_EXP
     * with "5" sends type "experience" and data {"experience":"5"}. On success the matching view
     * is updated; a network error only shows a toast.
     */
    private void upload(final int type, final String value) {
        showProgress("正在修改");
        ThreadPoolExecutorProxyFactrory.getThreadPoolExecutorProxy().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> params = new HashMap<>();
                addIdToParams(params);
                HashMap<String, String> data = new HashMap<>();
                Gson gson = new Gson();
                switch (type) {
                    case TYPE_ICON:
                        // The icon is read from the fileName field, not from value, and sent as a
                        // JPEG data URI; every icon caller sets fileName first.
                        String base64 = "data:image/jpeg;base64," + BitmapUtils.baes64tfrompath(fileName);
                        params.put("type", "ico");
                        data.put("tx_ico", base64);
                        break;
                    case TYPE_BANNER:
                        params.put("type", "banner");
                        data.put("display_banner", value);
                        break;
                    case TYPE_EXP:
                        params.put("type", "experience");
                        data.put("experience", value);
                        break;
                    case TYPE_EXHIBITION_INTRO:
                        params.put("type", "msg");
                        data.put("display_msg", value);
                        break;
                    case TYPE_EXHIBITION_NAME:
                        params.put("type", "title");
                    data.put("display_title", value);
                        break;

                }

                // The changed field travels as a JSON string inside the form parameter "data".
                params.put("data", gson.toJson(data));
                PostUtil.post(UIUtils.getContext(), "http://www.appserver.example/mobile/newapp/updatesetting", params, new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        onUiThreadHideProgress();
                        KLog.d(e.toString());
                        showToast(getString(R.string.string_net_error));

                    }

                    @Override
                    public void onResponse(String response) {
                        // The progress is hidden in both callbacks, and the server's info text is
                        // shown whatever the status.
                        onUiThreadHideProgress();
                        KLog.d(response);
                        int status = JsonUtils.getStatus(response);
                        String info = JsonUtils.getInfo(response);
                        showToast(info);
                        if (status == 1) {
                            switch (type) {
                                case TYPE_ICON:
                                    GlideUtils.intoWithCircle(UIUtils.getContext(),new File(fileName),mIvMyshopsetIcon);
                                    // Stores the avatar path with a "+local+" prefix before
                                    // listeners are told the user changed.
                                    mUserInfoBean.setTx_ico("+local+"+fileName);
                                    EventBus.getDefault().post(new Event("update_userinfo"));
                                    break;
                                case TYPE_BANNER:
                                    // Shows the banner from the cropped file at desuri, not from
                                    // the server.
                                    GlideUtils.into(UIUtils.getContext(),desuri,mIvMyshopsetExhibitonbgk);
                                    break;
                                case TYPE_EXP:
                                    mTvMyshopsetExp.setRightText(value+"年");
                                    mUserInfoBean.setExperience(value);
                                    EventBus.getDefault().post(new Event("update_userinfo"));
                                    break;
                                case TYPE_EXHIBITION_INTRO:

                                    mTvMyshopsetExhibitionindro.setRightText(value);
                                    mUserInfoBean.setShop_intro(value);
                                    EventBus.getDefault().post(new Event("update_userinfo"));
                                    break;
                                case TYPE_EXHIBITION_NAME:
                                    // Here only the view is updated before the event is posted.
                                    mTvMyshopsetExhibitionname.setRightText(value);
                                    EventBus.getDefault().post(new Event("update_userinfo"));
                                    break;
                            }
                        }

                    }
                });


            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The experience editor returns the new value under "exp", which is uploaded as TYPE_EXP.
        if (requestCode == REQUEST_EXP && resultCode == Activity.RESULT_OK) {
            String exp = data.getStringExtra("exp");
            upload(TYPE_EXP, exp);
        }


        if (requestCode == REQUEST_CROP_BANNER && resultCode == RESULT_OK) {
            // Loads the cropped file at desuri as bytes with a center crop, then uploads them as a
            // Base64 JPEG data URI without line breaks.
            Glide.with(this).load(desuri).asBitmap().toBytes().centerCrop().into(new SimpleTarget<byte[]>() {
                @Override
                public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {
                    String base64string = "data:image/jpeg;base64," + Base64.encodeToString(resource, Base64.NO_WRAP);
                    upload(TYPE_BANNER, base64string);
                }
            });


        }
        // The photo is in tempFile: an icon uploads straight from fileName, while a banner is
        // first cropped into a new crop file.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Uri uri = Uri.fromFile(tempFile);
            if (mIsIcon) {
                upload(TYPE_ICON, fileName);
            } else {
                initCorpFile();
                desuri = Uri.fromFile(croptempFile);
                cropImageUri(this, uri, desuri, 640, 240, REQUEST_CROP_BANNER);
            }
        }
        // The picker reports success with result code 1 and the paths in "checkedimgs"; only the
        // first is used, as in the sheet's index 4 case.
        if (requestCode == 2 && resultCode == 1) {
            ArrayList<String> imgslist = data.getStringArrayListExtra("checkedimgs");
            String imgurl = imgslist.get(0);
            if (mIsIcon) {
                fileName = imgurl;
                upload(TYPE_ICON, fileName);
            } else {
                final Uri uri = Uri.fromFile(new File(imgurl));
                initCorpFile();
                desuri = Uri.fromFile(croptempFile);
                cropImageUri(this, uri, desuri, 640, 240, REQUEST_CROP_BANNER);

            }

        }
    }


    @Override
    public void onBackPressed() {
        // Back closes an open image sheet first and leaves the screen only when none is showing.
        if (sheet != null && sheet.isShowing()) {
            sheet.dismiss();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each popup is dismissed and released only if it is showing when the activity ends.
        if (sheet!=null && sheet.isShowing()){
            sheet.dismiss();
            sheet  = null;
        }
        if (meditpop!=null && meditpop.isShowing()){
            meditpop.dismiss();
            meditpop = null;

        }
        if (editpop!=null && editpop.isShowing()){
            editpop.dismiss();
            editpop = null;

        }

    }
}
