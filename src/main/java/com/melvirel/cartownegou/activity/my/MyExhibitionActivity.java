/*
 * Shows one showroom profile, either the signed-in user's own or another one opened from search,
 * and lets the owner edit its title, intro and banner. onCreate reads the intent extras and login
 * state, binds the views, builds the three list adapters and posts one load request. The response
 * fills mData and the shared lists, and only then does isComplete let onClick react. The
 * FROM_SEARCH flag decides throughout whose ids go into requests and which controls show. Edits go
 * to mData and the views at once and to the server through updateSetting; a new banner passes from
 * camera or picker through the system crop to a Base64 upload.
 */
package com.melvirel.cartownegou.activity.my;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.Imagepicker;
import com.melvirel.cartownegou.activity.carmarket.CarDetailActivity;
import com.melvirel.cartownegou.activity.gonglve.ActiviDetailActivity;
import com.melvirel.cartownegou.activity.gonglve.GiveCarDetailActivity;
import com.melvirel.cartownegou.adapter.CommonAdapter;
import com.melvirel.cartownegou.bean.ActiviBean;
import com.melvirel.cartownegou.bean.CarDataEntity;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.bean.ExhibitionBean;
import com.melvirel.cartownegou.bean.GiveCarItem;
import com.melvirel.cartownegou.bean.UserInfoBean;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.holder.ViewHolder;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.FileUtils;
import com.melvirel.cartownegou.utils.GlideUtils;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.SPUtils;
import com.melvirel.cartownegou.utils.ShareUtils;
import com.melvirel.cartownegou.utils.StringUtils;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.utils.URLUtils;
import com.melvirel.cartownegou.view.ImagePickerActionSheet;
import com.melvirel.cartownegou.view.MultlineEditPopupWindow;
import com.melvirel.cartownegou.view.MyListView;
import com.melvirel.cartownegou.view.SinleLineEidtPopupWindow;
import com.melvirel.cartownegou.view.TipsToast;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The activity is the single click handler for every tappable view registered in initListener, and
 * also receives the image action sheet's button callbacks.
 */
public class MyExhibitionActivity extends AppCompatActivity implements View.OnClickListener, ImagePickerActionSheet.OnItemButtonClickListener {
    // 展厅横幅图片
    @InjectView(R.id.iv_ztheader_banner)
    ImageView mIvZtheaderBanner;
    // 浏览量
    @InjectView(R.id.tv_vistnumber)
    TextView mTvVistnumber;
    // 空的头像空间
    @InjectView(R.id.ztheaderspace)
    View mZtheaderspace;
    // 展车数量
    @InjectView(R.id.tv_ztcarnumber)
    TextView mTvZtcarnumber;
    // 展厅logo
    @InjectView(R.id.iv_shopicon)
    ImageView mIvShopicon;
    // 展厅名字
    @InjectView(R.id.tv_shop_name)
    TextView mTvShopName;

    // 展厅所属名称
    @InjectView(R.id.tv_left_address)
    TextView mTvLeftAddress;
    /**
     * Experience label in years, written by insertDataToVew and rewritten by editdata type 2.
     */
    @InjectView(R.id.tv_exp)
    TextView mTvExp;
    // 交车
    @InjectView(R.id.tv_jiaochenumber)
    TextView mTvJiaochenumber;
    // 手机号
    @InjectView(R.id.iv_tellphone)
    ImageView mIvTellphone;
    /**
     * Besides being the action bar, this toolbar is the anchor view for the edit popups and the
     * banner image sheet.
     */
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    //展厅简介
    @InjectView(R.id.tv_ztinfo)
    TextView mTvZtinfo;
    // 编辑简介
    @InjectView(R.id.rl_ztinfo)
    LinearLayout mRlZtinfo;
    //品牌展开
    @InjectView(R.id.tv_openbrand)
    TextView mTvOpenbrand;
    //历史品牌
    @InjectView(R.id.brand_grid)
    GridView mBrandGrid;
    // 跳转更多活动
    @InjectView(R.id.rl_act_more)
    RelativeLayout mRlActMore;
    //活动标题
    @InjectView(R.id.iv_activity_title)
    TextView mIvActivityTitle;
    @InjectView(R.id.iv_selected)
    ImageView mIvSelected;
    //活动时间
    @InjectView(R.id.iv_list_time)
    TextView mIvListTime;
    //活动图片
    @InjectView(R.id.iv_activity_pic)
    ImageView mIvActivityPic;
    //活动条目
    @InjectView(R.id.activiy_item)
    LinearLayout mActiviyItem;
    @InjectView(R.id.iv_add)
    ImageView mIvAdd;
    @InjectView(R.id.no_text)
    TextView mNoText;
    //添加展车布局
    @InjectView(R.id.noitem_layout)
    LinearLayout mNoitemLayout;
    //去添加活动条目
    @InjectView(R.id.rl_addactivity)
    RelativeLayout mRlAddactivity;
    //跳转到展车页面
    @InjectView(R.id.rl_moreztcars)
    RelativeLayout mRlMoreztcars;
    //展车列表
    @InjectView(R.id.lv_ztcar_listview)
    ListView mLvZtcarListview;
    //跳转匠能列表
    @InjectView(R.id.rl_jn_more)
    RelativeLayout mRlJnMore;
    // 无交车时的布局
    @InjectView(R.id.noitem_layout_jiaoche)
    RelativeLayout mNoitemLayoutJiaoche;
    //匠能列表
    @InjectView(R.id.grid_jn)
    MyListView mGridJn;
    //关注展厅
    @InjectView(R.id.zt_atten_tips)
    TextView mZtAttenTips;
    @InjectView(R.id.et_search)
    EditText mEtSearch;
    //更多关注
    @InjectView(R.id.zt_atten_more)
    TextView mZtAttenMore;
    // 更多关注
    @InjectView(R.id.rl_moreatten)
    RelativeLayout mRlMoreatten;
    //关注列表
    @InjectView(R.id.listview_atten)
    ListView mListviewAtten;
    //关注展厅item
    @InjectView(R.id.rl_attion_shop)
    LinearLayout mRlAttionShop;
    // 公司名字
    @InjectView(R.id.tv_detail_comname)
    TextView mTvDetailComname;
    // 公司地址
    @InjectView(R.id.tv_detail_area)
    TextView mTvDetailArea;
    // 公司联系人
    @InjectView(R.id.tv_detail_linkman)
    TextView mTvDetailLinkman;
    // 联系方式
    @InjectView(R.id.tv_detail_linkphone)
    TextView mTvDetailLinkphone;
    // 底部展开部分
    @InjectView(R.id.ll_cardetail_bottom_container)
    LinearLayout mLlCardetailBottomContainer;
    // add btn
    @InjectView(R.id.add_btn)
    Button mAddBtn;
    /**
     * The follow button's tag holds the follow state as an Integer: 0 for not following, anything
     * else for following. refreshBtnAtten reads the tag to set the label.
     */
    @InjectView(R.id.btn_attention)
    Button mBtnAttention;
    /**
     * Row holding the add and follow buttons, shown only for a signed-in user viewing a showroom
     * opened from search.
     */
    @InjectView(R.id.lv_btns)
    LinearLayout mLvBtns;
    @InjectView(R.id.v_vertical)
    View mVVertical;
    @InjectView(R.id.v_vertical2)
    View mVVertical2;
    @InjectView(R.id.v_vertical3)
    View mVVertical3;
    @InjectView(R.id.v_vertical4)
    View mVVertical4;
    @InjectView(R.id.v_vertical5)
    View mVVertical5;
    // 底部
    @InjectView(R.id.bottom_layout)
    RelativeLayout mBottomLayout;
    // 滚动视图
    @InjectView(R.id.nsc_exhibition)
    NestedScrollView mNscExhibition;
    // 协调布局
    @InjectView(R.id.cl_exhibition)
    CoordinatorLayout mClExhibition;
    /**
     * The four separators are set visible by insertDataToVew whether or not their sections have
     * data.
     */
    @InjectView(R.id.v_separator1)
    View mVSeparator1;
    // 活动分割线
    @InjectView(R.id.v_separator2)
    View mVSeparator2;
    @InjectView(R.id.v_separator3)
    View mVSeparator3;
    @InjectView(R.id.v_separator4)
    View mVSeparator4;

    /**
     * Showroom ids taken from the intent. They are only used when the page was opened from search;
     * for the user's own showroom the ids come from mUserInfoBean instead.
     */
    private String mCom_id;
    private String mUser_id;
    private boolean mIsFromSearch; //是从展厅搜索进入？还是从我的展厅进入？
    private BrandAdapter mBrandAdapter;
    /**
     * The adapters hold these same list objects, so data is added into them in place and the
     * adapter notified; reassigning a list would detach it from its adapter.
     */
    private List<ComCarItem> mBrandData = new ArrayList<>(); //展厅品牌数据
    private List<CarDataEntity> mShowCarData = new ArrayList<>(); // 展车数据
    private List<GiveCarItem.DataEntity> mGiveCarData = new ArrayList<>(); // 展厅匠能数据
    private CommonAdapter<CarDataEntity> mShowCarAdapter; // 展厅展车视图
    private CommonAdapter mGiveCarAdapter; // 匠能展车视图
    /**
     * Intent extra keys the opening screen uses to pass the showroom ids and the search flag.
     */
    public static final String COM_ID = "com_id";
    public static final String FROM_SEARCH = "from_search";
    public static final String USER_ID = "user_id";
    /**
     * Request code for the crop result. The camera uses code 1001 and the image picker code 2,
     * both written as literals.
     */
    public static final int REQUEST_CROP_BANNER = 1301;
    private ImagePickerActionSheet sheet;
    /**
     * Created on first use in showToast and cancelled in onDestroy.
     */
    private TipsToast mToast;
    private boolean mIsOpenBrand = false; // 是否展开品牌
    /**
     * Read once in init from the stored loginState flag, default false.
     */
    private boolean mIsLogin; // 用户是不是在登录
    /**
     * Set only when logged in. Every own-showroom branch and every edit, copy or follow request
     * reads its ids from here.
     */
    private UserInfoBean mUserInfoBean;
    /**
     * Becomes true only after a load returns status 1; until then onClick ignores every tap.
     */
    private boolean isComplete = false;
    /**
     * Loaded showroom data, null until the first successful response. The share menu checks it for
     * null; the click paths rely on isComplete instead.
     */
    private ExhibitionBean.DataEntity mData;
    /**
     * Phone dialog, built on the first phone tap with the number from mData at that moment and
     * reused afterwards.
     */
    private AlertDialog mDialog;
    /**
     * One progress dialog shared by the copy and follow requests; each response or error dismisses
     * it.
     */
    private ProgressDialog dialog;
    /**
     * Mirrors the follow button's tag and chooses whether attention() calls the follow or the
     * unfollow endpoint.
     */
    private boolean mIsAttention;
    private SinleLineEidtPopupWindow editpop;
    private MultlineEditPopupWindow meditpop;
    /**
     * Output Uri of the current crop. It is set before every crop launch and read back in
     * onActivityResult and UploadBanner.
     */
    private Uri desuri;
    /**
     * Camera output file. Its path fileName is saved in the instance state, so a photo target
     * survives the activity being recreated while the camera app is open.
     */
    private File tempFile;
    private String fileName;
    /**
     * Path and file for the cropped banner, replaced on every initCorpFile call.
     */
    private String corpfileName;
    private File croptempFile;

    /**
     * The camera file is restored first so that onActivityResult can still find the photo after a
     * recreation. The init steps then run in order. init reads the flags that initView uses.
     * initView binds the views that initAdapter fills. initData sends the request whose response
     * needs those adapters. initListener runs last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getString returns null when nothing was saved, and TextUtils.isEmpty treats null as
        // empty, so no file is restored in that case.
        if (savedInstanceState != null && !TextUtils.isEmpty(savedInstanceState.getString("fileName"))) {
            fileName = savedInstanceState.getString("fileName");
            tempFile = new File(fileName);
        }
        init();
        initView();
        initAdapter();
        initData();
        initListener();
    }

    /**
     * fileName is null until the camera path has run initFile with external storage present, so a
     * null entry is often saved here.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fileName", fileName);
    }

    private void init() {
        // A missing FROM_SEARCH extra defaults to false, so the page then treats itself as the
        // user's own showroom.
        mCom_id = getIntent().getStringExtra(COM_ID);
        mUser_id = getIntent().getStringExtra(USER_ID);
        mIsFromSearch = getIntent().getBooleanExtra(FROM_SEARCH, false);
        mIsLogin = SPUtils.getBoolean(UIUtils.getContext(), "loginState", false);
        if (mIsLogin) {
            mUserInfoBean = MyApplication.getUserInfoBean();
        }
    }

    /**
     * setContentView must come before ButterKnife.inject, since the injector looks the views up in
     * the inflated layout.
     */
    private void initView() {
        setContentView(R.layout.activity_myexhibition);
        ButterKnife.inject(this);
        //初始化工作
        mClExhibition.scrollTo(0, 0);
        mNscExhibition.scrollTo(0, 0);
        //初始化
        mToolbar.setNavigationIcon(R.drawable.icon_arrow_left);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The same view as mCollapsingToolbar. Its title is set blank, as the toolbar's is, so the
        // collapsing header shows no title text.
        CollapsingToolbarLayout ctl = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        ctl.setTitle("");
        // 判断是否登陆
        mLvBtns.setVisibility(mIsLogin ? View.VISIBLE : View.GONE);
        if (!mIsFromSearch) {
            mLvBtns.setVisibility(View.GONE);
            // For the owner the add button gets the add-showroom label, and onClick routes add_btn
            // to AddOrEditExhibitionActivity instead of copying.
            mAddBtn.setText(getString(R.string.string_add_exhibition));
            mBtnAttention.setVisibility(View.GONE);
            mRlMoreatten.setVisibility(View.GONE);
        } else {
            // The more-followed row is hidden in both branches.
            mRlMoreatten.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        // Brand grid adapter over mBrandData; its getCount caps the visible items at six until the
        // brand list is opened.
        mBrandAdapter = new BrandAdapter(UIUtils.getContext(), mBrandData, R.layout.item_brand_history_grid);
        mBrandGrid.setAdapter(mBrandAdapter);
        mShowCarAdapter = new CommonAdapter<CarDataEntity>(UIUtils.getContext(), mShowCarData, R.layout.index_list_item) {
            @Override
            public void convert(ViewHolder helper, CarDataEntity item, int position) {
                // Each car row loads the brand logo, center-cropped, from the address returned by
                // URLUtils.removeDoit2.
                Glide.with(mContext).load(URLUtils.removeDoit2(item.getBrand_logo())).centerCrop().into((ImageView) helper.getView(R.id.list_item_img));
                helper.<TextView>getView(R.id.tv_carname).setText(item.getCat_name());
                // Exterior and interior colours share one line, separated by a vertical bar.
                helper.<TextView>getView(R.id.tv_header_carcolor).setText("外饰颜色: " + item.getCar_outside_color() + " | " + "内饰颜色: " + item.getCar_inside_color());
                helper.<TextView>getView(R.id.tv_time).setText(item.getUpdatetime());
                // Guide price in ten-thousands and the saving in yuan, both taken as given by the
                // server strings.
                helper.<TextView>getView(R.id.tv_guide_price).setText("指导价：" + item.getPrice_zdj() + "万  省：" + item.getYhprice() + "元");
                helper.<TextView>getView(R.id.tv_price).setText(item.getAllprice() + "万");
                // 全包价或车身价的图标
                String price_gzs = item.getPrice_gzs();
                ImageView iv = helper.<ImageView>getView(R.id.one_price);
                // price_gzs must be an integer string or empty. A value of 0, or an empty one,
                // selects the all-inclusive price icon, and any other number the body-price icon.
                int pd = StringUtils.nullSafeParseInt(price_gzs);
                iv.setImageResource(pd == 0 ? R.drawable.icon_quanbaojia : R.drawable.icon_cheshenjia);

            }
        };
        mLvZtcarListview.setAdapter(mShowCarAdapter);
        // Delivery rows are only added in insertDataToVew after mData is set, so the mData reads
        // in convert below always find loaded data.
        mGiveCarAdapter = new CommonAdapter<GiveCarItem.DataEntity>(UIUtils.getContext(), mGiveCarData, R.layout.item_shaidan_recycler) {
            @Override
            public void convert(ViewHolder helper, GiveCarItem.DataEntity item, int position) {
                Glide.with(UIUtils.getContext()).load(URLUtils.removeDoit2(item.getPic())).centerCrop().into((ImageView) helper.getView(R.id.iv_shaidan_icon));
                helper.<TextView>getView(R.id.tv_shaidan_title).setText(item.getModel());
                // Every delivery row shows the showroom's own ctname and city rather than a value
                // from the row item.
                helper.<TextView>getView(R.id.tv_shaidan_area).setText(mData.getCtname() + "(" + mData.getCity() + ")");
                helper.<TextView>getView(R.id.tv_shaidan_name).setText(item.getCustomer());
                helper.<TextView>getView(R.id.tv_shaidan_time).setText(item.getTime());

            }
        };
        mGridJn.setAdapter(mGiveCarAdapter);
    }

    private void initData() {
        getDataFromNet();
    }

    private void initListener() {
        // All these views route to onClick, which does nothing until the first load succeeds.
        mAddBtn.setOnClickListener(this);
        mTvOpenbrand.setOnClickListener(this);
        mRlActMore.setOnClickListener(this);
        mRlAddactivity.setOnClickListener(this);
        mRlJnMore.setOnClickListener(this);
        mNoitemLayoutJiaoche.setOnClickListener(this);
        mNoitemLayout.setOnClickListener(this);
        mRlMoreztcars.setOnClickListener(this);
        mIvTellphone.setOnClickListener(this);
        mActiviyItem.setOnClickListener(this);
        mBtnAttention.setOnClickListener(this);
        // The intro, title and banner edit targets only get a listener on the owner's page, so for
        // a visitor these taps do nothing.
        if (!mIsFromSearch) {
            mRlZtinfo.setOnClickListener(this);
            mTvShopName.setOnClickListener(this);
            mIvZtheaderBanner.setOnClickListener(this);
        }
        mBrandGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mBrandData directly; when collapsed the grid shows only the
                // first six entries, so positions still line up with the list.
                ComCarItem item = mBrandData.get(position);
                // The ids passed on are the intent's for a searched showroom and the signed-in
                // user's for one's own.
                if (mIsFromSearch) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_from_exhibition", true);
                    bundle.putString("com_id", mCom_id);
                    bundle.putString("user_id", mUser_id);
                    bundle.putString("brand_id", item.getBrand_id());
                    goToActivity(ExhibitionManageActivity.class, bundle); //从搜索进入也可以跳
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_from_exhibition", true);
                    bundle.putString("com_id", mUserInfoBean.getCid());
                    bundle.putString("user_id", mUserInfoBean.getUid());
                    bundle.putString("brand_id", item.getBrand_id());
                    goToActivity(ExhibitionManageActivity.class, bundle);

                }
            }
        });
        mLvZtcarListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the car detail for the tapped showcase row by its id.
                CarDataEntity carDataEntity = mShowCarData.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", carDataEntity.getId());
                goToActivity(CarDetailActivity.class, bundle);
            }
        });

        mGridJn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the delivery detail for the tapped row by its id.
                GiveCarItem.DataEntity item = mGiveCarData.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                goToActivity(GiveCarDetailActivity.class, bundle);
            }
        });
    }



    private void getDataFromNet() {
        // self_user_id and self_com_id identify the signed-in viewer and are sent whenever logged
        // in. user_id and com_id name the showroom to load. Example: a logged-out user on their
        // own page sends an empty map.
        HashMap<String, String> params = new HashMap<>();
        //配置当前用户的com_id,user_id
        if (mIsLogin) {
            addIDToParams(params, "self_user_id", mUserInfoBean.getUid());
            addIDToParams(params, "self_com_id", mUserInfoBean.getCid());
        }
        //判断是从搜索进入还是从我的展厅进入
        if (mIsFromSearch) {
            addIDToParams(params, "user_id", mUser_id);
            addIDToParams(params, "com_id", mCom_id);
        } else {
            if (mIsLogin) {
                addIDToParams(params, "user_id", mUserInfoBean.getUid());
                addIDToParams(params, "com_id", mUserInfoBean.getCid());
            }
        }
        // Logs the parameter map before sending.
        KLog.d(params);
        // On error the failure is only logged; isComplete stays false, so the page keeps ignoring
        // taps.
        PostUtil.post(UIUtils.getContext(), "http://www.autohall.example/mobile/newapp/my_display", params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                KLog.d(e.toString());
            }

            @Override
            public void onResponse(String response) {
                KLog.d(params);
                // Only status 1 is handled; any other status leaves the page empty and inactive.
                int status = JsonUtils.getStatus(response);
                if (status == 1) {
                    // isComplete is set before parsing, so taps are enabled even if the parse
                    // below throws.
                    isComplete = true;
                    Gson gson = new Gson();
                    ExhibitionBean exhibitionBean = gson.fromJson(response, ExhibitionBean.class);
                    mData = exhibitionBean.getData();
                    insertDataToVew(mData);
                }
            }
        });
    }

    /**
     * Null or empty values become an empty string, so the map never holds null. Example:
     * addIDToParams(p, "com_id", null) stores com_id -> "".
     */
    private void addIDToParams(HashMap<String, String> params, String key, String value) {
        params.put(key, TextUtils.isEmpty(value) ? "" : value);
    }

    private void insertDataToVew(ExhibitionBean.DataEntity data) {
        // Scroll back to the top each time data arrives.
        mClExhibition.scrollTo(0,0);
        mNscExhibition.scrollTo(0,0);
        int atten = data.getAtten();
        // The server's follow flag is stored on the button as its tag; refreshBtnAtten unboxes it
        // into the label and mIsAttention.
        mBtnAttention.setTag(atten);
        refreshBtnAtten();
        mTvDetailComname.setText(data.getUsername() + "(" + data.getCategories() + ")");
        // Shop address and address are joined with no separator, and either missing part becomes
        // an empty string.
        mTvDetailArea.setText("地址:" + (TextUtils.isEmpty(data.getShop_address()) ? "" : data.getShop_address()) + (TextUtils.isEmpty(data.getAddress()) ? "" : data.getAddress()));
        // The showroom contact and phone fall back to the account's username and mobile when
        // unset.
        mTvDetailLinkman.setText("联系人:" + (TextUtils.isEmpty(data.getCom_ctusername()) ? data.getUsername() : data.getCom_ctusername()));
        mTvDetailLinkphone.setText("联系电话:" + (TextUtils.isEmpty(data.getCom_ctphone()) ? data.getUser_mobile() : data.getCom_ctphone()));
        // 设置banner图片
        GlideUtils.into(UIUtils.getContext(), URLUtils.removeDoit2(data.getDisplay_banner()), mIvZtheaderBanner);
        GlideUtils.intoWithCircle(UIUtils.getContext(), URLUtils.removeDoit2(data.getTx_ico()), mIvShopicon);
        String display_title = data.getDisplay_title();
        // The display name prefers ctname and falls back to username. It is used for the default
        // title and for the subtitle line.
        String username = TextUtils.isEmpty(data.getCtname()) ? data.getUsername() : data.getCtname();
        // With no custom title, the shop name label shows the display name plus the showroom
        // suffix.
        if (TextUtils.isEmpty(display_title))
        mTvShopName.setText(username + "的展厅");
        else
        mTvShopName.setText(display_title);
        // An empty count or "-1" shows as 0. Example: "-1" shows 展车 0 and "12" shows 展车 12. The
        // visit count below follows the same rule.
        mTvZtcarnumber.setText("展车 " + (TextUtils.isEmpty(data.getShow_car_num()) || "-1".equals(data.getShow_car_num()) ? 0 : data.getShow_car_num()));
        mTvVistnumber.setText("浏览 " + (TextUtils.isEmpty(data.getClick_num()) || "-1".equals(data.getClick_num()) ? 0 : data.getClick_num()));
        String experience = data.getExperience();
        // Only "-1" is replaced by 0; any other experience value is shown as sent.
        mTvExp.setText("经验 " + ("-1".equals(experience) ? "0" : experience) + "年");
        mTvJiaochenumber.setText("交车 " + data.getJc_count() + "台"); // 显示交车数量
        mTvLeftAddress.setText(username);

        //展厅简介
        mTvZtinfo.setText(TextUtils.isEmpty(data.getDisplay_msg()) ? "暂无简介" : data.getDisplay_msg());

        // 加载品牌
        List<ComCarItem> shop_brand = data.getShop_brand();
        // The separator is made visible whether or not there are brands.
        if (shop_brand != null && shop_brand.size() > 0) {

            // Brands are appended to mBrandData, not swapped in, and then the adapter is notified.
            mBrandData.addAll(shop_brand);
            mBrandAdapter.notifyDataSetChanged();
            mVSeparator1.setVisibility(View.VISIBLE);
        } else {

            mVSeparator1.setVisibility(View.VISIBLE);
        }

        //加载活动
        ActiviBean.DataEntity activity = data.getActivity();
        // With an activity, its title, time and picture fill the item. Without one, the item is
        // hidden, so its click case never runs without data. The add-activity row is hidden either
        // way.
        if (activity != null) {
            mIvActivityTitle.setText(activity.getTitle());
            mIvListTime.setText(activity.getTime());
            GlideUtils.into(UIUtils.getContext(), URLUtils.removeDoit2(activity.getPic()), mIvActivityPic);
            mRlAddactivity.setVisibility(View.GONE);
            mVSeparator2.setVisibility(View.VISIBLE);
        } else {
            mActiviyItem.setVisibility(View.GONE);
            mRlAddactivity.setVisibility(View.GONE);
            mVSeparator2.setVisibility(View.VISIBLE);
        }

        // 展车
        List<CarDataEntity> car_display = data.getCar_display();
        // Showcase cars are appended to the shared list in the same way as brands.
        if (car_display != null && car_display.size() > 0) {

            mShowCarData.addAll(car_display);
            mShowCarAdapter.notifyDataSetChanged();
            mVSeparator3.setVisibility(View.VISIBLE);
        } else {

            mVSeparator3.setVisibility(View.VISIBLE);
        }

        // 交车
        List<GiveCarItem.DataEntity> jn_display = data.getJn_display();
        // Delivery rows replace the empty-state layout when present. When the list is empty, the
        // grid is hidden and the empty-state layout shows, except for a hall opened from search.
        if (jn_display != null && jn_display.size()> 0) {
            // Delivery rows show the grid and hide the empty-state layout.
            mNoitemLayoutJiaoche.setVisibility(View.GONE);
            mGridJn.setVisibility(View.VISIBLE);
            mGiveCarData.addAll(jn_display);
            mGiveCarAdapter.notifyDataSetChanged();

            mVSeparator4.setVisibility(View.VISIBLE);
        } else {

            mVSeparator4.setVisibility(View.VISIBLE);
            mGridJn.setVisibility(View.GONE);
            mNoitemLayoutJiaoche.setVisibility(View.VISIBLE);
            // The empty-state layout is an add-delivery shortcut, so it is hidden again on a
            // showroom opened from search.
            if (mIsFromSearch) {
                mNoitemLayoutJiaoche.setVisibility(View.GONE); //不是自己的展厅时隐藏
            }
        }

    }

    /**
     * 适配关注按钮状态
     */
    private void refreshBtnAtten() {
        // The tag must already be an Integer set by insertDataToVew or attention, since the cast
        // unboxes it. 0 gives the follow label; any other value gives the unfollow label.
        int atten = (int) mBtnAttention.getTag();
        KLog.d(atten);
        if (atten == 0) {
            mBtnAttention.setText(getString(R.string.string_attention));
            mIsAttention = false;
        } else {
            mBtnAttention.setText(getString(R.string.string_cancel_attention));
            mIsAttention = true;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sharemenu, menu);
        return true;
    }

    /**
     * 关于分享的监听
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Sharing does nothing until data has loaded. The method returns true for every item.
        if (item.getItemId() == R.id.sharebtn && mData != null) {
            String url;
            if (mIsFromSearch) { //从搜索进入
                // A non-empty user id other than "0" gives the personal link by user id; otherwise
                // the company link by com id. Example: user id "0" and com id "57" give a path
                // ending com_id/57.
                if (!TextUtils.isEmpty(mUser_id) && !"0".equals(mUser_id)) {
                    url = "http://www.autohall.example/mydisplay/mydisplay/user_id/" + mUser_id;
                } else {
                    url = "http://www.autohall.example/mydisplay/mydisplay/com_id/" + mCom_id;
                }
            } else { //从自己的展厅进入
                String uid = mUserInfoBean.getUid();
                if (!TextUtils.isEmpty(uid) && !"0".equals(uid)) { //个人
                    url = "http://www.autohall.example/mydisplay/mydisplay/user_id/" + uid;
                } else { //公司
                    url = "http://www.autohall.example/mydisplay/mydisplay/com_id/" + mUserInfoBean.getCid();
                }
            }
            String display_title = mData.getDisplay_title();
            String username = TextUtils.isEmpty(mData.getCtname()) ? mData.getUsername() : mData.getCtname();
            // Title and content follow the same fallbacks as the page. The icon is an empty string
            // when there is no avatar, and the placeholder drawable is passed along.
            String title = TextUtils.isEmpty(display_title)? username + "的展厅": display_title;
            String content =  TextUtils.isEmpty(mData.getDisplay_msg()) ? "暂无详情" : mData.getDisplay_msg();
            KLog.d(title + content + url);
            ShareUtils.share(this, title, content, url, TextUtils.isEmpty(mData.getTx_ico()) ? "" : URLUtils.removeDoit2(mData.getTx_ico()), R.drawable.usericon_placehoder);
        }
        return true;
    }

    /**
     * Every tap is ignored until isComplete is true, which also guarantees mData is set for the
     * cases that read it.
     */
    @Override
    public void onClick(View v) {
        if (isComplete) {
            switch (v.getId()) {
                case R.id.add_btn:
                    // A visitor's add button copies the viewed showroom into their own; the
                    // owner's opens the edit screen with no extras.
                    if (mIsFromSearch) {
                        oneCopyToMy(); //复制别人的
                    } else {
                        goToActivity(AddOrEditExhibitionActivity.class,null);
                    }
                    break;
                case R.id.btn_attention:
                    attention();
                    break;
                case R.id.rl_ztinfo:
                    showmlutline();
                    break;
                case R.id.iv_ztheader_banner:
                    // The action sheet is created once with a limit of one image; its listener is
                    // set again on every show.
                    if (sheet == null) {
                        sheet = new ImagePickerActionSheet(this, false);
                        sheet.setMAX_SELECTED_NUMBER(1);
                        sheet.setAnimationStyle(R.style.anim_popup_dir);
                    }
                    sheet.showinView(mToolbar);
                    sheet.setOnItemButtonClickListener(this);
                    break;
                case R.id.tv_openbrand: // 展开品牌
                    brandToggle();
                    break;
                case R.id.tv_shop_name:
                    // Type 1 edits the showroom title through the single-line popup.
                    showsilneline(1);
                    break;
                case R.id.rl_act_more:
                    //跳转到更多活动
                    if (mIsFromSearch) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isactivi", true);
                        bundle.putString("com_id", mCom_id);
                        bundle.putString("user_id", mUser_id);
                        goToActivity(OtherActiviOrGiveCarActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isactivi", true);
                        bundle.putString("com_id", mUserInfoBean.getCid());
                        bundle.putString("user_id", mUserInfoBean.getUid());
                        goToActivity(OtherActiviOrGiveCarActivity.class, bundle);
                    }
                    break;
                case R.id.activiy_item:
                    Bundle bundlei = new Bundle();
                    // The activity item is hidden when there is no activity, so getActivity is
                    // non-null whenever this case runs.
                    bundlei.putString("id", mData.getActivity().getId());
                    goToActivity(ActiviDetailActivity.class, bundlei);
                    break;
                case R.id.rl_jn_more:
                    //跳转到更多交车
                    if (mIsFromSearch) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isactivi", false);
                        bundle.putString("com_id", mCom_id);
                        bundle.putString("user_id", mUser_id);
                        goToActivity(OtherActiviOrGiveCarActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isactivi", false);
                        bundle.putString("com_id", mUserInfoBean.getCid());
                        bundle.putString("user_id", mUserInfoBean.getUid());
                        goToActivity(OtherActiviOrGiveCarActivity.class, bundle);
                    }
                    break;
                case R.id.noitem_layout_jiaoche: //去添加匠能
                    // The empty delivery layout opens AddGiveCarActivity with isjn true, and the
                    // empty showcase layout below opens it with isjn false.
                    Bundle bundles1 = new Bundle();
                    bundles1.putBoolean("isjn",true);
                    goToActivity(AddGiveCarActivity.class,bundles1);
                    break;
                case R.id.iv_tellphone:
                    // The dial dialog is built lazily from mData.
                    showDialogForPhone();
                    break;
                case R.id.noitem_layout: //添加展车
                    Bundle bundles = new Bundle();
                    bundles.putBoolean("isjn",false);
                    goToActivity(AddGiveCarActivity.class,bundles);

                    break;
                case R.id.rl_moreztcars: // 跳转到展车
                    if (mIsFromSearch) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_from_exhibition", true);
                        bundle.putString("com_id", mCom_id);
                        bundle.putString("user_id", mUser_id);
                        goToActivity(ExhibitionManageActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_from_exhibition", true);
                        bundle.putString("com_id", mUserInfoBean.getCid());
                        bundle.putString("user_id", mUserInfoBean.getUid());
                        goToActivity(ExhibitionManageActivity.class, bundle);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 一键复制
     */

    private void oneCopyToMy() {
        // Sends the viewer's ids, with self_pid defaulting to "0", and the source showroom ids
        // when opened from search. The progress dialog opens first and every outcome dismisses it.
        HashMap<String, String> params = new HashMap<>();
        showProgress("正在复制...");
        addIDToParams(params, "self_user_id", mUserInfoBean.getUid());
        addIDToParams(params, "self_com_id", mUserInfoBean.getCid());
        addIDToParams(params, "self_pid", TextUtils.isEmpty(mUserInfoBean.getPid()) ? "0" : mUserInfoBean.getPid());
        if (mIsFromSearch) {
            addIDToParams(params, "user_id", mUser_id);
            addIDToParams(params, "com_id", mCom_id);
        }
        PostUtil.post(UIUtils.getContext(), "http://www.autohall.example/mobile/newapp/onecopy", params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                KLog.d(e.toString());
                showToast(getString(R.string.string_net_error));
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                KLog.d(params);
                KLog.d(response);
                // The returned status is not used; the server's info text is toasted on both
                // success and failure.
                JsonUtils.getStatus(response);
                String info = JsonUtils.getInfo(response);
                showToast(info);
            }
        });
    }

    /**
     * 关注
     */

    private void attention() {
        // The follow type is 0 for a personal showroom (user id non-empty and not "0") and 1 for a
        // company. The endpoint is unfollow when mIsAttention is true and follow otherwise.
        HashMap<String, String> params = new HashMap<>();
        showProgress(mIsAttention ? "正在取消" : "正在关注");
        addIDToParams(params, "self_user_id", mUserInfoBean.getUid());
        addIDToParams(params, "self_com_id", mUserInfoBean.getCid());
        if (mIsFromSearch) {
            addIDToParams(params, "user_id", mUser_id);
            addIDToParams(params, "com_id", mCom_id);
        }
        if (!TextUtils.isEmpty(mUser_id) && !"0".equals(mUser_id)) { //个人
            params.put("type", "0");
        } else { //公司
            params.put("type", "1");
        }
        String url = mIsAttention ? "http://www.autohall.example/mobile/newapp/cancel_attenionshop" : "http://www.autohall.example/mobile/newapp/attenionshop";
        PostUtil.post(UIUtils.getContext(), url, params, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                KLog.d(e.toString());
                showToast(getString(R.string.string_net_error));
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response) {

                KLog.d(params);
                KLog.d(response);
                dialog.dismiss();
                int status = JsonUtils.getStatus(response);
                if (status == 1) {
                    // On success the tag flips. Example: following (1) becomes 0, so
                    // refreshBtnAtten shows the follow label and clears mIsAttention. An
                    // update_record event then goes to EventBus subscribers.
                    mBtnAttention.setTag(mIsAttention ? 0 : 1);
                    refreshBtnAtten();
                    EventBus.getDefault().post(new Event("update_record"));
                }
                // The info text is shown whatever the status.
                String info = JsonUtils.getInfo(response);
                showToast(info);
            }
        });
    }

    /**
     * 切换品牌展开状态
     */
    private void brandToggle() {
        // Flips the expanded state and the toggle label. The adapter's getCount reads the flag, so
        // notifying the adapter redraws the grid at the new size.
        mIsOpenBrand = !mIsOpenBrand;
        if (mIsOpenBrand) {
            mTvOpenbrand.setText("关闭");
        } else {
            mTvOpenbrand.setText("展开");

        }
        mBrandAdapter.setOpen(mIsOpenBrand);
        mBrandAdapter.notifyDataSetChanged();
    }

    private void showDialogForPhone() {
        // The dialog is built on the first tap and reused, so it keeps the number read then.
        if (mDialog == null) {
            initMobleDialog();
        }
        mDialog.show();
    }

    public void showProgress(String title) {
        // One dialog is reused with a new message each time. Outside taps do not close it; only
        // the request callbacks dismiss it.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setMessage(title);
        dialog.show();
    }

    private void initMobleDialog() {
        // Uses the showroom contact phone when set, otherwise the account mobile.
        String user_mobile = TextUtils.isEmpty(mData.getCom_ctphone()) ? mData.getUser_mobile() : mData.getCom_ctphone();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确认拨打" + user_mobile + "吗?");
        final String phoneNumber = user_mobile;
        builder.setPositiveButton(getString(R.string.string_confirm), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call by itself.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                        + phoneNumber));
                // Starts the dialer in a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog.
                mDialog.dismiss();
            }
        });
        mDialog = builder.create();
    }

    private void showmlutline() {
        // A new popup is built on each tap, limited to 150 characters and prefilled with the
        // current intro when there is one. Saving passes the text to editdata as type 0.
        meditpop = new MultlineEditPopupWindow(this);
        meditpop.setMaxsize(150);
        if (!TextUtils.isEmpty(mData.getDisplay_msg())) {
            meditpop.setCurrttext(mData.getDisplay_msg());
        }
        meditpop.setOnMulineEidtButtonClickListener(new MultlineEditPopupWindow.OnMulineEidtButtonClickListener() {
            @Override
            public void OnCancelClick() {

            }

            @Override
            public void OnSaveClick(String edtext) {
                editdata(0, edtext);
            }
        });
        meditpop.showinView(mToolbar);

    }

    private void showsilneline(final int type) {
        // The single-line popup is created once and reused. Type 0 gets the intro hint and any
        // other type the title hint.
        if (editpop == null)
            editpop = new SinleLineEidtPopupWindow(this);
        editpop.setHit(type == 0 ? "请填写展厅简介" : "请填写展厅名字");
        if (type == 2) {
            // Type 2 prefills the experience unless it is "-1" and switches the input type to 2;
            // type 1 prefills the title with input type 1.
            if (!mData.getExperience().equals("-1")) {
                editpop.setCurrttext(mData.getExperience());
                editpop.setInputtype(2);
            }
        }
        if (type == 1) {
            editpop.setCurrttext(mData.getDisplay_title());
            editpop.setInputtype(1);
        }
        editpop.setOnMuliineEidtButtonClickListener(new SinleLineEidtPopupWindow.OnMuliineEidtButtonClickListener() {
            @Override
            public void OnCancelClick() {

            }

            @Override
            public void OnSaveClick(String edtext) {
                // Saving forwards the type given to this call, so the same popup serves title and
                // experience edits.
                editdata(type, edtext);
            }
        });
        editpop.showinView(mToolbar);
    }


    /**
     * Applies an edit to the in-memory data, its view and the server. The type codes match
     * showsilneline and showmlutline.
     */
    private void editdata(int type, String edtext) {
        //获得文字更新
        switch (type) {
            // Each case updates mData and the label before sending, so the page shows the new text
            // even when the request then fails.
            case 0:
                mData.setDisplay_msg(edtext);
                mTvZtinfo.setText(edtext);
                updateSetting("msg", "display_msg", edtext);
                break;
            case 1:
                mTvShopName.setText(edtext);
                mData.setDisplay_title(edtext);
                updateSetting("title", "display_title", edtext);
                break;
            case 2:
                // Example: saving "5" shows 经验:5年. The label now uses a colon, while the loaded
                // label uses a space.
                mTvExp.setText("经验:" + edtext + "年");
                mData.setExperience(edtext);
                updateSetting("experience", "experience", edtext);
                break;
        }
    }

    /**
     * Sends one showroom setting the way MyShopSettingActivity does: type plus data = {key: value}.
     */
    private void updateSetting(String type, String key, String value) {
        // The owner's ids from mUserInfoBean identify the showroom, so this needs a signed-in
        // user. The result is only reported by toast, and mData is not rolled back on failure.
        HashMap<String, String> params = new HashMap<>();
        params.put("com_id", mUserInfoBean.getCid());
        params.put("user_id", mUserInfoBean.getUid());
        params.put("parent_id", mUserInfoBean.getPid());
        params.put("type", type);
        HashMap<String, String> data = new HashMap<>();
        data.put(key, value);
        // Example: updateSetting("title", "display_title", "X") posts type=title and
        // data={"display_title":"X"} as a JSON string.
        params.put("data", new Gson().toJson(data));
        PostUtil.post(UIUtils.getContext(), "http://www.autohall.example/mobile/newapp/updatesetting", params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                showToast(getString(R.string.string_net_error));
            }

            @Override
            public void onResponse(String response) {
                showToast(JsonUtils.getInfo(response));
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context for the Calligraphy library so its font settings apply to this
        // activity's views.
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }

    /**
     * 页面跳转，default
     *
     * @param clazz  class to be jumped
     * @param bundle data
     */
    public void goToActivity(Class clazz, Bundle bundle) {
        // A null bundle starts the screen with no extras.
        Intent intent = new Intent(this, clazz);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }


    public void initFile() {
        // The camera file is only set up when external storage is present; otherwise tempFile
        // keeps its previous value and openCamera may return without doing anything.
        if (FileUtils.existSDCard()) {
            String path = Environment.getExternalStorageDirectory() + File.separator + "CARTOWN" + File.separator;
            FileUtils.createDirs(path);
            // The name uses whole seconds since the epoch, so two calls within the same second
            // produce the same file name.
            fileName = path + System.currentTimeMillis() / 1000 + "pic.jpg";
            tempFile = new File(fileName);
        }
    }

    public void initCorpFile() {
        // Same pattern as initFile, in a CROP subfolder. Without external storage, croptempFile
        // keeps its previous value.
        if (FileUtils.existSDCard()) {
            String path = Environment.getExternalStorageDirectory() + File.separator + "CARTOWN" + File.separator;
            FileUtils.createDirs(path);
            String corppaht = path + File.separator + "CROP" + File.separator;
            FileUtils.createDirs(corppaht);
            corpfileName = corppaht + System.currentTimeMillis() / 1000 + "pic.jpg";
            croptempFile = new File(corpfileName);
        }
    }

    public void showToast(String text) {
        if (mToast == null)
            mToast = new TipsToast(this);
        mToast.setText(text);
        mToast.show();
    }

    public static void cropImageUri(Activity activity, Uri orgUri, Uri desUri, int width, int length, int requestCode) {
        // System crop intent, fixed at a 3:1 aspect with the given output size. It writes the
        // result to desUri, and return-data false means the image comes back through that file,
        // not through the intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(orgUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", length);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        activity.startActivityForResult(intent, requestCode);
    }

    public void openCamera(int id) {
        // Without a camera file there is nowhere to write the photo, so no camera is started.
        if (tempFile == null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera save the full photo to tempFile, which onActivityResult
        // then crops.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        startActivityForResult(intent, id);
    }

    @Override
    public void OnItemButtonClick(int buttonIndex, int viewId) {
        // Button 1 takes a photo for request 1001. Button 2 opens the picker for one image under
        // request 2, passing the sheet's tag as the result id.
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
        // Index 4 delivers chosen paths; the first one is cropped straight away as the banner.
        if (buttonIndex == 4) {
            Uri uri = Uri.fromFile(new File(imgsList.get(0)));
            initCorpFile();
            desuri = Uri.fromFile(croptempFile);
            cropImageUri(this, uri, desuri, 640, 240, REQUEST_CROP_BANNER);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three flows end here. Camera and picker results are sent to the crop, and the crop
        // result is read as JPEG bytes by Glide, prefixed as a data URI in Base64 and uploaded.
        if (requestCode == REQUEST_CROP_BANNER && resultCode == Activity.RESULT_OK) {
            Glide.with(this).load(desuri).asBitmap().toBytes().centerCrop().into(new SimpleTarget<byte[]>() {
                @Override
                public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {
                    String base64string = "data:image/jpeg;base64," + Base64.encodeToString(resource, Base64.DEFAULT);
                    UploadBanner(base64string);
                }
            });
        }
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            Uri uri = Uri.fromFile(tempFile);
            initCorpFile();
            desuri = Uri.fromFile(croptempFile);
            cropImageUri(this, uri, desuri, 640, 240, REQUEST_CROP_BANNER);
        }
        // The picker reports success with result code 1 rather than RESULT_OK, and returns the
        // chosen paths under checkedimgs; the first one is used.
        if (requestCode == 2 && resultCode == 1) {
            ArrayList<String> checkedimgs = data.getStringArrayListExtra("checkedimgs");
            String imgurl = checkedimgs.get(0);
            Uri uri = Uri.fromFile(new File(imgurl));
            initCorpFile();
            desuri = Uri.fromFile(croptempFile);
            cropImageUri(this, uri, desuri, 640, 240, REQUEST_CROP_BANNER);
        }
    }

    private void UploadBanner(String base64string) {
        // The cropped file is shown locally at once while the Base64 copy is sent as the banner
        // setting.
        Glide.with(this).load(desuri).placeholder(R.drawable.userbgimg).into(mIvZtheaderBanner);
        updateSetting("banner", "display_banner", base64string);
    }


    /**
     * Brand grid adapter that shows at most six brands until opened, through its isOpen flag.
     */
    static class BrandAdapter extends CommonAdapter<ComCarItem> {
        private boolean isOpen = false;

        public BrandAdapter(Context context, List<ComCarItem> mDatas, int itemLayoutId) {
            super(context, mDatas, itemLayoutId);
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        /**
         * 未展开时最多显示6个
         *
         * @return
         */
        @Override
        public int getCount() {
            // Example: with 10 brands it reports 6 when closed and 10 when open; with 4 brands it
            // reports 4 either way.
            int maxCount = 6;
            if (isOpen) {
                maxCount = super.getCount();
            } else {
                if (mDatas.size() <= 6) {
                    maxCount = super.getCount();
                }
            }
            return maxCount;
        }

        @Override
        public void convert(ViewHolder helper, ComCarItem item, int position) {
            // Each cell hides its separator and shows the brand name and center-cropped logo.
            TextView tvName = helper.getView(R.id.tv_history_brand_name);
            ImageView ivLogo = helper.getView(R.id.iv_history_brand_logo);
            View vSeparator = helper.getView(R.id.v_separator);
            vSeparator.setVisibility(View.GONE);
            tvName.setText(item.getBrand_name());
            Glide.with(mContext).load(URLUtils.removeDoit2(item.getBrand_logo())).centerCrop().into(ivLogo);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any toast still on screen so it does not outlive the page.
        super.onDestroy();
        if (mToast != null) {
            mToast.cancel();
        }

    }
}
