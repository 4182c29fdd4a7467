/*
 * Shows the logged-in user's showroom screen: an avatar and name header, three counters, and a
 * six-item grid of management shortcuts. onCreate runs init, initView, initData and initListener
 * in that order. The header rendering needs the user bean loaded by init, and the listeners need
 * the views bound in initView. The counters come from a POST in getDataFromNet, sent from initData
 * and again on every onResume; a successful reply also overwrites the header name and avatar. Grid
 * taps open other screens, while the three text buttons preview the showroom, copy its link to the
 * clipboard or share it.
 */
package com.melvirel.cartownegou.activity.my;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.adapter.CommonAdapter;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.bean.MyShopBean;
import com.melvirel.cartownegou.bean.UserInfoBean;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.holder.ViewHolder;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.GlideUtils;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.ShareUtils;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.utils.URLUtils;
import com.melvirel.cartownegou.view.MyGridView;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the grid's item listener and, through the onClick override, as the click listener for
 * the three text buttons.
 */
public class MyShopActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    @InjectView(R.id.tv_my_collect)
    TextView mTvMyCollect;
    @InjectView(R.id.ll_my_collect)
    LinearLayout mLlMyCollect;
    @InjectView(R.id.tv_my_browse)
    TextView mTvMyBrowse;
    @InjectView(R.id.ll_my_browse)
    LinearLayout mLlMyBrowse;
    @InjectView(R.id.tv_my_attention)
    TextView mTvMyAttention;
    @InjectView(R.id.ll_my_attention)
    LinearLayout mLlMyAttention;
    @InjectView(R.id.root)
    LinearLayout mRoot;
    @InjectView(R.id.gv_myshop_options)
    MyGridView mGvMyshopOptions;
    /**
     * Backing list for mAdapter; it is filled once in initData and not changed afterwards.
     */
    private List<ComCarItem> mData = new ArrayList<>();
    private CommonAdapter<ComCarItem> mAdapter;
    @InjectView(R.id.iv_header_right_arrow)
    ImageView mIvHeaderRightArrow;
    @InjectView(R.id.tv_myshop_copylink)
    TextView mTvMyshopCopylink;
    @InjectView(R.id.tv_myshop_preview)
    TextView mTvMyshopPreview;
    @InjectView(R.id.tv_myshop_share)
    TextView mTvMyshopShare;
    @InjectView(R.id.iv_my_icon)
    ImageView mIvMyIcon;
    @InjectView(R.id.tv_my_name)
    TextView mTvMyName;
    /**
     * Taken from MyApplication once in init. The header, request parameters, link and share fields
     * all read from it, so it must not be null when onCreate continues.
     */
    private UserInfoBean mUserInfoBean;
    @InjectView(R.id.rl_my_login)
    RelativeLayout mRlMyLogin;
    @InjectView(R.id.tv_my_collect_name)
    TextView mTvMyCollectName;
    @InjectView(R.id.tv_my_browse_name)
    TextView mTvMyBrowseName;
    @InjectView(R.id.tv_my_attention_name)
    TextView mTvMyAttentionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must come first because refreshView, called inside initView, reads mUserInfoBean.
        // initListener must come after initView because it uses the bound views.
        init();
        initView();
        initData();
        initListener();

    }

    private void init() {
        mUserInfoBean = MyApplication.getUserInfoBean();
    }


    private void initView() {
        setContentView(R.layout.activity_myshop);
        // Binds the annotated fields. It has to follow setContentView so the views exist, and
        // every later line of initView uses them.
        ButterKnife.inject(this);

        setupTitleBtn();
        mTitleText.setText(getString(R.string.string_my_shop));
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.main_color_green));
        mTitleText.setTextColor(getResources().getColor(R.color.white));
        mBackIcon.setImageResource(R.drawable.icon_return_white);
        mIvHeaderRightArrow.setVisibility(View.GONE);

        // These captions match what insertDataToView puts in each slot: the collect slot shows the
        // browse count, the browse slot the showcar count, and the attention slot the jc_count.
        mTvMyCollectName.setText("浏览量");
        mTvMyBrowseName.setText("展车");
        mTvMyAttentionName.setText("交车");
        refreshView();
    }


    private void initData() {
        String[] text = getResources().getStringArray(R.array.myshop_text);
        int[] icons = new int[]{R.drawable.icon_shop_car_on_sale,
                R.drawable.icon_shop_delivery_mgr,
                R.drawable.icon_shop_activity,
                R.drawable.icon_shop_mall,
                R.drawable.icon_shop_vip,
                R.drawable.icon_shop_set};
        // The loop runs over the string array's length, so the array must not be longer than the
        // six icons or icons[i] throws. A shorter array leaves trailing icons unused. Grid
        // position i is the i-th entry, which onItemClick relies on.
        for (int i = 0; i < text.length; i++) {
            ComCarItem item = new ComCarItem();
            item.setIcon(icons[i]);
            item.setName(text[i]);
            mData.add(item);
        }

        // convert fills each grid cell from its ComCarItem: the name goes into the text view and
        // the drawable id into the image view.
        mAdapter = new CommonAdapter<ComCarItem>(UIUtils.getContext(), mData, R.layout.item_myshop_gv) {
            @Override
            public void convert(ViewHolder helper, ComCarItem item, int position) {
                TextView tv = helper.getView(R.id.tv_myshop_grid_name);
                ImageView iv = helper.getView(R.id.iv_myshop_grid_icon);
                tv.setText(item.getName());
                iv.setImageResource(item.getIcon());
            }
        };
        mGvMyshopOptions.setAdapter(mAdapter);
        getDataFromNet();
    }


    private void initListener() {
        mGvMyshopOptions.setOnItemClickListener(this);
        // Clicks on the three text views go to this activity's onClick below.
        mTvMyshopPreview.setOnClickListener(this);
        mTvMyshopCopylink.setOnClickListener(this);
        mTvMyshopShare.setOnClickListener(this);
    }

    private void refreshView() {
        // Draws the avatar as a circle from tx_ico, after URLUtils.removeDoit2 rewrites the
        // address.
        GlideUtils.intoWithCircle(
                UIUtils.getContext(),
                URLUtils.removeDoit2(mUserInfoBean.getTx_ico()),
                mIvMyIcon);
        String username = "";
        // Prefers com_ctusername and falls back to username when it is empty or null, then appends
        // the showroom suffix. For example, with an empty com_ctusername and a username of X, the
        // header reads X followed by that suffix.
        if (TextUtils.isEmpty(mUserInfoBean.getCom_ctusername())) {
            username = mUserInfoBean.getUsername();
        } else {
            username = mUserInfoBean.getCom_ctusername();
        }
        mTvMyName.setText(username + "的展厅");
    }

    private void getDataFromNet() {
        final HashMap<String, String> params = new HashMap<>();
        // uid, cid and pid go straight from the user bean into the request body.
        params.put("user_id", mUserInfoBean.getUid());
        params.put("com_id", mUserInfoBean.getCid());
        params.put("pid", mUserInfoBean.getPid());
        PostUtil.post(UIUtils.getContext(), "http://www.carshop.example/mobile/newapp/getcount", params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                KLog.d(e.toString());
                // Failures are only logged and shown in a debug toast; the counters keep their
                // earlier text.
                showToastOnDebug(getString(R.string.string_net_error));
            }

            @Override
            public void onResponse(String response) {
                KLog.d(params);
                // Only a status of 1 is parsed into MyShopBean. Any other reply is ignored and the
                // view stays as it was.
                if (JsonUtils.getStatus(response) == 1) {
                    Gson gson = new Gson();
                    MyShopBean myShopBean = gson.fromJson(response, MyShopBean.class);
                    MyShopBean.DataEntity data = myShopBean.getData();
                    insertDataToView(data);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so the first showing sends the request from both
        // initData and here. Later resumes refresh the counts on return from the opened screens.
        getDataFromNet();

    }

    private void insertDataToView(MyShopBean.DataEntity data) {
        // Replaces the name set by refreshView with the server's display_title, and reloads the
        // avatar from the server's tx_ico.
        mTvMyName.setText(data.getDisplay_title());
        mTvMyAttention.setText(data.getJc_count());
        mTvMyBrowse.setText(data.getShowcar());
        mTvMyCollect.setText(data.getBrowse());
        GlideUtils.intoWithCircle(UIUtils.getContext(), URLUtils.removeDoit2(data.getTx_ico()), mIvMyIcon);


    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Positions follow the order of the myshop_text array built in initData. Positions 3 and 4
        // have no case, so tapping them opens nothing.
        switch (position) {
//            在售车辆
            case 0:
                bundle.putBoolean("is_from_mine", true);
                goToActivity(ExhibitionManageActivity.class, bundle);
                break;
//            交车管理
            case 1:
                // Positions 1 and 2 open the same GiveCarActivity and differ only in the
                // isactivilist flag: false here, true for position 2.
                bundle.putBoolean("isactivilist", false);
                goToActivity(GiveCarActivity.class, bundle);
                break;
//            活动列表
            case 2:
                bundle.putBoolean("isactivilist", true);
                goToActivity(GiveCarActivity.class, bundle);
                break;
//            设置
            case 5:
                goToActivity(MyShopSettingActivity.class, null);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; ids not listed below get no further action.
        super.onClick(v);
        switch (v.getId()) {
//            浏览我的展厅
            case R.id.tv_myshop_preview:
                goToActivity(MyExhibitionActivity.class,null);
                break;
//            复制链接
            case R.id.tv_myshop_copylink:
                copyLink();
                break;
//            分享展厅
            case R.id.tv_myshop_share:
                share();
                break;
        }
    }

    private void copyLink() {
        ClipboardManager cmb = (ClipboardManager) UIUtils.
                getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        String uid = mUserInfoBean.getUid();
        String link = "";
        // An empty or "0" uid makes the link fall back to the com_id path with the company id. For
        // uid "0" and cid "12" the link ends in com_id/12, while uid "34" gives user_id/34.
        if (TextUtils.isEmpty(uid) || "0".equals(uid)) {
            link = "http://www.carshop.example/mydisplay/mydisplay/com_id/" + mUserInfoBean.getCid();

        } else {
            link = "http://www.carshop.example/mydisplay/mydisplay/user_id/" + uid;
        }

        // ClipboardManager.setText replaces whatever the clipboard held.
        cmb.setText(link);
        showToast("复制成功");
    }

    private void share() {
        String uid = mUserInfoBean.getUid();
        String url = "";
        // This uses the same link rule as copyLink, so the shared URL and the copied one match for
        // the same user bean.
        if (TextUtils.isEmpty(uid) || "0".equals(uid)) {
            url = "http://www.carshop.example/mydisplay/mydisplay/com_id/" + mUserInfoBean.getCid();
        } else {
            url = "http://www.carshop.example/mydisplay/mydisplay/user_id/" + uid;
        }

        String title = "";
        // The title depends on pid, not on com_ctusername as in refreshView. With an empty pid the
        // bare username is used; otherwise it is com_ctusername plus the showroom suffix, even if
        // com_ctusername is empty.
        if (TextUtils.isEmpty(mUserInfoBean.getPid())) {
            title = mUserInfoBean.getUsername();
        } else {
            title = mUserInfoBean.getCom_ctusername() + "的展厅";
        }

        String intro = "";
        if (TextUtils.isEmpty(mUserInfoBean.getShop_intro())) {
            // A fixed placeholder text is used when the user has no shop_intro.
            intro  = "暂无详情";
        } else {
            intro = mUserInfoBean.getShop_intro();
        }

        String icon = "";
        // An empty icon string is passed when there is no avatar; R.drawable.usericon_placehoder
        // is passed alongside it in every case.
        if (TextUtils.isEmpty(mUserInfoBean.getTx_ico())) {
            icon = "";
        }else {
            icon = URLUtils.removeDoit2(mUserInfoBean.getTx_ico());
        }

            ShareUtils.share(
                MyShopActivity.this,
                title,
                intro,
                url,
                icon,
                R.drawable.usericon_placehoder
        );
    }



    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        String msg= event.getMsg();
        // Only the update_userinfo message redraws the header. It reads the same mUserInfoBean
        // kept since init, rather than fetching it again from MyApplication.
        if ("update_userinfo".equals(msg)) {
            refreshView();
        }
    }
}
