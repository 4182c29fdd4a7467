/*
 * Shows a paged, pull-to-refresh list for one exhibitor, holding either events or car deliveries
 * depending on a boolean intent extra. onCreate reads the extras, inflates and binds the layout,
 * builds the adapter over the shared mData list and fetches the first page, then wires the
 * listeners. getDataFromNet posts to one of two endpoints. A refresh replaces the contents of
 * mData, while a load-more appends to it, using the last item's id and time as the paging cursor.
 * Item clicks read mData by position, so list positions and list indices must stay aligned.
 */
package com.melvirel.cartownegou.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.gonglve.ActiviDetailActivity;
import com.melvirel.cartownegou.activity.gonglve.GiveCarDetailActivity;
import com.melvirel.cartownegou.adapter.OtherActiviAdapter;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.DealActiviBean;
import com.melvirel.cartownegou.bean.GiveCarItem;
import com.melvirel.cartownegou.holder.ComViewHolder;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.xrecyclerview.ZRecyclerView;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：其他展位的活动或者交车
 */
public class OtherActiviOrGiveCarActivity extends BaseActivity {
    // 是否是活动
    private boolean mIsActivi;
    /**
     * Intent extra keys. A missing ISACTIVI extra defaults to false, which selects delivery mode.
     */
    public static final String ISACTIVI = "isactivi";
    public static final String USER_ID = "user_id";
    public static final String COM_ID = "com_id";

    /**
     * The adapter is built over this list, and every change to it is followed by
     * notifyDataSetChanged.
     */
    protected List<GiveCarItem.DataEntity> mData = new ArrayList<>();
    @InjectView(R.id.loadingview)
    RelativeLayout mLoadingview;
    @InjectView(R.id.noitem_image)
    ImageView mNoitemImage;
    @InjectView(R.id.noitem_text)
    TextView mNoitemText;
    @InjectView(R.id.noitem_view)
    LinearLayout mNoitemView;
    @InjectView(R.id.recycler)
    ZRecyclerView mRecycler;
    @InjectView(R.id.progressBar)
    ProgressBar mProgressBar;
    @InjectView(R.id.reloadbtn)
    Button mReloadbtn;
    @InjectView(R.id.iv_no_data)
    ImageView mIvNoData;
    private String com_id;
    private String user_id;
    private OtherActiviAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run before initView, because the title depends on mIsActivi. initData must run
        // before initListener, because the item click listener is set on mAdapter.
        init();
        initView();
        initData();
        initListener();
    }

    private void init() {
        mIsActivi = getIntent().getBooleanExtra(ISACTIVI, false);
        user_id = getIntent().getStringExtra(USER_ID);
        com_id = getIntent().getStringExtra(COM_ID);
    }

    private void initView() {
        // The layout must be inflated before ButterKnife.inject, since binding looks up views in
        // it.
        setContentView(R.layout.activity_otheractiviorgivecar);
        ButterKnife.inject(this);
        setupTitleBtn();
        if (mIsActivi) {
            mTitleText.setText(getString(R.string.string_this_exhibition_activi));
        } else {
            mTitleText.setText(getString(R.string.string_this_exhibition_givecar));
        }
        LinearLayoutManager layout = new LinearLayoutManager(UIUtils.getContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layout);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);
    }

    private void initData() {
        mAdapter = new OtherActiviAdapter(UIUtils.getContext(), mData, mIsActivi);
        mRecycler.setAdapter(mAdapter);
        // The first load is treated as a refresh, so it replaces rather than appends.
        getDataFromNet(false);
    }

    private void initListener() {
        // 处理数据的刷新
        mRecycler.setLoadingListener(new ZRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // 刷新数据
                getDataFromNet(false);
            }

            @Override
            public void onLoadMore() {
                // Load-more pages from the last item already in mData.
                getDataFromNet(true);
            }
        });
        mAdapter.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Both branches pass the item's id under the same "id" key; only the target detail
                // screen differs.
                GiveCarItem.DataEntity dataEntity = mData.get(position);
                Bundle bundle = new Bundle();
                if (mIsActivi){
                    bundle.putString("id", dataEntity.getId());
                    goToActivity(ActiviDetailActivity.class, bundle);
                }else{
                    bundle.putString("id", dataEntity.getId());
                    goToActivity(GiveCarDetailActivity.class, bundle);
                }
            }
        });
        mReloadbtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Shows the progress bar and hides the reload button while retrying; the error callback
        // reverses this if the request fails again.
        if (v == mReloadbtn) {
            getDataFromNet(false);
            mProgressBar.setVisibility(View.VISIBLE);
            mReloadbtn.setVisibility(View.GONE);
        }
    }

    protected void getDataFromNet(final boolean isLoadmore) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("user_id", TextUtils.isEmpty(user_id) ? "0" : user_id); // 0 表示未登陆
        // Empty or missing extras are sent as "0" rather than omitted.
        params.put("com_id", TextUtils.isEmpty(com_id) ? "0" : com_id);
        // The "type" parameter is sent only in event mode.
        if (mIsActivi) {
            params.put("type", "up");
        }
        if (isLoadmore) {
            // Load-more requires at least one loaded item, because the cursor is taken from the
            // last entry.
            GiveCarItem.DataEntity dataEntity = mData.get(mData.size() - 1);
            if (mIsActivi) {
                // The two endpoints name the cursor differently. Events use page_id plus addtime,
                // while deliveries use id plus date. For example, a last event with id "57" sends
                // page_id=57 and that item's addtime.
                params.put("page_id", dataEntity.getId());
            } else {
                params.put("id", dataEntity.getId());
            }
            params.put("time", mIsActivi ? dataEntity.getAddtime() : dataEntity.getDate());
        }
        // Every request asks for at most 10 items per page.
        params.put("limit", "10");
        String url;
        if (mIsActivi) {
            url = "http://www.autoshop.example/mobile/Newapp/displaylist";
        } else {
            url = "http://www.autoshop.example/mobile/ajaxy/dealList";
        }
        PostUtil.post(UIUtils.getContext(), url, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // The isDestroyed check keeps a late callback from touching views after the
                // activity has been destroyed.
                if (!isDestroyed) {
                    showToast(getString(R.string.string_net_error));
                    KLog.d(e.toString());
                    mReloadbtn.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                    // refreshComplete is always called, while loadMoreComplete is called only when
                    // this request was a load-more, so the matching spinner stops.
                    mRecycler.refreshComplete();
                    if (isLoadmore) {
                        mRecycler.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onResponse(String response) {
                KLog.d(response);
                if (!isDestroyed) {
                    KLog.d(params);
                    mRecycler.refreshComplete();
                    if (isLoadmore) {
                        mRecycler.loadMoreComplete();
                    }
                    // 隐藏loading
                    mLoadingview.setVisibility(View.GONE);
                    // A status of 1 is treated as success. Any other status shows the empty layout
                    // only on a refresh; on a load-more, the list is left unchanged.
                    int status = JsonUtils.getStatus(response);
                    KLog.d(Integer.valueOf(status));
                    if (status == 1) {
                        // 隐藏空布局
                        mNoitemView.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        List<GiveCarItem.DataEntity> data;
                        if (mIsActivi) {
                            // Event responses are parsed with DealActiviBean, but its data has the
                            // same DataEntity element type, so both modes feed one list.
                            DealActiviBean dealActiviBean = gson.fromJson(response, DealActiviBean.class);
                            data = dealActiviBean.getData();
                        } else {
                            GiveCarItem giveCarItem = gson.fromJson(response, GiveCarItem.class);
                            data = giveCarItem.getData();
                        }
                        // A null data array leaves the current list untouched, even on a refresh.
                        if (data != null) {
                            if (isLoadmore) {
                                mData.addAll(data);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mData.clear();
                                mData.addAll(data);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        if (!isLoadmore) {
                            // 清空数据
                            mData.clear();
                            mAdapter.notifyDataSetChanged();
                            // 隐藏loading
                            mLoadingview.setVisibility(View.GONE);
                            // 显示空布局
                            mNoitemView.setVisibility(View.VISIBLE);
                            // The empty image and text are chosen per mode, matching the title set
                            // in initView.
                            mNoitemImage.setImageResource(mIsActivi ? R.drawable.icon_zanwuhuodong : R.drawable.icon_zanwujiaoche);
                            mNoitemText.setText(getString(mIsActivi ? R.string.string_no_activity : R.string.string_no_give_car));
                        }
                    }
                }
            }
        });
    }
}
