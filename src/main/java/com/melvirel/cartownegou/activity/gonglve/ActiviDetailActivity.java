/*
 * Shows the details of one activity, either as a preview built from intent extras or loaded from
 * the server by ID. onCreate runs four steps in order: read intent flags and preview data, inflate
 * and set visibility by those flags, build the list adapter and then fill the page, and register
 * click handlers. A server response is parsed with Gson. Its first data entry fills the header and
 * contact bar, and its content items with tag 1 are dropped before they reach the list. mData is
 * the adapter's backing list. mDataEntity, null until a successful load, feeds the edit, showroom
 * and share clicks.
 */
package com.melvirel.cartownegou.activity.gonglve;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.carmarket.CarDetailActivity;
import com.melvirel.cartownegou.activity.my.AddGiveCarActivity;
import com.melvirel.cartownegou.activity.my.MyExhibitionActivity;
import com.melvirel.cartownegou.adapter.CommonAdapter;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.ActiviBean;
import com.melvirel.cartownegou.bean.Content;
import com.melvirel.cartownegou.bean.GiveCarItem;
import com.melvirel.cartownegou.bean.UserInfo;
import com.melvirel.cartownegou.bean.UserInfoBean;
import com.melvirel.cartownegou.holder.ViewHolder;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.DateUtils;
import com.melvirel.cartownegou.utils.GlideUtils;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.ShareUtils;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.utils.URLUtils;
import com.melvirel.cartownegou.utils.UserUtils;
import com.melvirel.cartownegou.view.MyListView;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActiviDetailActivity extends BaseActivity {

    @InjectView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;
    @InjectView(R.id.tv_detail_title)
    TextView mTvDetailTitle;
    @InjectView(R.id.tv_detail_time)
    TextView mTvDetailTime;
    @InjectView(R.id.tv_detail_msg)
    TextView mTvDetailMsg;
    @InjectView(R.id.lv_activi_detail)
    MyListView mLvActiviDetail;
    @InjectView(R.id.tv_detail_comname)
    TextView mTvDetailComname;
    @InjectView(R.id.tv_detail_area)
    TextView mTvDetailArea;
    @InjectView(R.id.tv_detail_linkman)
    TextView mTvDetailLinkman;
    @InjectView(R.id.tv_detail_linkphone)
    TextView mTvDetailLinkphone;
    @InjectView(R.id.ll_cardetail_bottom_container)
    LinearLayout mLlCardetailBottomContainer;
    @InjectView(R.id.sv)
    ScrollView mSv;
    @InjectView(R.id.progressBar)
    ProgressBar mProgressBar;
    @InjectView(R.id.reloadbtn)
    Button mReloadbtn;
    @InjectView(R.id.loadingview)
    RelativeLayout mLoadingview;
    @InjectView(R.id.bottom_layout)
    RelativeLayout mBottomLayout;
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
    @InjectView(R.id.iv_detail_icon)
    ImageView mIvDetailIcon;
    @InjectView(R.id.tv_detail_username)
    TextView mTvDetailUsername;
    @InjectView(R.id.tv_experiense)
    TextView mTvExperiense;
    @InjectView(R.id.tv_count)
    TextView mTvCount;
    @InjectView(R.id.tv_into_exhibition)
    TextView mTvIntoExhibition;
    @InjectView(R.id.iv_right_arrow)
    ImageView mIvRightArrow;
    @InjectView(R.id.rl_carmarket_into_store)
    RelativeLayout mRlCarmarketIntoStore;
    /**
     * Adapter over mData. It is created in initData, which must happen before insertDataToView
     * calls notifyDataSetChanged on it.
     */
    private CommonAdapter<Content> mAdapter;
    /**
     * When true, the bottom bar shows a single edit button and the share button is hidden.
     */
    private boolean mIsFromModification;
    /**
     * The four keys below name boolean intent extras read in init.
     */
    public static final String FROM_MODIFICATION = "from_modification";
    public static final String FROM_ADD_ACTIVITY = "from_add_activity";
    public static final String FROM_SUCCESS = "from_success";
    public static final String FROM_DOWN = "from_down";

    /**
     * Keys of the extras that carry preview data when FROM_ADD_ACTIVITY is true.
     */
    public static final String ACTIVITY_TITLE = "activity_title";
    public static final String ACTIVITY_INTRODUCE = "activity_introduce";
    public static final String ACTIVITY_CONTENTS = "activity_contents";
    public static final String ACTIVITY_COVER_ITEM = "activity_cover_item";
    public static final String ACTIVITY_DATA_ENTITY = "activity_data_entity";
    /**
     * init reads the ID extra with the literal "id", which equals this constant.
     */
    public static final String ID = "id";
    private boolean mIsFromAddActivi;
    private String mAcitiviTitle;
    private String mActiviIntroduce;

    /**
     * Rows of the content list, shared by reference with mAdapter. Preview data is added in init
     * and server data is appended in insertDataToView.
     */
    private List<Content> mData = new ArrayList<>();
    /**
     * The "" default is replaced by the intent extra in init, which is null when the extra is
     * absent. It is sent as the "id" request parameter.
     */
    private String mId = "";
    private ActiviBean mActiviBean;
    private GiveCarItem.DataEntity mDataEntity;
    /**
     * Logged-in user's profile. It supplies the request's user_id and com_id and the contact bar
     * in preview mode.
     */
    private UserInfoBean mUserInfoBean;
    private boolean mIsFromSuccess;
    /**
     * Only read from the intent when coming from modification or success, otherwise false. It adds
     * the user parameters to the request.
     */
    private boolean mIsDown;

    /**
     * The order matters: the flags from init drive initView's visibility, and initView must inject
     * the list view before initData attaches the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initView();
        initData();
        initListener();
    }

    private void init() {
        mUserInfoBean = MyApplication.getUserInfoBean();
        //获取从其他界面传来的ID
        mId = getIntent().getStringExtra("id");
        //获取是否是从修改界面跳转来的
        mIsFromModification = getIntent().getBooleanExtra(FROM_MODIFICATION, false);
        //获取是否是从添加界面跳转来的
        mIsFromAddActivi = getIntent().getBooleanExtra(FROM_ADD_ACTIVITY, false);
        //获取是否是从成功投稿界面跳转过来的
        mIsFromSuccess = getIntent().getBooleanExtra(FROM_SUCCESS, false);
        // Outside these two entry paths, mIsDown keeps its default of false.
        if (mIsFromModification || mIsFromSuccess) {
            mIsDown = getIntent().getBooleanExtra(FROM_DOWN, false);
        }
        // Preview data is read only for the add path. Otherwise mData stays empty until the server
        // response arrives.
        if (mIsFromAddActivi) {
            //获取从其他界面传来的标题
            mAcitiviTitle = getIntent().getStringExtra(ACTIVITY_TITLE);
            //获取从其他界面传来的介绍信息
            mActiviIntroduce = getIntent().getStringExtra(ACTIVITY_INTRODUCE);
            //从其他界面获取 传来的 封面数据
            Content coverItem = getIntent().getParcelableExtra(ACTIVITY_COVER_ITEM);
            //获取从其他界面传来的内容数据
            ArrayList<Content> contents = getIntent().getParcelableArrayListExtra(ACTIVITY_CONTENTS);
            //先清空集合
            mData.clear();
            // The cover goes in first so it is row 0. For example, a cover plus 3 contents gives 4
            // rows, with the cover on top.
            if (coverItem != null) {
                //先添加封面数据
                mData.add(coverItem);
            }
            //添加预览的  集合数据
            if (contents != null) {
                // A missing contents extra leaves only the cover, or nothing.
                mData.addAll(contents);
            }
        }

    }

    /**
     * Sets the layout, binds views and sets initial visibility from the entry flags.
     */
    private void initView() {
        // The layout must be inflated before ButterKnife.inject, because the injector requires
        // every view ID to be present.
        setContentView(R.layout.activity_actividetail);
        //使用ButterKnife注解库
        ButterKnife.inject(this);

        // mTitleText, mRightbtn and mMessageimg are BaseActivity fields used after this call.
        setupTitleBtn();

        mTitleText.setText("活动详情");
        //显示分享按钮
        mRightbtn.setVisibility(View.VISIBLE);
        //滚动到顶端
        mSv.smoothScrollTo(0, 0);
        // The preview title replaces the one set above, and the message icon appears only outside
        // preview.
        if (mIsFromAddActivi) {
            //如果是从添加界面跳转来的,则需要显示预览
            mTitleText.setText("活动预览");
        } else {
            //否则显示消息图标
            mMessageimg.setVisibility(View.VISIBLE);
        }
        //隐藏修改和批量删除
        mBottomLayoutModi.setVisibility(View.GONE);
        // Both are reset here so the branches below start from the same state.
        mIvRightArrow.setVisibility(View.GONE);
        mTvIntoExhibition.setVisibility(View.VISIBLE);
        // Edit mode: of the bottom buttons only the refresh button stays, relabelled as edit, and
        // share is hidden and disabled.
        if (mIsFromModification) {
            //从修改界面跳转来的,显示修改按钮,隐藏分享按钮
            mBottomLayoutModi.setVisibility(View.VISIBLE);
            mBtnBottombarAllchecked.setVisibility(View.GONE);
            mBtnBottombarRefresh.setEnabled(true);
            mBtnBottombarDelete.setVisibility(View.GONE);
            mRightbtn.setVisibility(View.INVISIBLE);
            mRightbtn.setEnabled(false);
            //刷新按钮变为修改按钮
            mBtnBottombarRefresh.setText(getString(R.string.string_modification));
        } else {
            mRightbtn.setVisibility(View.VISIBLE);
            mBottomLayoutModi.setVisibility(View.GONE);
        }

        // This runs last and overrides the else branch. Coming from success without modification,
        // for example, share is first made visible and then hidden and disabled here.
        if (mIsFromSuccess || mIsFromAddActivi) {
            mRightbtn.setEnabled(false);
            mRightbtn.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds the row adapter, then fills the page from preview data or the network.
     */
    private void initData() {
        // Each row of item_detail_content shows an optional link icon, text and picture for one
        // Content.
        mAdapter = new CommonAdapter<Content>(UIUtils.getContext(), mData, R.layout.item_detail_content) {
            @Override
            public void convert(ViewHolder helper, final Content item, int position) {
                ImageView ivLianjie = helper.getView(R.id.iv_detail_lianjie);
                ImageView ivPic = helper.getView(R.id.iv_detail_pic);
                TextView tvMsg = helper.getView(R.id.tv_detail_msg);
                // An item counts as linked only when its ID is non-empty and not "0". The same
                // test gates the picture click below.
                if (!"0".equals(item.getId()) && !TextUtils.isEmpty(item.getId())) {
                    ivLianjie.setVisibility(View.VISIBLE);
                } else {
                    ivLianjie.setVisibility(View.GONE);
                }

                // Rows without text collapse their text view.
                if (!TextUtils.isEmpty(item.getMsg())) {
                    tvMsg.setText(item.getMsg());
                    tvMsg.setVisibility(View.VISIBLE);
                } else {
                    tvMsg.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(item.getPic())) {
                    // A picture path starting with "." goes through URLUtils.removeDoit2 as a
                    // server path. Any other path is loaded as a local file.
                    if (item.getPic().startsWith(".")) {
                        GlideUtils.into(UIUtils.getContext(), URLUtils.removeDoit2(item.getPic()),ivPic);
                    } else {
                        GlideUtils.into(UIUtils.getContext(), new File(item.getPic()), ivPic);
                    }
                } else {
                    // An empty picture shows the temporary drawable instead.
                    Glide.with(UIUtils.getContext()).load(R.drawable.temporary).centerCrop().into(ivPic);
                }
                //监听单个图片点击
                ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only linked items open CarDetailActivity, passing the item's ID under
                        // "id". Unlinked pictures ignore taps.
                        if (!"0".equals(item.getId()) && !TextUtils.isEmpty(item.getId())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", item.getId());
                            goToActivity(CarDetailActivity.class, bundle);
                        }
                    }
                });
            }
        };
        //关联数据源
        mLvActiviDetail.setAdapter(mAdapter);

        // Preview needs no request because mData was already filled in init.
        if (mIsFromAddActivi) {
            //如果是从添加界面跳转来的,直接刷新界面
            refreshData();
        } else {
            //否则从网络上获取数据
            getDataFromNet();
        }

    }

    /**
     * The activity itself is the listener for all four views, and onClick tells them apart by
     * identity.
     */
    private void initListener() {
        //设置重新加载按钮监听
        mReloadbtn.setOnClickListener(this);
        //设置修改按钮监听
        mBtnBottombarRefresh.setOnClickListener(this);
        //设置进入展厅布局按钮
        mRlCarmarketIntoStore.setOnClickListener(this);
        mRightbtn.setOnClickListener(this);
    }

    /**
     * 从添加界面进入时,隐藏加载界面,用传来的数据填充界面
     */
    private void refreshData() {
        // The loading overlay is hidden here because no request runs. The date is today formatted
        // as yyyy-MM-dd, not a server time.
        mLoadingview.setVisibility(View.GONE);
        mTvDetailTitle.setText(mAcitiviTitle);
        mTvDetailTime.setText(DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));
        mTvDetailMsg.setText(mActiviIntroduce);
        //填充用户本身的信息
        insertMyInfo();
    }

    /**
     * 方法作用:从服务器上获取活动详情数据
     */

    private void getDataFromNet() {
        //键值对
        final HashMap<String, String> params = new HashMap<String, String>();
        // The progress bar shows and reload hides while a request is in flight. Both flip back in
        // onError.
        mProgressBar.setVisibility(View.VISIBLE);
        mReloadbtn.setVisibility(View.GONE);


        //添加参数
        params.put("id", mId);

        // The user and company IDs, with type "1", are sent only when mIsDown is set on the
        // modification or success paths.
        if ((mIsFromModification || mIsFromSuccess) && mIsDown) {
            params.put("user_id", mUserInfoBean.getUid());
            params.put("com_id", mUserInfoBean.getCid());
            params.put("type", "1");
        }

        //发起请求获取数据
        PostUtil.post(UIUtils.getContext(), "http://www.autotrade.example/mobile/ajaxy/activityList", params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // The loading overlay stays up, so the reload button is the only way forward after
                // an error.
                KLog.d(e.toString());
                //进度条隐藏,重新加载按钮显示
                mProgressBar.setVisibility(View.GONE);
                mReloadbtn.setVisibility(View.VISIBLE);

            }

            @Override
            public void onResponse(String response) {
                KLog.d(params);
                KLog.d(response);
                // The overlay is hidden on any response, so a failed status leaves a blank page.
                mLoadingview.setVisibility(View.GONE);
                //STEP 1 : 获取 状态码
                int status = JsonUtils.getStatus(response);
                // Only status 1 is parsed. Any other status shows the server's info message
                // through showToastOnDebug.
                if (status == 1) {
                    //解析并显示数据
                    //STEP 2: 使用替换方式,解决content是"" ,而不能解析
                    response = response.replaceFirst("\"content\":\"\"", "\"content\": []");
                    KLog.d(response);
                    //判断是否是从修改界面传来的,如果是就需要让修改按钮显示
                    if (mIsFromModification) {
                        mBottomLayoutModi.setVisibility(View.VISIBLE);
                        mBtnBottombarAllchecked.setVisibility(View.GONE);
                        mBtnBottombarRefresh.setEnabled(true);
                        mBtnBottombarDelete.setVisibility(View.GONE);
                        //刷新按钮变为修改按钮
                        mBtnBottombarRefresh.setText(getString(R.string.string_modification));
                    } else {
                        mBottomLayoutModi.setVisibility(View.GONE);
                    }
                    //STEP 3, 使用Gson解析
                    Gson gson = new Gson();
                    mActiviBean = gson.fromJson(response, ActiviBean.class);
                    //STEP 4 :从activiBean中获取List<GiveCarItem.DataEntity> data数据集合
                    List<GiveCarItem.DataEntity> data = mActiviBean.getData();
                    // Only the first entry is shown. Null or empty data leaves mDataEntity null,
                    // so the share and showroom clicks then do nothing.
                    if (data != null && !data.isEmpty()) {
                        mDataEntity = data.get(0);
                        insertDataToView(mDataEntity);
                    }
                } else {
                    showToastOnDebug(JsonUtils.getInfo(response));
                }
            }
        }, this);
    }

    /**
     * 方法作用: 根据数据填充界面
     */
    private void insertDataToView(GiveCarItem.DataEntity dataEntity) {
        //显示   头部 的 标题,时间,信息
        mTvDetailTitle.setText(dataEntity.getTitle());
        // Time and text are shown as the server sent them.
        mTvDetailTime.setText(dataEntity.getTime());
        mTvDetailMsg.setText(dataEntity.getMsg());
        List<Content> content = dataEntity.getContent();
        //显示 底部快捷栏 的 信息
        UserInfo userInfo = dataEntity.getUser();
        mTvDetailUsername.setText(userInfo.getDisplay());
        mTvDetailComname.setText(userInfo.getUsername() + "(" + userInfo.getCategories1() + ")");
        // The address is getAdd followed by getAddress when that is non-empty.
        mTvDetailArea.setText("地址:" + userInfo.getAdd() + (TextUtils.isEmpty(userInfo.getAddress()) ? "" : userInfo.getAddress()));
        // The contact name falls back to the username when com_ctusername is empty.
        mTvDetailLinkman.setText("联系人:" + (TextUtils.isEmpty(userInfo.getCom_ctusername()) ? userInfo.getUsername() : userInfo.getCom_ctusername()));
        mTvDetailLinkphone.setText("联系电话:" + userInfo.getUser_mobile());

        // Empty or "-1" experience shows as 0. For example, "-1" gives 行业经验 0年.
        String experience = "0";
        if (!TextUtils.isEmpty(userInfo.getExperience()) && !"-1".equals(userInfo.getExperience())) {
            experience = userInfo.getExperience();
        }
        mTvExperiense.setText("行业经验 " + experience + "年");
        mTvCount.setText("交车 " + userInfo.getCount() + "台");
        GlideUtils.intoWithCircle(UIUtils.getContext(), URLUtils.removeDoit2(dataEntity.getTx_ico()), mIvDetailIcon);

        //遍历content,移除其中的tag的值 为1的 对象
        try {
            // The JSON round trip builds a new list, so removing items does not change the list
            // inside dataEntity. If content is null, the round trip yields null, the loop throws,
            // and the catch below only refreshes.
            Gson gson = new Gson();
            String contentJson = gson.toJson(content);
            //使用Gson的方法来实现实现从JSON转集合
            List<Content> contents = gson
                    .fromJson(contentJson, new TypeToken<List<Content>>() {}.getType());
            //从后面开始遍历
            for (int i = contents.size() - 1; i >= 0; i--) {
                Content contentItem = contents.get(i);
                if (contentItem.getTag() == 1) {
                    contents.remove(i);
                }
            }
            //填充数据源
            mData.addAll(contents);
            //刷新界面
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // The list is still refreshed after a failure, showing whatever mData already holds.
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 方法作用:往快捷栏插入 用户本身信息
     */
    private void insertMyInfo() {
        // Fills the contact bar from the logged-in user's profile, with some fields differing from
        // insertDataToView. The count comes from getGoods_num, categories go through
        // UserUtils.getCategories, and the phone falls back to com_ctphone when the mobile number
        // is empty.
        mTvDetailUsername.setText(mUserInfoBean.getUsername());
        String experience = "0";
        if (!TextUtils.isEmpty(mUserInfoBean.getExperience()) && !"-1".equals(mUserInfoBean.getExperience())) {
            experience = mUserInfoBean.getExperience();
        }
        mTvExperiense.setText("行业经验 " + experience + "年");
        mTvCount.setText("交车 " + mUserInfoBean.getGoods_num() + "台");
        GlideUtils.intoWithCircle(UIUtils.getContext(), URLUtils.removeDoit2(mUserInfoBean.getTx_ico()), mIvDetailIcon);
        String categories = UserUtils.getCategories(mUserInfoBean.getCategories());
        mTvDetailComname.setText(mUserInfoBean.getUsername() + "(" + categories + ")");
        mTvDetailArea.setText("地址:" + (TextUtils.isEmpty(mUserInfoBean.getAddress()) ? "" : mUserInfoBean.getAddress()));
        mTvDetailLinkman.setText("联系人:" + (TextUtils.isEmpty(mUserInfoBean.getCom_ctusername()) ? mUserInfoBean.getUsername() : mUserInfoBean.getCom_ctusername()));
        String linkPhone = TextUtils.isEmpty(mUserInfoBean.getUser_mobile()) ? mUserInfoBean.getCom_ctphone() : mUserInfoBean.getUser_mobile();
        mTvDetailLinkphone.setText("联系电话:" + linkPhone);
    }

    /**
     * The parent handles its own title-bar views first, and the checks below cover only this
     * activity's four views.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mReloadbtn) {
            //设置重新走网络请求
            getDataFromNet();
        } else if (v == mBtnBottombarRefresh) {
            // Opens the editor in modification mode with the loaded entity as a parcelable under
            // "actividata".
            Bundle bundle = new Bundle();
            bundle.putBoolean("isfrommodification", true);
            bundle.putBoolean("isjn", false);
            bundle.putParcelable("actividata", mDataEntity);
            goToActivity(AddGiveCarActivity.class, bundle);
        } else if (v == mRlCarmarketIntoStore) {
            // The showroom opens only for a loaded server activity, never for preview or success
            // entries, and passes the publisher's company and user IDs.
            if (!mIsFromAddActivi && !mIsFromSuccess && mDataEntity != null) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("from_search", true);
                bundle.putString("com_id", mDataEntity.getCom_id());
                bundle.putString("user_id", mDataEntity.getUser_id());
                goToActivity(MyExhibitionActivity.class, bundle);
            }

        } else if (v == mRightbtn) {
            //这是分享
            share();
        }
    }

    /**
     * Does nothing until an entity is loaded. The share link is a fixed web address plus the
     * entity ID, and the image path goes through removeDoit2, with icon_placehoder as the fallback
     * image.
     */
    private void share() {
        if (mDataEntity != null) {
            String title = mDataEntity.getTitle();
            String content = mDataEntity.getMsg();
            String url = "http://www.autotrade.example/activity/act_info/id/" + mDataEntity.getId();
            String imageurl = mDataEntity.getPic();
            ShareUtils.share(ActiviDetailActivity.this, title, content, url, URLUtils.removeDoit2(imageurl), R.drawable.icon_placehoder);
        }
    }
}
