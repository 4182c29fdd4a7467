/*
 * Shows the "My" tab: a title bar with a message icon, a user header with avatar and name, three
 * counters (collect, browse, attention), and menu rows that open other screens. initView binds the
 * views, registers for EventBus and reads the stored login flag. getDataFromNet then fetches the
 * counters for a logged-in user and writes them into the views. EventBus messages keep the header
 * and counters up to date after login, logout, profile edits or record changes. mLoginStatu and
 * mUserInfoBean hold the login state that the loader, the header and the click handler all read.
 */
package com.melvirel.cartownegou.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.MessageDetailActivity;
import com.melvirel.cartownegou.activity.MessageListActivity;
import com.melvirel.cartownegou.activity.loginandregist.LoginActivity;
import com.melvirel.cartownegou.activity.my.CollectOrBrowseActivity;
import com.melvirel.cartownegou.activity.my.MyAccountActivity;
import com.melvirel.cartownegou.activity.my.MyAttentionActivity;
import com.melvirel.cartownegou.activity.my.MyShopActivity;
import com.melvirel.cartownegou.activity.my.SettingActivity;
import com.melvirel.cartownegou.base.BaseFragment;
import com.melvirel.cartownegou.bean.MyRecordBean;
import com.melvirel.cartownegou.bean.UserInfoBean;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.GlideUtils;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.SPUtils;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.utils.URLUtils;
import com.melvirel.cartownegou.view.MyTextItemView;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class MyFragment extends BaseFragment {


    @InjectView(R.id.back_icon)
    ImageView          mBackIcon;
    @InjectView(R.id.leftbtn)
    RelativeLayout     mLeftbtn;
    @InjectView(R.id.title_text)
    TextView           mTitleText;
    @InjectView(R.id.messageimg)
    ImageView          mMessageimg;
    @InjectView(R.id.rightbtn)
    RelativeLayout     mRightbtn;
    @InjectView(R.id.title_bar)
    LinearLayout       mTitleBar;
    @InjectView(R.id.tv_other_filtrate)
    TextView           mTvOtherFiltrate;
    @InjectView(R.id.iv_my_icon)
    ImageView          mIvMyIcon;
    @InjectView(R.id.rl_my_login)
    RelativeLayout     mRlMyLogin;
    @InjectView(R.id.root)
    LinearLayout       mRoot;
    @InjectView(R.id.et_searchbar)
    EditText           mEtSearchbar;
    @InjectView(R.id.btn_clear_btn)
    ImageView          mBtnClearBtn;
    @InjectView(R.id.rl_searchbar)
    RelativeLayout     mRlSearchbar;
    @InjectView(R.id.rl_top_bar)
    RelativeLayout     mRlTopBar;
    @InjectView(R.id.tv_my_mine)
    MyTextItemView     mTvMyMine;
    @InjectView(R.id.tv_my_card)
    MyTextItemView     mTvMyCard;
    @InjectView(R.id.tv_my_suggest)
    MyTextItemView     mTvMySuggest;
    @InjectView(R.id.tv_my_setting)
    MyTextItemView     mTvMySetting;
    @InjectView(R.id.tv_my_collect)
    TextView           mTvMyCollect;
    @InjectView(R.id.ll_my_collect)
    LinearLayout       mLlMyCollect;
    @InjectView(R.id.tv_my_browse)
    TextView           mTvMyBrowse;
    @InjectView(R.id.ll_my_browse)
    LinearLayout       mLlMyBrowse;
    @InjectView(R.id.tv_my_attention)
    TextView           mTvMyAttention;
    @InjectView(R.id.ll_my_attention)
    LinearLayout       mLlMyAttention;
    @InjectView(R.id.tv_my_name)
    TextView           mTvMyName;
    @InjectView(R.id.iv_header_right_arrow)
    ImageView          mIvHeaderRightArrow;
    @InjectView(R.id.tv_my_collect_name)
    TextView           mTvMyCollectName;
    @InjectView(R.id.tv_my_browse_name)
    TextView           mTvMyBrowseName;
    @InjectView(R.id.tv_my_attention_name)
    TextView mTvMyAttentionName;
    /**
     * Is true once a login is seen, either from the saved "loginState" preference or from a
     * login_success event, and false after login_exit; getDataFromNet and the rl_my_login click
     * both branch on it.
     */
    private boolean      mLoginStatu;
    /**
     * The current user, read from MyApplication; refreshHeader and getDataFromNet use it without a
     * null check, so it is only read while mLoginStatu is true.
     */
    private UserInfoBean mUserInfoBean;

    @Override
    protected View initView() {
        // Registration comes first so that events can reach this fragment while it is alive; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        View view = View.inflate(mContext, R.layout.fragment_mylayout, null);
        // Fills the @InjectView fields from the inflated layout; every view access below depends
        // on this call.
        ButterKnife.inject(this, view);
        mBackIcon.setVisibility(View.GONE);
        mTitleBar.setBackgroundColor(mContext.getResources().getColor(R.color.main_color_green));
        mTitleText.setTextColor(mContext.getResources().getColor(R.color.white));
        mTitleText.setText(getString(R.string.string_my));
        mMessageimg.setVisibility(View.VISIBLE);
        mMessageimg.setImageResource(R.drawable.icon_mine_chat);

        // Sets a default circular avatar; refreshHeader replaces it with the user's image when
        // logged in.
        GlideUtils.intoWithCircle(UIUtils.getContext(), "", mIvMyIcon);

        mLoginStatu = SPUtils.getBoolean(UIUtils.getContext(), "loginState", false);
        mUserInfoBean = MyApplication.getUserInfoBean();
        // refreshHeader reads mUserInfoBean, so it runs only when the stored flag says a user is
        // logged in.
        if (mLoginStatu)
            refreshHeader();
        return view;
    }


    @Override
    protected void initData() {
        super.initData();
        // getDataFromNet reads mLoginStatu and mUserInfoBean, which initView sets, and does
        // nothing when no user is logged in.
        getDataFromNet();
    }

    @Override
    protected void initListener() {
        // Every listener is this fragment; onClick tells them apart by view ID.
        mRlMyLogin.setOnClickListener(this);
        mRightbtn.setOnClickListener(this);
        mTvMySuggest.setOnClickListener(this);
        mTvMySetting.setOnClickListener(this);
        mTvMyCard.setOnClickListener(this);
        mTvMyMine.setOnClickListener(this);
        mLlMyCollect.setOnClickListener(this);
        mLlMyBrowse.setOnClickListener(this);
        mLlMyAttention.setOnClickListener(this);
    }

    /**
     * Sends one POST with the user's id as "ucid" and fills the three counters from the reply;
     * when logged out it sends nothing and the counters keep their current text.
     */
    private void getDataFromNet() {
        if (mLoginStatu) {
            final HashMap<String, String> params = new HashMap<>();
            params.put("ucid", mUserInfoBean.getId());

            PostUtil.post(UIUtils.getContext(), "http://www.carmall.example/user/stats/ajax/1", params, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    KLog.d(e.toString());
                }

                @Override
                public void onResponse(String response) {
                    KLog.d(params);
                    // Only a status of 1 is parsed; any other status, like a network error, just
                    // leaves the counters as they are.
                    int status = JsonUtils.getStatus(response);
                    // The callback can arrive after onDestroy has reset the bound fields, so the
                    // null check on mTvMyCollect stops a write to views that are gone.
                    if (status == 1 && mTvMyCollect != null) {
                        //解析
                        Gson gson = new Gson();
                        MyRecordBean myRecordBean = gson.fromJson(response, MyRecordBean.class);
                        MyRecordBean.DataEntity data = myRecordBean.getData();
                        insertDataToView(data);
                    }
                }
            });
        }
    }

    /**
     * A null or empty count shows as "0"; for example, favs "5", follows null and historys ""
     * display as 5, 0 and 0.
     */
    private void insertDataToView(MyRecordBean.DataEntity data) {
        mTvMyCollect.setText(TextUtils.isEmpty(data.getFavs()) ? "0" : data.getFavs());
        mTvMyAttention.setText(TextUtils.isEmpty(data.getFollows()) ? "0" : data.getFollows());
        mTvMyBrowse.setText(TextUtils.isEmpty(data.getHistorys()) ? "0" : data.getHistorys());
    }

    @Override
    public void refreshData() {
        mLoginStatu = true;
        mUserInfoBean = MyApplication.getUserInfoBean();
        refreshHeader();
    }

    /**
     * Also starts a counter fetch, so any path that refreshes the header refreshes the counters
     * too.
     */
    private void refreshHeader() {
        getDataFromNet();

        // An account with a non-empty parent_id shows com_ctusername, and one without shows
        // username; for example, parent_id "" gives the username.
        mTvMyName.setText(TextUtils.isEmpty(mUserInfoBean.getParent_id()) ? mUserInfoBean.getUsername() : mUserInfoBean.getCom_ctusername());

        // The avatar URL is passed through URLUtils.removeDoit2 before being loaded as a circular
        // image.
        GlideUtils.intoWithCircle(UIUtils.getContext(), URLUtils.removeDoit2(mUserInfoBean.getTx_ico()), mIvMyIcon);
    }



    @Override
    public void onClick(View v) {
        super.onClick(v);
        // One bundle is made per click, but only the suggest, collect and browse cases fill it;
        // the other cases pass null.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_my_mine:
                goToActivity(MyShopActivity.class,null);
                break;
            case R.id.tv_my_suggest:
                // The suggest row opens a message screen addressed to a fixed recipient, given by
                // these three extras.
                bundle.putString("toId", "28");
                bundle.putString("toname", "管理员");
                bundle.putString("totype", "4");
                goToActivity(MessageDetailActivity.class,bundle);
                break;
            case R.id.tv_my_setting:
               goToActivity(SettingActivity.class,null);
                break;
            case R.id.rl_my_login:
                    // The same header tap opens the account screen when logged in and the login
                    // screen otherwise.
                    if (mLoginStatu) {
                        goToActivity(MyAccountActivity.class, null);
                    } else {
                        goToActivity(LoginActivity.class, null);
                    }
                break;
            case R.id.ll_my_collect:
                // Collect and browse share CollectOrBrowseActivity; the "type" extra picks the
                // list, 0 for collect and 1 for browse.
                bundle.putInt("type", 0);
                goToActivity(CollectOrBrowseActivity.class, bundle);
                break;
            case R.id.ll_my_browse:
                bundle.putInt("type", 1);
                goToActivity(CollectOrBrowseActivity.class, bundle);
                break;
            case R.id.ll_my_attention:
                goToActivity(MyAttentionActivity.class,null);
                break;
            case R.id.rightbtn:
                goToActivity(MessageListActivity.class,null);
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields so late callbacks see null; the check in onResponse relies
        // on this.
        ButterKnife.reset(this);
        // Undoes the registration from initView, so no further events are delivered to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEventMainThread(Event event) {
        String msg = event.getMsg();
        // The checks are independent, and a "login_success" event refreshes both the header and the
        // counters.
        if ("update_record".equals(msg)) {
            getDataFromNet();
        }
        if ("login_success".equals(msg)) {
            refreshData();
        }
        if ("update_userinfo".equals(msg)) {
            refreshHeader();
        }
        if ("login_exit".equals(msg)) {
            // Logging out clears the flag first, so later clicks and fetches treat the user as
            // logged out.
            mLoginStatu = false;
            mTvMyName.setText(R.string.string_login_or_regist);
            GlideUtils.intoWithCircle(UIUtils.getContext(), "", mIvMyIcon);
            // An empty entity is passed so that insertDataToView sets each counter that comes back
            // null or empty to "0".
            insertDataToView(new MyRecordBean.DataEntity());
        }
    }
}
