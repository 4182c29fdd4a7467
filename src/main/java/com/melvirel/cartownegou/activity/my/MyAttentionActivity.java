/*
 * Shows the current user's followed shops in a pull-to-refresh list and opens a shop's exhibition
 * page when a row is tapped. onCreate runs init, initView, initData and initListener in that
 * order: the request in initData needs the user bean read in init, and initListener needs the
 * adapter built in initView. getDataFromNet posts the user id, and its callback either refills
 * mData, the list the adapter renders, or shows the empty-state view when the status is 0. A
 * pull-to-refresh, the reload button and an "update_record" event each lead back to a new request.
 */
package com.melvirel.cartownegou.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.index.FindShopActivity;
import com.melvirel.cartownegou.adapter.CommonRecyAdapter;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.MyAttenBean;
import com.melvirel.cartownegou.bean.UserInfoBean;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.holder.ComViewHolder;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.GlideUtils;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.utils.URLUtils;
import com.melvirel.cartownegou.xrecyclerview.ZRecyclerView;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的关注
 */
public class MyAttentionActivity extends BaseActivity implements ComViewHolder.OnItemClickListener {


    @InjectView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;
    @InjectView(R.id.recycler)
    ZRecyclerView mRecycler;

    @InjectView(R.id.progressBar)
    ProgressBar mProgressBar;

    @InjectView(R.id.reloadbtn)
    Button mReloadbtn;

    @InjectView(R.id.loadingview)
    RelativeLayout mLoadingview;

    @InjectView(R.id.noitem_image)
    ImageView mNoitemImage;

    @InjectView(R.id.noitem_text)
    TextView mNoitemText;

    @InjectView(R.id.noitem_view)
    LinearLayout mNoitemview;



    @InjectView(R.id.iv_no_data)
    ImageView mIvNoData;

    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, so the adapter
     * keeps rendering this same object.
     */
    private List<MyAttenBean.DataEntity> mData=new ArrayList<>();

    private CommonRecyAdapter<MyAttenBean.DataEntity> mAdapter;

    /**
     * Read once in init; its id is sent as the ucid parameter of every request.
     */
    private UserInfoBean mUserInfoBean;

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
    }

    private void initView() {
        // The layout must be set before ButterKnife.inject, which looks the annotated views up in
        // it.
        setContentView(R.layout.activity_myattention);
        ButterKnife.inject(this);
        setupTitleBtn();
        mTitleText.setText(getString(R.string.string_my_attention));
        LinearLayoutManager layout = new LinearLayoutManager(UIUtils.getContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layout);

        mRecycler.setPullRefreshEnabled(true);
        // Only pull-to-refresh is used; loading more is off and onLoadMore below does nothing, so
        // one request returns the whole list.
        mRecycler.setLoadingMoreEnabled(false);
        // Rows reuse the shop row layout and the ShopViewHolder defined in FindShopActivity.
        mAdapter = new CommonRecyAdapter<MyAttenBean.DataEntity>(UIUtils.getContext(),mData, R.layout.item_find_shop_recycle) {
            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new FindShopActivity.ShopViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, MyAttenBean.DataEntity item) {
                super.onBindItem(holder, position, item);
                if (holder instanceof FindShopActivity.ShopViewHolder){
                    FindShopActivity.ShopViewHolder viewHolder= (FindShopActivity.ShopViewHolder) holder;
                    viewHolder.mTvFindShopName.setText(item.getTitle());
                    viewHolder.mTvFindShopArea.setText(item.getCity() + "市");
                    // Experience falls back to "0" when empty or "-1", so "-1" shows 经验 0年 while
                    // "5" shows 经验 5年.
                    String s = ((!TextUtils.isEmpty(item.getExperience())) && (!"-1".equals(item.getExperience()))) ? item.getExperience() : "0";
                    viewHolder.mTvFindShopExperience.setText("经验 "+s+"年");
                    viewHolder.mTvFindShopCarcount.setText("展车 "+item.getCount());
                    // The icon URL goes through URLUtils.removeDoit2 before Glide loads it cropped
                    // to a circle.
                    GlideUtils.intoWithCircle(UIUtils.getContext(), URLUtils.removeDoit2(item.getTx_ico()), viewHolder.mIvFindShopIcon);
                }
            }
        };
        mRecycler.setAdapter(mAdapter);

    }

    private void initData() {

        getDataFromNet();
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(this);
        // These clicks and the reload button all arrive in onClick, which hands each view to
        // super.onClick before checking for the reload button.
        mTvOtherFiltrate.setOnClickListener(this);


        mRecycler.setLoadingListener(new ZRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getDataFromNet();
            }

            @Override
            public void onLoadMore() {

            }
        });
        mReloadbtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Reload sends a new request and swaps the button for the progress bar; onError reverses
        // the swap if that request fails.
        if (v == mReloadbtn) {
            getDataFromNet();
            mProgressBar.setVisibility(View.VISIBLE);
            mReloadbtn.setVisibility(View.GONE);
        }
    }

    /**
     * 从网络获取数据
     */
    private void getDataFromNet() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("ucid", mUserInfoBean.getId());
        PostUtil.post(UIUtils.getContext(), "http://www.cartrade.example/attention/lists/ajax/1", params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // The callback can arrive after the activity is destroyed, so views are touched
                // only while it is alive; refreshComplete ends the pull-to-refresh state.
                if (!isDestroyed) {
                    mRecycler.refreshComplete();
                    mProgressBar.setVisibility(View.GONE);
                    KLog.d(e.toString());

                    mReloadbtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(String response) {
                if (isDestroyed) return;
                KLog.d(params);
                mRecycler.refreshComplete();
                // Only status 1 and 0 are handled; any other value just ends the refresh and
                // leaves the list and views as they were.
                int status = JsonUtils.getStatus(response);
                if (status == 1) {
                    mLoadingview.setVisibility(View.GONE);
                    mNoitemview.setVisibility(View.GONE);

                    // The list is emptied before parsing, so status 1 with a null or empty data
                    // array leaves an empty list with the empty-state view hidden.
                    mData.clear();
                    Gson gson = new Gson();
                    MyAttenBean myAttenBean = gson.fromJson(response, MyAttenBean.class);
                    List<MyAttenBean.DataEntity> data = myAttenBean.getData();

                    if (data!=null&&data.size()>0){
                        mData.addAll(data);
                    }
                    mAdapter.notifyDataSetChanged();

                } else if (status == 0) {
                    // Status 0 means nothing is followed: the list is emptied and the empty-state
                    // view shows the no-attention text and icon.
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                    mLoadingview.setVisibility(View.GONE);
                    mNoitemview.setVisibility(View.VISIBLE);

                    mNoitemText.setText(getString(R.string.string_no_attention));
                    mNoitemImage.setImageResource(R.drawable.icon_zanwuguanzhu);
                }

            }
        });
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        String msg = event.getMsg();
        // Another screen's "update_record" event makes the list start its own refresh through
        // autoRefresh.
        if ("update_record".equals(msg)) {
            mRecycler.autoRefresh();
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        // The position indexes mData directly, the same list the adapter renders.
        MyAttenBean.DataEntity item = mData.get(position);

        Bundle bundle = new Bundle();
        // The exhibition screen receives from_search as true plus the entry's cid and uid under
        // com_id and user_id.
        bundle.putBoolean("from_search", true);
        bundle.putString("com_id", item.getCid());
        bundle.putString("user_id", item.getUid());

        goToActivity(MyExhibitionActivity.class,bundle);

    }


}
