/*
 * Lets a user create a car listing or modify an existing one, then posts it to the server.
 * onCreate runs init, initView, initData and initListener in that order: the intent decides add or
 * modify mode, the layout is bound, and listeners are attached. In modify mode the form is then
 * filled from the passed record. Picks for type, colours and pictures come back through
 * onActivityResult, the image action sheet callbacks and the EventBus handler, all writing into
 * the shared view fields, mComCarItem and mImglist. Save runs checkform, then upload builds a JSON
 * payload on a pool thread and opens a success screen when the server answers status 1.
 */
package com.melvirel.cartownegou.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.BrandActivity;
import com.melvirel.cartownegou.activity.Imagepicker;
import com.melvirel.cartownegou.activity.PhotoBrowseActivity;
import com.melvirel.cartownegou.activity.UploadSuccessActivity;
import com.melvirel.cartownegou.activity.carmarket.FiltrateActivity;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.CarDetailBean;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.bean.UserInfoBean;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.factory.ThreadPoolExecutorProxyFactrory;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.BitmapUtils;
import com.melvirel.cartownegou.utils.FileUtils;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.StringUtils;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.utils.URLUtils;
import com.melvirel.cartownegou.view.ImagePickerActionSheet;
import com.melvirel.cartownegou.view.MultlineEditPopupWindow;
import com.melvirel.cartownegou.view.MyTextItemView;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the action sheet listener so the sheet's button taps land in the two
 * OnItemButtonClick methods and onCancel.
 */
public class AddOrEditExhibitionActivity extends BaseActivity implements ImagePickerActionSheet.OnItemButtonClickListener {

    /**
     * Intent extra keys; CAR_DATA carries the Parcelable CarDetailBean.Detail, which is read only
     * when FROM_MODIFICATION is true.
     */
    public static final String CAR_DATA = "car_data";
    public static final String FROM_EDIT = "from_edit";
    public static final String FROM_MODIFICATION = "from_modification";
    @InjectView(R.id.for_focus)
    View mForFocus;
    @InjectView(R.id.tv_addoredit_cartype)
    MyTextItemView mTvAddoreditCartype;
    @InjectView(R.id.tv_addoredit_carmodle)
    MyTextItemView mTvAddoreditCarmodle;
    @InjectView(R.id.tv_addoredit_outcolor)
    MyTextItemView mTvAddoreditOutcolor;
    @InjectView(R.id.tv_addoredit_incolor)
    MyTextItemView mTvAddoreditIncolor;
    @InjectView(R.id.tv_car_paifang_tips)
    TextView mTvCarPaifangTips;
    @InjectView(R.id.radiog4)
    RadioButton mRadiog4;
    @InjectView(R.id.radiog5)
    RadioButton mRadiog5;
    @InjectView(R.id.radiogall)
    RadioButton mRadiogall;
    @InjectView(R.id.radiogroup_paifang)
    RadioGroup mRadiogroupPaifang;
    @InjectView(R.id.tv_addoredit_config)
    MyTextItemView mTvAddoreditConfig;
    @InjectView(R.id.tv_carimgtitle)
    TextView mTvCarimgtitle;
    @InjectView(R.id.gl_carimgs)
    GridLayout mGlCarimgs;
    @InjectView(R.id.tv_yscar_name)
    TextView mTvYscarName;
    @InjectView(R.id.tv_zdtips)
    TextView mTvZdtips;
    @InjectView(R.id.et_zd)
    EditText mEtZd;
    @InjectView(R.id.zdpricetips)
    TextView mZdpricetips;
    @InjectView(R.id.tv_gztips)
    TextView mTvGztips;
    @InjectView(R.id.et_gzs)
    EditText mEtGzs;
    @InjectView(R.id.gzpricetips)
    TextView mGzpricetips;
    @InjectView(R.id.tv_spftips)
    TextView mTvSpftips;
    @InjectView(R.id.et_spf)
    EditText mEtSpf;
    @InjectView(R.id.sppricetips)
    TextView mSppricetips;
    @InjectView(R.id.tv_zhtips)
    TextView mTvZhtips;
    @InjectView(R.id.et_zhx)
    EditText mEtZhx;
    @InjectView(R.id.zhxpricetips)
    TextView mZhxpricetips;
    @InjectView(R.id.tv_qtips)
    TextView mTvQtips;
    @InjectView(R.id.et_qt)
    EditText mEtQt;
    @InjectView(R.id.qtpricetips)
    TextView mQtpricetips;
    @InjectView(R.id.tv_alltips)
    TextView mTvAlltips;
    @InjectView(R.id.et_all)
    EditText mEtAll;
    @InjectView(R.id.allpricetips)
    TextView mAllpricetips;
    @InjectView(R.id.tv_yhtips)
    TextView mTvYhtips;
    @InjectView(R.id.et_youhui)
    EditText mEtYouhui;
    @InjectView(R.id.yhpriceptips)
    TextView mYhpriceptips;
    @InjectView(R.id.tv_lasttips)
    TextView mTvLasttips;
    @InjectView(R.id.et_last)
    EditText mEtLast;
    @InjectView(R.id.lastpricetips)
    TextView mLastpricetips;
    @InjectView(R.id.tv_beizhutips)
    TextView mTvBeizhutips;
    @InjectView(R.id.tv_beizhu)
    TextView mTvBeizhu;
    @InjectView(R.id.rl_beizhu)
    RelativeLayout mRlBeizhu;
    @InjectView(R.id.save_btn)
    Button mSaveBtn;
    @InjectView(R.id.root)
    LinearLayout mRoot;
    /**
     * True when editing an existing record. It switches the title, fills the form, sends type
     * update plus the record id, and passes the old id to the success screen.
     */
    private boolean mIsFromModification;
    private CarDetailBean.Detail mCarData;
    private UserInfoBean mUserInfoBean;
    private String mCarTypeId = "";
    /**
     * Picture paths in slot order. Entries starting with a dot are server paths, loaded and
     * uploaded as they are; any other entry is a local file path that upload turns into base64.
     */
    private ArrayList<String> mImglist = new ArrayList<String>();
    /**
     * Created on the first picture tap and reused afterwards. Its tag holds the slot index being
     * replaced, or -1 when pictures are appended.
     */
    private ImagePickerActionSheet sheet;
    /**
     * Request code for FiltrateActivity picks. It lies well above 8, so it never matches a camera
     * slot code.
     */
    private static final int REQUEST_CODE = 1212;
    private MultlineEditPopupWindow mMultlineEditPopupWindow;
    /**
     * Brand, type and model ids of the chosen model. It is set in modify mode or by a
     * from_carmodel_exit event, and read when opening the colour pickers and when uploading.
     */
    private ComCarItem mComCarItem;
    /**
     * tempFile and fileName name the camera output file. fileName survives recreation through the
     * saved state, so the camera result can still be recorded.
     */
    private File tempFile;
    private String fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera file path before anything else: the activity may be recreated while
        // the camera app is in front, and onActivityResult then writes fileName into the list.
        if (savedInstanceState != null && !TextUtils.isEmpty(savedInstanceState.getString("fileName"))) {
            fileName = savedInstanceState.getString("fileName");
            tempFile = new File(fileName);
        }
        // Order matters here. init must read the intent before initView picks the title, and
        // initListener fills the form only after the watchers are attached.
        init();
        initView();
        initData();
        initListener();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fileName", fileName);
    }


    private void init() {
        // mCarData is read only in modify mode; otherwise it stays null and every modify-only
        // branch is skipped.
        mIsFromModification = getIntent().getBooleanExtra(FROM_MODIFICATION, false);
        if (mIsFromModification) {
            mCarData = getIntent().getParcelableExtra(CAR_DATA);
        }
        getIntent().getBooleanExtra(FROM_EDIT, false);
        mUserInfoBean = MyApplication.getUserInfoBean();
    }

    private void initView() {
        // ButterKnife.inject must follow setContentView, because it looks the views up in the
        // inflated layout.
        setContentView(R.layout.activity_addoreditexhi);
        ButterKnife.inject(this);
        // mForFocus takes the initial focus so that none of the price EditTexts is focused when
        // the screen opens.
        mForFocus.setFocusable(true);
        mForFocus.setFocusableInTouchMode(true);
        mForFocus.requestFocus();
        setupTitleBtn();
        mTitleText.setText(getString(mIsFromModification ? R.string.string_modification_exhicar : R.string.string_add_exhibition));
        mTvAddoreditCartype.setLeftText(UIUtils.formatHtml(R.string.string_car_source_type_must));
        mTvAddoreditCarmodle.setLeftText(UIUtils.formatHtml(R.string.string_car_modle_must));
        mTvAddoreditOutcolor.setLeftText(UIUtils.formatHtml(R.string.string_out_color_must));
        mTvAddoreditIncolor.setLeftText(UIUtils.formatHtml(R.string.string_in_color_must));
        mTvZdtips.setText(UIUtils.formatHtml(R.string.string_car_body_guide_price_must));
        mTvYhtips.setText(UIUtils.formatHtml(R.string.string_comprehensive_preferential_must));
        // The first pass wires a click listener and a slot index onto each picture view; later
        // calls pass false and only redraw.
        reloadImage(true);

    }

    private void initData() {

    }

    private void initListener() {
        mTvAddoreditCartype.setOnClickListener(this);
        mTvAddoreditCarmodle.setOnClickListener(this);
        mTvAddoreditOutcolor.setOnClickListener(this);
        mTvAddoreditIncolor.setOnClickListener(this);
        mTvAddoreditConfig.setOnClickListener(this);
        mTvBeizhu.setOnClickListener(this);
        mSaveBtn.setOnClickListener(this);
        // The watcher goes only on the six input fields, not on mEtAll or mEtLast, so the totals
        // that updateprice writes do not trigger it again.
        mEtZd.addTextChangedListener(watcher);
        mEtGzs.addTextChangedListener(watcher);
        mEtQt.addTextChangedListener(watcher);
        mEtSpf.addTextChangedListener(watcher);
        mEtZhx.addTextChangedListener(watcher);
        mEtYouhui.addTextChangedListener(watcher);
        // Called after the watchers are attached, so setting the stored prices also recomputes
        // both totals.
        if (mIsFromModification)
            insertDataToView();
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateprice();
        }
    };

    /**
     * Recomputes the totals after every edit in a watched field. mEtAll is the sum of mEtZd,
     * mEtGzs, mEtSpf, mEtQt and mEtZhx, and mEtLast is that sum minus mEtYouhui. For example,
     * 200000, 17000, 3000, 0 and 5000 give 225000, and a discount of 10000 gives 215000. Each
     * field is parsed to int, so both results are whole numbers.
     */
    private void updateprice() {
        int zd = StringUtils.nullSafeParseInt(mEtZd.getText().toString());
        int gzs = StringUtils.nullSafeParseInt(mEtGzs.getText().toString());
        int spf = StringUtils.nullSafeParseInt(mEtSpf.getText().toString());
        int qt = StringUtils.nullSafeParseInt(mEtQt.getText().toString());
        int zhx = StringUtils.nullSafeParseInt(mEtZhx.getText().toString());
        int all = zd + gzs + spf + qt + zhx;
        mEtAll.setText("" + all);
        int youhui = StringUtils.nullSafeParseInt(mEtYouhui.getText().toString());
        int last = all - youhui;
        mEtLast.setText("" + last);
    }

    private void insertDataToView() {
        // Fills the form from the record passed in modify mode; an empty record field leaves the
        // matching view blank or unchanged.
        if (mCarData != null) {
            mTvAddoreditCartype.setRightText(TextUtils.isEmpty(mCarData.getType_name()) ? "" : mCarData.getType_name());
            mTvAddoreditCarmodle.setRightText(TextUtils.isEmpty(mCarData.getCat_name()) ? "" : mCarData.getCat_name());
            mTvAddoreditOutcolor.setRightText(TextUtils.isEmpty(mCarData.getCar_outside_color()) ? "" : mCarData.getCar_outside_color());
            mTvAddoreditIncolor.setRightText(TextUtils.isEmpty(mCarData.getCar_inside_color()) ? "" : mCarData.getCar_inside_color());
            if (!TextUtils.isEmpty(mCarData.getStandard())) {
                // standard must be a whole-number string. The values 0, 4 and 5 check the matching
                // radio button, and any other value leaves the group as it was.
                int standard = Integer.parseInt(mCarData.getStandard());
                switch (standard) {
                    case 0:
                        mRadiogroupPaifang.check(R.id.radiogall);
                        break;
                    case 4:
                        mRadiogroupPaifang.check(R.id.radiog4);
                        break;
                    case 5:
                        mRadiogroupPaifang.check(R.id.radiog5);
                        break;
                }
            }
            // Rebuilds mComCarItem from the record's ids so the colour pickers and upload work
            // without a fresh model pick. It also tags the type row with its type id for
            // clickCarModel.
            mComCarItem = new ComCarItem();
            mComCarItem.setBrand_id(mCarData.getBrand_id());
            mComCarItem.setType_id(mCarData.getType_id());
            mComCarItem.setName_id(mCarData.getMid());
            mTvAddoreditCartype.setTag(mCarData.getType_id());
            mTvAddoreditConfig.setRightText(TextUtils.isEmpty(mCarData.getCar_configure()) ? "" : mCarData.getCar_configure());
            List<String> pic = mCarData.getPic();

            if (pic != null) {
                // Stored pictures are appended in order and drawn without wiring the listeners
                // again, since initView already did that.
                mImglist.addAll(pic);
                reloadImage(false);
            }
            setTextToEdit(mEtZd, mCarData.getPrice_zdj());
            setTextToEdit(mEtGzs, mCarData.getPrice_gzs());
            setTextToEdit(mEtSpf, mCarData.getPrice_spf());
            setTextToEdit(mEtZhx, mCarData.getPrice_zhx());
            setTextToEdit(mEtQt, mCarData.getPrice_other());
            setTextToEdit(mEtYouhui, mCarData.getYhprice());
            setTextToEdit(mTvBeizhu, mCarData.getRemark());
        }
    }

    /**
     * Empty or null text is skipped, so the view keeps its current text.
     */
    private void setTextToEdit(TextView tv, String text) {
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Source type pick: opens FiltrateActivity with type 0 and no car id; the answer
            // arrives in onActivityResult.
            case R.id.tv_addoredit_cartype:
                switchValue(v.getId(), 0, null);
                break;
            case R.id.tv_addoredit_carmodle:
                clickCarModel();
                break;
            case R.id.tv_addoredit_outcolor:
                // Both colour pickers require a model and pass its name id; the outside colour
                // asks for type 4 and the inside colour for type 3.
                if (TextUtils.isEmpty(mTvAddoreditCarmodle.getRightText())) {
                    showToast(R.string.string_please_select_carmodle);
                } else {
                    switchValue(v.getId(), 4, mComCarItem.getName_id());
                }
                break;
            case R.id.tv_addoredit_incolor:
                if (TextUtils.isEmpty(mTvAddoreditCarmodle.getRightText())) {
                    showToast(R.string.string_please_select_carmodle);
                } else
                    switchValue(v.getId(), 3, mComCarItem.getName_id());
                break;
            case R.id.tv_addoredit_config:
                showMultLinePop(true);
                break;
            case R.id.tv_beizhu:
                showMultLinePop(false);
                break;
            case R.id.save_btn:
                // The form is posted only when checkform passes.
                if (checkform())
                    upload();
                break;
        }
    }

    /**
     * Checks the required fields in form order, toasts the first one that fails and returns false.
     * The guide price must also satisfy StringUtils.isWan. The optional price fields and the
     * remark are not checked.
     */
    private boolean checkform() {
        hideSoftKeyBoard();
        if (TextUtils.isEmpty(mTvAddoreditCartype.getRightText())) {
            showToast("请选择车源类型");
        } else if (TextUtils.isEmpty(mTvAddoreditCarmodle.getRightText())) {
            showToast("请选择车型");
        } else if (TextUtils.isEmpty(mTvAddoreditOutcolor.getRightText())) {
            showToast("请选择外观颜色");
        } else if (TextUtils.isEmpty(mTvAddoreditIncolor.getRightText())) {
            showToast("请选择内饰颜色");
        } else if (!StringUtils.isWan(mEtZd.getText().toString())) {
            showToast("指导价格式不正确");
        } else if (TextUtils.isEmpty(mEtYouhui.getText().toString())) {
            showToast("请输入优惠价格");
        } else {
            return true;
        }
        return false;
    }

    private void upload() {
        // Progress is shown before the worker starts, and each network callback hides it through
        // onUiThreadHideProgress.
        showProgress(getString(R.string.string_uploading));
        ThreadPoolExecutorProxyFactrory.getThreadPoolExecutorProxy().execute(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                final HashMap<String, String> params = new HashMap<String, String>();
                params.put("action", "car_type");
                // type selects update or add on the server; id is sent only in modify mode.
                params.put("type", mIsFromModification ? "update" : "add");
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("user_id", TextUtils.isEmpty(mUserInfoBean.getUid()) ? "" : mUserInfoBean.getUid());
                map.put("com_id", TextUtils.isEmpty(mUserInfoBean.getCid()) ? "" : mUserInfoBean.getCid());
                if (mIsFromModification)
                    map.put("id", mCarData.getId());
                map.put("parent_id", TextUtils.isEmpty(mUserInfoBean.getPid()) ? "" : mUserInfoBean.getPid());
                map.put("cat_name", mTvAddoreditCarmodle.getRightText());
                map.put("mid", mComCarItem.getName_id());
                map.put("brand_id", mComCarItem.getBrand_id());
                map.put("type_id", mComCarItem.getType_id());
                map.put("car_outside_color", mTvAddoreditOutcolor.getRightText());
                map.put("car_inside_color", mTvAddoreditIncolor.getRightText());
                map.put("price_zdj", mEtZd.getText().toString());
                map.put("yhprice", mEtYouhui.getText().toString());
                // standard is sent only when a radio button is checked; with none checked the key
                // is absent.
                switch (mRadiogroupPaifang.getCheckedRadioButtonId()) {
                    case R.id.radiogall:
                        map.put("standard", "0");
                        break;
                    case R.id.radiog4:
                        map.put("standard", "4");
                        break;
                    case R.id.radiog5:
                        map.put("standard", "5");
                        break;
                }
                // Optional fields are added only when non-empty, so blank ones are left out of the
                // payload rather than sent as empty strings.
                if (!TextUtils.isEmpty(mTvAddoreditConfig.getRightText())) {
                    map.put("car_configure", mTvAddoreditConfig.getRightText());
                }
                if (!TextUtils.isEmpty(mEtGzs.getText().toString()))
                    map.put("price_gzs", mEtGzs.getText().toString());
                if (!TextUtils.isEmpty(mEtSpf.getText().toString()))
                    map.put("price_spf", mEtSpf.getText().toString());
                if (!TextUtils.isEmpty(mEtZhx.getText().toString()))
                    map.put("price_zhx", mEtZhx.getText().toString());
                if (!TextUtils.isEmpty(mEtQt.getText().toString()))
                    map.put("price_other", mEtQt.getText().toString());
                if (!TextUtils.isEmpty(mTvBeizhu.getText().toString()))
                    map.put("remark", mTvBeizhu.getText().toString());
                // allprice carries the final price after the discount (mEtLast), and sysprice
                // carries the sum before it (mEtAll).
                map.put("allprice", mEtLast.getText().toString());
                map.put("sysprice", mEtAll.getText().toString());
                // Both stamps are Unix seconds, taken as milliseconds divided by 1000; a modify
                // sends a new addtime as well.
                map.put("addtime", System.currentTimeMillis() / 1000 + "");
                map.put("updatetime", System.currentTimeMillis() / 1000 + "");

                KLog.d(System.currentTimeMillis() + "=");
                if (mImglist.size() > 0) {
                    List<String> imgs = new ArrayList<String>();
                    for (int i = 0; i < mImglist.size(); i++) {
                        String url = mImglist.get(i);
                        // Dot-prefixed entries are already on the server and go as they are. A
                        // local path becomes a JPEG data URI, which is then URL-encoded with the
                        // platform default charset.
                        if (url.startsWith(".")) {
                            imgs.add(url);
                        } else {
                            String base64 = "data:image/jpeg;base64," + BitmapUtils.baes64tfrompath(url);
                            imgs.add(URLEncoder.encode(base64));
                        }
                    }
                    if (imgs.size() > 0) {
                        // pic is a JSON array string nested inside the data JSON; with no pictures
                        // it is an empty string.
                        String imgpara = gson.toJson(imgs);
                        map.put("pic", imgpara);
                    }
                } else {
                    map.put("pic", "");
                }
                final String toJson = gson.toJson(map);
                // The whole map travels as one JSON string under data, next to action and type.
                params.put("data", toJson);
                PostUtil.post(UIUtils.getContext(), "http://www.autotrade.example/mobile/newapp/addshowcar", params, new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network error the progress is hidden and the form stays filled, so
                        // the user can save again.
                        onUiThreadHideProgress();
                        showToast(getString(R.string.string_net_error));
                        KLog.d(e.toString());

                    }

                    @Override
                    public void onResponse(String response) {
                        KLog.d(params);
                        onUiThreadHideProgress();
                        int status = JsonUtils.getStatus(response);
                        String info = JsonUtils.getInfo(response);
                        // Status 1 means the record was saved. The success screen gets the record
                        // id (the existing one in modify mode, otherwise the data field of the
                        // reply), a need_update event is posted, and this screen closes. Any other
                        // status shows the server's info text.
                        if (status == 1) {
                            Bundle bundle = new Bundle();
                            String data = JsonUtils.getData(response);
                            bundle.putBoolean("isfrommodification", mIsFromModification);
                            bundle.putString("id", mIsFromModification ? mCarData.getId() : data);
                            bundle.putInt("type", 0);
                            goToActivity(UploadSuccessActivity.class, bundle);
                            EventBus.getDefault().post(new Event("need_update"));
                            finish();
                        } else {
                            showToast(info);
                        }
                        KLog.d(response);

                    }
                });
            }
        });
    }

    /**
     * The type row's tag holds the type id as a string, set by onActivityResult or
     * insertDataToView. Without it the user is asked to pick a type first. The tag must be
     * numeric, since it is parsed as an int.
     */
    private void clickCarModel() {
        String carTypeId = (String) mTvAddoreditCartype.getTag();
        if (carTypeId != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("cartype", Integer.parseInt(carTypeId));
            bundle.putString("type_name", mTvAddoreditCartype.getRightText());
            bundle.putBoolean("isfrompicker", true);
            goToActivity(BrandActivity.class, bundle);
        } else {
            showToast(R.string.string_please_select_cartype);
        }
    }

    /**
     * Draws mImglist onto the grid by index. A slot with a picture shows it and is marked
     * selected; an empty slot is deselected and hidden, except the child at index 7, which shows
     * the upload placeholder. With three pictures, slots 0 to 2 show them, 3 to 6 are hidden and 7
     * offers upload. ImageClickListener reads the selected flag to tell filled slots from empty
     * ones.
     */
    public void reloadImage(boolean first) {
        for (int i = 0; i < mGlCarimgs.getChildCount(); i++) {
            ImageView imageview = (ImageView) mGlCarimgs.getChildAt(i);
            if (first) {
                imageview.setTag(R.id.gl_carimgs, i);
                imageview.setOnClickListener(new ImageClickListener(i));
            }
            if (i < mImglist.size()) {
                String url = mImglist.get(i);
                // Dot-prefixed paths are server paths passed through URLUtils.removeDoit2 before
                // loading; other entries load from local files.
                if (url.startsWith(".")) {
                    Glide.with(this).load(URLUtils.removeDoit2(url)).centerCrop().placeholder(R.drawable.placehoder).into(imageview);
                } else {
                    Glide.with(this).load(new File(url)).centerCrop().placeholder(R.drawable.placehoder).into(imageview);
                }
                imageview.setSelected(true);
                imageview.setVisibility(View.VISIBLE);
            } else {
                imageview.setSelected(false);
                if (i == 7) {
                    imageview.setImageResource(R.drawable.placehoder_upload);
                    imageview.setVisibility(View.VISIBLE);
                } else
                    imageview.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void OnItemButtonClick(int buttonIndex, int viewId) {
        // Sheet buttons: 1 is camera, 2 is the gallery picker, -1 is delete and 3 is full-screen
        // browse. Each acts on the slot held in the sheet's tag.
        switch (buttonIndex) {
            case 1:
                // initFile must run first so that openCamera gets a fresh tempFile and fileName.
                initFile();
                openCamera(sheet.getTag(), viewId);
                break;
            case 2:
                Bundle bundle = new Bundle();
                // Appending allows as many pictures as fit in the remaining room out of 8, so with
                // 5 pictures it allows 3. Replacing a slot allows a single picture.
                if (sheet.getTag() == -1)
                    bundle.putInt("KEY_MAX_SELECTED_NUMBER", 8 - mImglist.size());
                else
                    bundle.putInt("KEY_MAX_SELECTED_NUMBER", 1);
                bundle.putInt("KEY_RESULT_ID", viewId);
                // The reply, request 2 with result 1, is handled in onActivityResult.
                goToActivity(Imagepicker.class, bundle, 2);
                break;
            case -1:
                mImglist.remove(sheet.getTag());
                reloadImage(false);
                break;
            case 3:
                Bundle bundle2 = new Bundle();
                // The browser gets the whole list and starts at the tapped slot.
                bundle2.putStringArrayList("imgs", mImglist);
                bundle2.putInt("position", sheet.getTag());
                goToActivity(PhotoBrowseActivity.class, bundle2);
                break;
        }
    }

    @Override
    public void OnItemButtonClick(int buttonIndex, List<String> imgsList, int viewId) {
        if (buttonIndex == 4) {// 图库选择回调
            // A slot tag of 0 or more replaces that slot with the first picked image; -1 appends
            // them all.
            if (sheet.getTag() >= 0) {
                mImglist.set(sheet.getTag(), imgsList.get(0));
            } else
                mImglist.addAll(imgsList);
            reloadImage(false);
        }

    }

    @Override
    public void onCancel() {
        sheet.dismiss();
    }

    /**
     * postion is the slot index fixed when reloadImage first wires the listener.
     */
    class ImageClickListener implements View.OnClickListener {

        private int postion;

        public ImageClickListener(int postion) {
            this.postion = postion;
        }

        @Override
        public void onClick(View v) {
            ImageView imageView = (ImageView) v;
            hideSoftKeyBoard();
            // A filled slot opens the sheet for that slot with room for one picture. An empty slot
            // opens it in append mode (tag -1) with the room left out of 8.
            if (imageView.isSelected()) {
                showactionsheet(100101, true, 1, postion);
            } else {
                showactionsheet(100101, false, 8 - mImglist.size(), -1);
            }
        }
    }

    /**
     * Writes the shot to tempFile, which initFile must have prepared just before. The requestCode
     * carries the sheet tag so onActivityResult knows which slot to fill; an append (-1) goes as
     * 8, past the last slot, since a requestCode of -1 returns no result.
     */
    public void openCamera(int id, int viewid) {
        if (tempFile == null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));

        startActivityForResult(intent, id == -1 ? 8 : id);
    }

    /**
     * Creates the sheet once and afterwards clears its previous checks. Every call then resets the
     * hide flag, the limit, the view id and the slot tag, so a reused sheet keeps nothing from the
     * last tap.
     */
    private void showactionsheet(int id, boolean ishidepicker, int count, int tag) {
        if (sheet == null) {
            sheet = new ImagePickerActionSheet(this, false);
            sheet.setAnimationStyle(R.style.anim_popup_dir);
        } else {
            sheet.setIshideImage(ishidepicker);
            sheet.clearchecked();
        }
        sheet.setIshideImage(ishidepicker);
        sheet.setMAX_SELECTED_NUMBER(count);
        sheet.setViewid(id);
        sheet.setTag(tag);
        sheet.showinView(mRoot);
        sheet.setOnItemButtonClickListener(this);
    }

    /**
     * Opens FiltrateActivity for a pick and passes the view id along; onActivityResult treats the
     * returned result code as the id of the row to fill.
     */
    private void switchValue(int viewId, int type, String carid) {
        Bundle bundle = new Bundle();
        bundle.putInt("viewid", viewId);
        bundle.putInt("type", type);
        if (!TextUtils.isEmpty(carid))
            bundle.putString("carid", carid);
        bundle.putBoolean("isfromaddoreditcar", true);
        goToActivity(FiltrateActivity.class, bundle, REQUEST_CODE);
    }

    /**
     * One popup, capped by setMaxsize(150), serves both the config row and the remark. Each call
     * sets its starting text and a fresh save listener bound to isconfig, so saving writes to the
     * row that opened it.
     */
    private void showMultLinePop(final boolean isconfig) {
        if (mMultlineEditPopupWindow == null) {
            mMultlineEditPopupWindow = new MultlineEditPopupWindow(this);
            mMultlineEditPopupWindow.setMaxsize(150);
        }
        mMultlineEditPopupWindow.setCurrttext(isconfig ? mTvAddoreditConfig.getRightText() : mTvBeizhu.getText().toString());
        mMultlineEditPopupWindow.setOnMulineEidtButtonClickListener(new MultlineEditPopupWindow.OnMulineEidtButtonClickListener() {
            @Override
            public void OnCancelClick() {
            }

            @Override
            public void OnSaveClick(String edtext) {
                if (isconfig)
                    mTvAddoreditConfig.setRightText(edtext);
                else
                    mTvBeizhu.setText(edtext);
            }
        });
        mMultlineEditPopupWindow.showinView(mTvAddoreditConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A FiltrateActivity pick returns the target row's view id as the result code; that row
        // shows the item name and keeps the item id in its tag.
        if (requestCode == REQUEST_CODE && data != null) {
            ComCarItem comCarItem = data.getParcelableExtra("item");
            MyTextItemView myTextItemView = (MyTextItemView) findViewById(resultCode);
            myTextItemView.setRightText(comCarItem.getName());
            // A new source type clears the model and both colours.
            if (myTextItemView == mTvAddoreditCartype) {
                mTvAddoreditCarmodle.setRightText("");
                mTvAddoreditOutcolor.setRightText("");
                mTvAddoreditIncolor.setRightText("");
            }
            if (!TextUtils.isEmpty(comCarItem.getId()))
                myTextItemView.setTag(comCarItem.getId());
        } else if (requestCode == 2 && resultCode == 1) {
            // Gallery picker result, request 2 with result 1. A camera shot for slot 2 also uses
            // request code 2 but returns RESULT_OK (-1), so it falls through to the camera branch.
            ArrayList<String> imglist = data.getStringArrayListExtra("checkedimgs");
            data.getIntExtra("KEY_RESULT_ID", -1);
            if (sheet.getTag() == -1)
                mImglist.addAll(imglist);
            else
                mImglist.set(sheet.getTag(), imglist.get(0));
            reloadImage(false);
        } else if (resultCode == RESULT_OK) {
            // Camera result: code 8 means append, and any other code is the slot to replace with
            // the file just shot.
            if (requestCode == 8) {
                mImglist.add(fileName);
            } else {
                mImglist.set(requestCode, fileName);
            }
            reloadImage(false);
        }
    }

    /**
     * Prepares the camera output file in a CARTOWN folder on external storage. The name uses a
     * seconds timestamp, so two shots in the same second share one path. Without external storage,
     * tempFile is cleared so the camera does not open over an earlier shot.
     */
    public void initFile() {
        // 创建文件
        if (FileUtils.existSDCard()) {
            String path = Environment.getExternalStorageDirectory() + File.separator
                    + "CARTOWN" + File.separator;
            FileUtils.createDirs(path);
            fileName = path + System.currentTimeMillis() / 1000 + "pic.jpg";
            tempFile = new File(fileName);
        } else {
            tempFile = null;
            showToast("没有SD卡");
        }
    }

    @Override
    public void onEventMainThread(Event event) {
        String msg = event.getMsg();
        Object data = event.getData();
        if ("from_carmodel_exit".equals(msg) && data != null) {
            mComCarItem = (ComCarItem) data;
            mTvAddoreditCarmodle.setRightText(mComCarItem.getName());
            mTvAddoreditIncolor.setRightText("");
            mTvAddoreditOutcolor.setRightText("");
        }
    }
}
