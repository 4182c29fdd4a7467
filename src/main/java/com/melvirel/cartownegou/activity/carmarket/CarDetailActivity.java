/*
 * Shows one listed car fetched from the server and lets the viewer act on it. onCreate reads the
 * intent and the saved login state, builds the views and the picture banner, then starts the load.
 * The server response is parsed into mCarDetailBean, written to the views by insertDataToView, and
 * the car's brand is saved to the local history. The click handlers read that stored bean to open
 * the store, send a message, edit the car, share, call, favourite it or ask for it to be listed.
 * The favourite and listing actions post to the server and report the result in a toast.
 */
package com.melvirel.cartownegou.activity.carmarket;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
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
import com.google.gson.reflect.TypeToken;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.MessageDetailActivity;
import com.melvirel.cartownegou.activity.PhotoBrowseActivity;
import com.melvirel.cartownegou.activity.loginandregist.LoginActivity;
import com.melvirel.cartownegou.activity.my.AddOrEditExhibitionActivity;
import com.melvirel.cartownegou.activity.my.MyExhibitionActivity;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.BannerInfo;
import com.melvirel.cartownegou.bean.CarDetailBean;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.bean.UserInfoBean;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.GlideUtils;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.SPUtils;
import com.melvirel.cartownegou.utils.ShareUtils;
import com.melvirel.cartownegou.utils.StringUtils;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.utils.URLUtils;
import com.melvirel.cartownegou.view.BottomItemWithIcon;
import com.melvirel.cartownegou.view.ItemCarDetailDescView;
import com.melvirel.cartownegou.view.banner.DotView;
import com.melvirel.cartownegou.view.banner.SliderBanner;
import com.melvirel.cartownegou.view.banner.SliderBannerController;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarDetailActivity extends BaseActivity {

    /**
     * Intent extra keys: the car id sent to the server, an optional title shown before the data
     * arrives, and a flag that switches the bottom bar to edit mode.
     */
    public static final String ID = "id";
    public static final String CAR_NAME = "car_name";
    public static final String FROM_MODIFICATION = "from_modification";
    @InjectView(R.id.ad_viewpager)
    ViewPager mAdViewpager;
    @InjectView(R.id.ad_indicator)
    DotView mAdIndicator;
    @InjectView(R.id.siderbaner)
    SliderBanner mSiderbaner;
    @InjectView(R.id.tv_cardetail_carname)
    TextView mTvCardetailCarname;
    @InjectView(R.id.tv_cardetail_price)
    TextView mTvCardetailPrice;
    @InjectView(R.id.iv_cardetail_type)
    ImageView mIvCardetailType;
    @InjectView(R.id.tv_cardetail_guide_price)
    TextView mTvCardetailGuidePrice;
    @InjectView(R.id.tv_cardetail_favorable_price)
    TextView mTvCardetailFavorablePrice;
    @InjectView(R.id.tv_cardetail_resource_type)
    ItemCarDetailDescView mTvCardetailResourceType;
    @InjectView(R.id.tv_cardetail_incolor)
    ItemCarDetailDescView mTvCardetailIncolor;
    @InjectView(R.id.tv_cardetail_outcolor)
    ItemCarDetailDescView mTvCardetailOutcolor;
    @InjectView(R.id.tv_cardetail_discharge_standard)
    ItemCarDetailDescView mTvCardetailDischargeStandard;
    @InjectView(R.id.tv_cardetail_config)
    ItemCarDetailDescView mTvCardetailConfig;
    @InjectView(R.id.iv_cardetail_icon)
    ImageView mIvCardetailIcon;
    @InjectView(R.id.tv_cardetail_username)
    TextView mTvCardetailUsername;
    @InjectView(R.id.tv_cardetail_experiense)
    TextView mTvCardetailExperiense;
    @InjectView(R.id.tv_cardetail_count)
    TextView mTvCardetailCount;
    @InjectView(R.id.rl_carmarket_into_store)
    RelativeLayout mRlCarmarketIntoStore;
    @InjectView(R.id.ll_cardetail_desc_container)
    LinearLayout mLlCardetailDescContainer;
    @InjectView(R.id.v_vertical)
    View mVVertical;
    @InjectView(R.id.tv_cardetail_carbody_price)
    ItemCarDetailDescView mTvCardetailCarbodyPrice;
    @InjectView(R.id.tv_cardetail_purchase_tax)
    ItemCarDetailDescView mTvCardetailPurchaseTax;
    @InjectView(R.id.tv_cardetail_getlience_cost)
    ItemCarDetailDescView mTvCardetailGetlienceCost;
    @InjectView(R.id.tv_cardetail_all_risk)
    ItemCarDetailDescView mTvCardetailAllRisk;
    @InjectView(R.id.tv_cardetail_other_cost)
    ItemCarDetailDescView mTvCardetailOtherCost;
    @InjectView(R.id.tv_cardetail_total_price)
    ItemCarDetailDescView mTvCardetailTotalPrice;
    @InjectView(R.id.tv_cardetail_composite)
    ItemCarDetailDescView mTvCardetailComposite;
    @InjectView(R.id.tv_cardetail_complete_price)
    ItemCarDetailDescView mTvCardetailCompletePrice;
    @InjectView(R.id.tv_cardetail_remark)
    ItemCarDetailDescView mTvCardetailRemark;
    @InjectView(R.id.tv_cardetail_collect)
    BottomItemWithIcon mTvCardetailCollect;
    @InjectView(R.id.tv_cardetail_private_letter)
    BottomItemWithIcon mTvCardetailPrivateLetter;
    @InjectView(R.id.tv_cardetail_help_sell)
    BottomItemWithIcon mTvCardetailHelpSell;
    @InjectView(R.id.tv_phone_tips)
    TextView mTvPhoneTips;
    @InjectView(R.id.rl_tellphone)
    RelativeLayout mRlTellphone;
    @InjectView(R.id.ll_cardetail_bottom)
    LinearLayout mLlCardetailBottom;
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
    @InjectView(R.id.progressBar)
    ProgressBar mProgressBar;
    @InjectView(R.id.reloadbtn)
    Button mReloadbtn;
    @InjectView(R.id.loadingview)
    RelativeLayout mLoadingView;
    /**
     * True only when the caller asked for edit mode and the user is logged in, because init clears
     * it for logged-out users.
     */
    private boolean mIsFromModification;
    private String mId;
    private String mCarName;
    private CarDetailBean mCarDetailBean;
    private SliderBannerController mController;
    /**
     * Mirrors the integer tag on mTvCardetailCollect. refreshCollect keeps the two in step, and
     * collectCar uses this flag to pick the request method.
     */
    private boolean mIsCollect;//true:collect,false:not collect
    private boolean mIsLogin;
    private boolean mIsSeller;
    private AlertDialog mDialog;
    /**
     * Stays empty until a load succeeds. After that it holds the store phone if one is present,
     * otherwise the seller's mobile.
     */
    private String mUserMobile = "";
    private UserInfoBean mUserInfoBean;
    /**
     * Filled by insertDataToView and read by the banner click listener, so picture positions and
     * browse indexes refer to the same list.
     */
    private ArrayList<String> mShowPics;

    /**
     * The order matters. init must set mIsLogin and mUserInfoBean before initView reads them, and
     * initView must inject the views and create mController before initData and initListener use
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initView();
        initData();
        initListener();

    }

    /**
     * 初始化数据
     */
    private void init() {
        // When the extra is missing, the default false means normal browsing.
        mIsFromModification = getIntent().getBooleanExtra(FROM_MODIFICATION, false);
        mId = getIntent().getStringExtra(ID);
        mCarName = getIntent().getStringExtra(CAR_NAME);

        //判断用户是卖家还是买家
        mIsLogin = SPUtils.getBoolean(UIUtils.getContext(), "loginState", false);
        // The user info is read only when logged in, because initView dereferences mUserInfoBean
        // under the same check. A role id of "1" is the only value that sets mIsSeller.
        if (mIsLogin) {
            mUserInfoBean = MyApplication.getUserInfoBean();
            String role_id = mUserInfoBean.getRole_id();
            if ("1".equals(role_id)) {
                mIsSeller = true;
            }
        } else {
            // A logged-out user can never reach the edit bar, even if the caller asked for edit
            // mode.
            mIsFromModification = false;
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        setContentView(R.layout.activity_cardetail);
        ButterKnife.inject(this);
        setupTitleBtn();
        // Falls back to a fixed title when no car name was passed. insertDataToView later replaces
        // it with the loaded name.
        mTitleText.setText(TextUtils.isEmpty(mCarName) ? "展车详情" : mCarName);
        mMessageimg.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSiderbaner.getLayoutParams();
        // Keeps the banner at a 240:512 height-to-width ratio of the screen width. For example,
        // 1080 px wide gives 1080 × 0.46875 = 506.25, cast to 506 px.
        float radio = 240f / 512f;
        float width = UIUtils.getWidthPx();
        layoutParams.height = (int) (width * radio);
        mSiderbaner.setLayoutParams(layoutParams);
        // Edit mode is hidden until a successful response decides which bottom bar to show.
        mBottomLayoutModi.setVisibility(View.GONE);
        //广告控制器

        mController = new SliderBannerController(mSiderbaner, UIUtils.getContext());

        if (mIsLogin) {
            if (mIsSeller) {
            }

            // A user whose uid is non-empty and not "0" does not get the help-sell button.
            // Logged-out users keep whatever visibility the layout gives it.
            boolean posterExhibiton = !TextUtils.isEmpty(mUserInfoBean.getUid()) && !"0".equals(mUserInfoBean.getUid());
            if (posterExhibiton) {//海报用户无帮我上传
                mTvCardetailHelpSell.setVisibility(View.GONE);
            } else {
                mTvCardetailHelpSell.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * 初始化数据
     */
    private void initData() {
        getDataFromNet();
    }

    /**
     * All of these views send clicks to onClick below, which tells them apart by view id.
     */
    private void initListener() {
        mReloadbtn.setOnClickListener(this);
        mRlTellphone.setOnClickListener(this);
        mBtnBottombarRefresh.setOnClickListener(this);
        mRlCarmarketIntoStore.setOnClickListener(this);
        mTvCardetailCollect.setOnClickListener(this);
        mTvCardetailPrivateLetter.setOnClickListener(this);
        mTvCardetailHelpSell.setOnClickListener(this);
        mRightbtn.setOnClickListener(this);
        mController.setOnBannerItemClickListener(new SliderBannerController.OnBannerItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                KLog.d(position);
                // The banner's reported position is wrapped into the picture list. For example,
                // position 7 with three pictures gives index 1. The full list goes along so the
                // photo browser can page through every picture.
                bundle.putInt("position", position % mShowPics.size());
                bundle.putStringArrayList("imgs", mShowPics);
                goToActivity(PhotoBrowseActivity.class, bundle);
            }
        });
    }

    /**
     * 从网络获取数据
     */
    private void getDataFromNet() {
        // Each call resets the screen to the loading state: the reload button is hidden and the
        // spinner shown. A reload from the button or from a login event therefore starts from a
        // clean state.
        HashMap<String, String> params = new HashMap<>();
        String url = "https://www.autodealer.example/mobile/AppUc/carInfo";
        mReloadbtn.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.VISIBLE);
        params.put("id", mId + "");

        // The token is sent only when logged in. With it, the response can carry this user's
        // favourite state.
        if (mIsLogin) {
            String token = SPUtils.getToken(UIUtils.getContext());
            params.put("token", token);
        }
        // The trailing this is the request tag that onDestroy passes to PostUtil.cancelTag, so
        // this load is dropped if the activity closes.
        PostUtil.post(UIUtils.getContext(), url, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                KLog.e(e.toString());
                mProgressBar.setVisibility(View.GONE);
                mReloadbtn.setVisibility(View.VISIBLE);
                showToast(getString(R.string.string_net_error));
            }

            @Override
            public void onResponse(String response) {
                KLog.d(params);
                int status = JsonUtils.getStatus(response);
                // Only status 1 counts as success. Any other status shows the reload button just
                // like a network error, without parsing the body.
                if (status == 1) {
                    mLoadingView.setVisibility(View.GONE);
                    // Edit mode swaps the normal bottom bar for the edit bar. It repurposes the
                    // refresh button as the modify button and hides the other two buttons, and it
                    // disables the share button so it cannot be clicked while invisible.
                    if (mIsFromModification) {//从修改列表跳转而来
                        mLlCardetailBottom.setVisibility(View.GONE);
                        mBottomLayoutModi.setVisibility(View.VISIBLE);
                        mBtnBottombarAllchecked.setVisibility(View.GONE);
                        mBtnBottombarRefresh.setEnabled(true);
                        mBtnBottombarDelete.setVisibility(View.GONE);
                        mBtnBottombarRefresh.setText(getString(R.string.string_modification));
                        mRightbtn.setVisibility(View.INVISIBLE);
                        mRightbtn.setEnabled(false);
                    } else {//正常跳转
                        // Login is read again from preferences instead of mIsLogin, so only
                        // logged-in users trigger a refresh of their browse history.
                        boolean isLogin = SPUtils.getBoolean(UIUtils.getContext(), "loginState", false);
                        if (isLogin) {
                            //登陆情况下刷新浏览记录
                            EventBus.getDefault().post(new Event("update_browse"));
                        }
                        mBottomLayoutModi.setVisibility(View.GONE);
                    }
                    Gson gson = new Gson();
                    // The whole response is kept in mCarDetailBean. onClick, share and helpSell
                    // all read the car from it later.
                    mCarDetailBean = gson.fromJson(response, CarDetailBean.class);
                    CarDetailBean.Detail data = mCarDetailBean.getData();
                    insertDataToView(data);
                    //添加到搜索列表中去
                    ComCarItem comCarItem = new ComCarItem();
                    // Only the brand id, logo and name go into the saved history entry. Then
                    // listeners are told to reload their records.
                    comCarItem.setBrand_id(data.getBrand_id());
                    comCarItem.setBrand_logo(data.getBrand_logo());
                    comCarItem.setBrand_name(data.getBrand_name());
                    SPUtils.saveHistory(UIUtils.getContext(), comCarItem);
                    //通知更新
                    EventBus.getDefault().post(new Event("update_record"));
                } else {
                    // The loading overlay stays visible here, so the page never shows half-filled
                    // views.
                    mProgressBar.setVisibility(View.GONE);
                    mReloadbtn.setVisibility(View.VISIBLE);
                }
            }
        }, this);

    }

    /**
     * 把数据显示到View上
     *
     * @param item
     */
    private void insertDataToView(CarDetailBean.Detail item) {
        // Each value is formatted for display. Empty optional rows are hidden rather than shown
        // blank, and prices are shown with the currency suffix appended.
        mTitleText.setText(item.getCat_name());
        mTvCardetailCarname.setText(item.getCat_name());
        mTvCardetailPrice.setText(item.getAllprice() + "元");
        mTvCardetailGuidePrice.setText(item.getPrice_zdj() + "元");
        mTvCardetailFavorablePrice.setText(item.getYhprice() + "元");
        mTvCardetailResourceType.setValueText(item.getType_name());
        if (TextUtils.isEmpty(item.getCar_inside_color())) {//内饰颜色为空
            mTvCardetailIncolor.setVisibility(View.GONE);
        } else {
            mTvCardetailIncolor.setValueText(item.getCar_inside_color());
        }
        if (TextUtils.isEmpty(item.getCar_outside_color())) {//外观颜色为空
            mTvCardetailOutcolor.setVisibility(View.GONE);
        } else {
            mTvCardetailOutcolor.setValueText(item.getCar_outside_color());
        }
        // The standard is stored as a numeric string. Only 0, 4 and 5 map to labels. Any other
        // number leaves the row with its layout default, and an empty value hides the row.
        if (!TextUtils.isEmpty(item.getStandard())) {
            int standard = Integer.parseInt(item.getStandard());
            switch (standard) {
                case 0:
                    mTvCardetailDischargeStandard.setValueText("不限");
                    break;
                case 4:
                    mTvCardetailDischargeStandard.setValueText("国四");
                    break;
                case 5:
                    mTvCardetailDischargeStandard.setValueText("国五");
                    break;
            }
        } else {
            mTvCardetailDischargeStandard.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(item.getCar_configure())) {//配置
            mTvCardetailConfig.setVisibility(View.GONE);
        } else {
            mTvCardetailConfig.setValueText(item.getCar_configure());
        }
        //收藏
        int fav = item.getFav();
        mTvCardetailCollect.setTag(fav);
        refreshCollect();
        //用户资料,展车信息
        GlideUtils.intoWithCircle(UIUtils.getContext(), URLUtils.removeDoit2(item.getTx_ico()), mIvCardetailIcon);
        mTvCardetailUsername.setText(item.getUsername());
        // An empty experience or "-1" is shown as 0 years.
        String experience = (!TextUtils.isEmpty(item.getExperience()) && !"-1".equals(item.getExperience())) ? item.getExperience() : "0";
        mTvCardetailExperiense.setText("行业经验 " + experience + "年");
        mTvCardetailCount.setText("交车 " + item.getJccount() + "台");
        // Picks the price-type icon from the purchase tax field: a value that parses to 0 selects
        // one icon, and any other value selects the other. The null-safe parse lets an empty field
        // reach the 0 branch as well, assuming that is what it returns for empty input.
        mIvCardetailType.setImageResource(StringUtils.nullSafeParseInt(item.getPrice_gzs()) == 0 ? R.drawable.icon_quanbaojia : R.drawable.icon_cheshenjia);

        //费用明细
        showTextToView(mTvCardetailCarbodyPrice, item.getAllprice());
        showTextToView(mTvCardetailPurchaseTax, item.getPrice_gzs());
        showTextToView(mTvCardetailGetlienceCost, item.getPrice_spf());
        showTextToView(mTvCardetailCarbodyPrice, item.getAllprice());
        showTextToView(mTvCardetailOtherCost, item.getPrice_other());
        showTextToView(mTvCardetailTotalPrice, item.getSysprice());
        showTextToView(mTvCardetailComposite, item.getYhprice());
        showTextToView(mTvCardetailAllRisk,item.getPrice_zhx());
        showTextToView(mTvCardetailCompletePrice, item.getAllprice());

        if (TextUtils.isEmpty(item.getRemark())) {
            mTvCardetailRemark.setVisibility(View.GONE);
        } else {
            mTvCardetailRemark.setValueText(item.getRemark());
        }
//广告轮播要额外处理
        mUserMobile = TextUtils.isEmpty(item.getCom_ctphone()) ? item.getUser_mobile() : item.getCom_ctphone();

        List<String> pic = item.getPic();
        Gson gson = new Gson();
        try {
            // Round-trips the picture list through JSON to get a typed list that the banner click
            // listener can hand to a Bundle as an ArrayList.
            mShowPics = gson.fromJson(gson.toJson(pic), new TypeToken<List<String>>() {
            }.getType());
            KLog.d(mShowPics);
            // An empty list hides the banner, but play still runs with no items. A null list, or
            // any exception while converting, hides the banner instead.
            if (mShowPics != null) {
                if (mShowPics.size() == 0) {
                    mSiderbaner.setVisibility(View.GONE);
                }
                List<BannerInfo> list = new ArrayList<>();
                BannerInfo info;
                for (int i = 0; i < mShowPics.size(); i++) {
                    String url = mShowPics.get(i);
                    info = new BannerInfo();
                    // Banner items are numbered from 1. For example, three pictures give counts 1,
                    // 2 and 3, each with the picture URL passed through URLUtils.removeDoit2.
                    int count = i + 1;
                    info.count = count;
                    info.url = URLUtils.removeDoit2(url);
                    list.add(info);
                }
                mController.play(list);
            } else {
                mSiderbaner.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            mSiderbaner.setVisibility(View.GONE);
        }
    }

    /**
     * 把数据显示到View上
     */
    private void showTextToView(ItemCarDetailDescView tv, String text) {
        // Zero counts as no value, so a fee of "0" hides its row instead of showing a zero amount.
        // For example, "1500" is shown as 1500 followed by the currency unit.
        if (TextUtils.isEmpty(text) || "0".equals(text)) {
            tv.setVisibility(View.GONE);
            return;
        }
        tv.setValueText(text + "元");
    }

    /**
     * 刷新收藏状态
     */
    private void refreshCollect() {
        // The tag must already hold an Integer, as set by insertDataToView or collectCar, before
        // this cast. A tag of 1 means favourited, and any other value means not favourited.
        int fav = (int) mTvCardetailCollect.getTag();
        if (fav == 1) {
            mTvCardetailCollect.setBottmText("取消收藏");
            mIsCollect = true;
        } else {
            mTvCardetailCollect.setBottmText("收藏");
            mIsCollect = false;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // data is null until the first successful load, because it comes from mCarDetailBean.
        Bundle bundle = new Bundle();
        CarDetailBean.Detail data = mCarDetailBean == null ? null : mCarDetailBean.getData();
        switch (v.getId()) {
            case R.id.rl_carmarket_into_store://进入店铺
                bundle.putBoolean("from_search", true);
                bundle.putString("com_id", data.getCom_id());
                bundle.putString("user_id", data.getUser_id());
                goToActivity(MyExhibitionActivity.class, bundle);
                break;
            case R.id.tv_cardetail_collect://收藏
                // Favourite and message both need a logged-in user and open the login screen
                // instead. The login_success event then reloads the page with a token.
                if (!mIsLogin) {
                    goToActivity(LoginActivity.class, null);
                    return;
                }
                collectCar();
                break;
            case R.id.tv_cardetail_private_letter://私信
                if (!mIsLogin) {
                    goToActivity(LoginActivity.class, null);
                    return;
                }
                // When the car has no personal user id (empty or "0"), the message goes to the
                // company id with type "2". Otherwise it goes to the user id with type "1".
                boolean isCom = TextUtils.isEmpty(data.getUser_id()) || "0".equals(data.getUser_id());
                bundle.putString("toId", isCom ? data.getCom_id() : data.getUser_id());
                bundle.putString("toname", data.getUsername());
                bundle.putString("totype", isCom ? "2" : "1");
                goToActivity(MessageDetailActivity.class, bundle);
                break;
            case R.id.tv_cardetail_help_sell://帮我上架
                helpSell();
                break;
            case R.id.rl_tellphone://电话
                showDialogForPhone();
                break;
            case R.id.btn_bottombar_refresh://修改
                // Passes the loaded car as a Parcelable so the edit screen opens pre-filled, with
                // the same edit-mode key this activity reads.
                bundle.putBoolean("from_modification", true);
                bundle.putParcelable("car_data", data);
                goToActivity(AddOrEditExhibitionActivity.class, bundle);
                break;
            case R.id.reloadbtn:
                getDataFromNet();
                break;
            case R.id.rightbtn://分享
                share();
                break;
        }
    }

    /**
     * 分享
     */
    private void share() {
        // Sharing does nothing before the car has loaded.
        if (mCarDetailBean == null || mCarDetailBean.getData() == null) {
            return;
        }
        CarDetailBean.Detail data = mCarDetailBean.getData();
        String title = data.getCat_name();//标题
        String content = "总报价" + data.getAllprice() + "元,优惠" + data.getYhprice() + "元,新车价" + data.getSysprice() + "元," + "来自" + data.getUsername() + "的展厅";//内容
        String url = "http://www.autodealer.example/car_market/info/id/" + data.getId();
        // Uses the first car picture as the share image, falling back to the brand logo when there
        // are no pictures. The -1 passed as the local resource means no bundled image is supplied.
        String imgurl = data.getPic() != null && !data.getPic().isEmpty() ? data.getPic().get(0) : data.getBrand_logo();//图标地址
        int brandLogo = -1;//本地资源
        ShareUtils.share(this, title, content, url, URLUtils.removeDoit2(imgurl), brandLogo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 帮我上架
     */
    private void helpSell() {
        // The progress dialog is hidden in both callbacks. The server's info message is shown as
        // the toast whatever the status.
        showProgress(getString(R.string.string_dealing));
        HashMap<String, String> params = new HashMap<String, String>();
        // Sends the id from the loaded bean, not mId from the intent.
        params.put("id", mCarDetailBean.getData().getId());
        String token = SPUtils.getToken(UIUtils.getContext());
        params.put("token", token);
        String url = "http://www.autodealer.example/AppUc/copy_displaycar_car.html";
        PostUtil.post(UIUtils.getContext(), url, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                KLog.d(e.toString());
                hideProgress();
                showToast(R.string.string_net_error);
            }

            @Override
            public void onResponse(String response) {
                KLog.d(params);
                KLog.d(response);
                hideProgress();
                JsonUtils.getStatus(response);
                String info = JsonUtils.getInfo(response);
                showToast(info);
            }
        });
    }

    /**
     * 收藏
     */
    private void collectCar() {
        // Sends the current intent id. The method is "0" when the car is already a favourite, to
        // remove it, and "1" to add it.
        HashMap<String, String> params = new HashMap<String, String>();
        showProgress("正在收藏...");
        params.put("id", mId);
        params.put("method", mIsCollect ? "0" : "1");
        String token = SPUtils.getToken(UIUtils.getContext());
        params.put("token", token);
        String url = "http://www.autodealer.example/AppUc/change_displaycar_fav.html";
        PostUtil.post(UIUtils.getContext(), url, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                KLog.d(e.toString());
                hideProgress();
            }

            @Override
            public void onResponse(String response) {
                hideProgress();
                KLog.d(params);
                KLog.d(response);
                int status = JsonUtils.getStatus(response);
                String info = JsonUtils.getInfo(response);
                // Only a status of 1 flips the stored state. For example, when favourited, the tag
                // becomes 0 and refreshCollect sets the label back and clears mIsCollect. Both
                // events tell other screens to refresh their records and lists. The server's info
                // message is shown as a toast either way.
                if (status == 1) {
                    mTvCardetailCollect.setTag(mIsCollect ? 0 : 1);
                    refreshCollect();
                    //通知更新
                    EventBus.getDefault().post(new Event("update_record"));
                    //收藏(或取消收藏)后通知刷新列表
                    EventBus.getDefault().post(new Event("need_update"));
                }
                showToast(info);
            }
        });
    }

    /**
     * 显示拨打电话的dialog
     */
    private void showDialogForPhone() {
        // The dialog is built once and then reused. Its message text is fixed when it is first
        // built, while the dial action reads mUserMobile when the button is pressed.
        if (mDialog == null) {
            initMobileDialog();
        }
        mDialog.show();
    }

    /**
     * 初始化拨打电话dialog
     */
    private void initMobileDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确认拨打" + mUserMobile + "吗?");
        builder.setPositiveButton(getString(R.string.string_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mUserMobile));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDialog.dismiss();
            }
        });
        mDialog = builder.create();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing so it is not left attached to a destroyed
        // activity's window.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Stops the banner. Then all requests tagged with this activity are cancelled, which
        // covers the load from getDataFromNet.
        mSiderbaner.setDestroy(true);
        //取消网络请求
        PostUtil.cancelTag(this);
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        String msg = event.getMsg();
        // After a login elsewhere, the page is reloaded so the request carries a token and the
        // favourite state is current. The loading overlay is shown first to cover the old views
        // while the request runs.
        if ("login_success".equals(msg)) {
            mIsLogin = true;
            mLoadingView.setVisibility(View.VISIBLE);
            getDataFromNet();
        }
    }
}
