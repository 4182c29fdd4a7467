/*
 * Shows a paged list of items fetched by a POST request, with pull-to-refresh, load-more and a
 * retry button, and opens GiveCarDetailActivity for a tapped row. onCreate sets up views, then
 * builds the adapter over mData and starts the first fetch, then attaches listeners. Every fetch
 * goes through getDataFromNet, whose callback either replaces mData on refresh or appends to it on
 * load-more. Load-more uses the last loaded item's id and date as the paging cursor. A full-screen
 * loading view is shown only until the first response arrives.
 */
package com.melvirel.cartownegou.activity.gonglve;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.adapter.CommonRecyAdapter;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.GiveCarItem;
import com.melvirel.cartownegou.holder.ComViewHolder;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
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

public class ShaiDanActivity extends BaseActivity {
    @InjectView(R.id.recyclerView_gonglve)
    ZRecyclerView mRecyclerViewGonglve;
    @InjectView(R.id.progressBar)
    ProgressBar mProgressBar;
    @InjectView(R.id.reloadbtn)
    Button mReloadbtn;
    @InjectView(R.id.loadingview)
    RelativeLayout mLoadingview;
    // 0 until the first successful response, then 1
    private int count = 0;
    /**
     * The adapter reads rows straight from mData, so the list changes only when mData is mutated
     * and notifyDataSetChanged is called.
     */
    private CommonRecyAdapter<GiveCarItem.DataEntity> mAdapter;
    /**
     * Adapter positions index this list, which the click handler relies on to find the tapped
     * item.
     */
    private List<GiveCarItem.DataEntity> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initListener uses mAdapter from initData, and both use views injected in
        // initView.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        setContentView(R.layout.activity_shaidan);
        // Injection must follow setContentView because views are looked up in the inflated layout.
        ButterKnife.inject(this);
        setupTitleBtn();
        mTitleText.setText("晒单");

        LinearLayoutManager layout = new LinearLayoutManager(UIUtils.getContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerViewGonglve.setLayoutManager(layout);
        mRecyclerViewGonglve.setLoadingMoreEnabled(true);
        mRecyclerViewGonglve.setPullRefreshEnabled(true);

    }

    private void initData() {
        // The adapter inflates item_shaidan_recycler for each row and wraps it in ViewHolder
        // through setComViewHolder.
        mAdapter = new CommonRecyAdapter<GiveCarItem.DataEntity>(UIUtils.getContext(), mData, R.layout.item_shaidan_recycler) {
            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, GiveCarItem.DataEntity item) {

                // Holders of any other type are left unbound.
                if (holder instanceof ViewHolder) {
                    ViewHolder viewHolder = (ViewHolder) holder;

                    Glide.with(UIUtils.getContext()).load(URLUtils.removeDoit2(item.getPic())).centerCrop().into(viewHolder.mIvShaidanIcon);
                    viewHolder.mTvShaidanTitle.setText(item.getModel());
                    // A username A and a city B are shown as "A(B)".
                    viewHolder.mTvShaidanArea.setText(item.getCom_ctusername() + "(" + item.getCity() + ")");
                    viewHolder.mTvShaidanName.setText(item.getCustomer());
                    viewHolder.mTvShaidanTime.setText(item.getTime());
                }

            }
        };

        mRecyclerViewGonglve.setAdapter(mAdapter);
        // The first fetch is a refresh, so it replaces whatever mData holds.
        getDataFromNet(false);

    }


    /**
     * Being static, the holder keeps no reference to the activity.
     */
    static class ViewHolder extends ComViewHolder {

        @InjectView(R.id.iv_shaidan_icon)
        ImageView mIvShaidanIcon;
        @InjectView(R.id.tv_shaidan_title)
        TextView mTvShaidanTitle;
        @InjectView(R.id.tv_shaidan_area)
        TextView mTvShaidanArea;
        @InjectView(R.id.tv_shaidan_name)
        TextView mTvShaidanName;
        @InjectView(R.id.ll_shaidan_container_star)
        LinearLayout mLlShaidanContainerStar;
        @InjectView(R.id.tv_shaidan_time)
        TextView mTvShaidanTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The item is looked up in mData, and its id is passed to the detail screen under
                // the key "id".
                GiveCarItem.DataEntity item = mData.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                goToActivity(GiveCarDetailActivity.class, bundle);
            }
        });

        mRecyclerViewGonglve.setLoadingListener(new ZRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getDataFromNet(false);
            }

            @Override
            public void onLoadMore() {
                getDataFromNet(true);
            }
        });

        // The activity itself is the listener, so the retry click is routed through onClick.
        mReloadbtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first, and only the reload button is handled here.
        super.onClick(v);
        if (v == mReloadbtn) {
            // Retry runs as a refresh; the progress bar is shown and the button hidden until a
            // callback changes them.
            getDataFromNet(false);
            mProgressBar.setVisibility(View.VISIBLE);
            mReloadbtn.setVisibility(View.GONE);
        }
    }

    private void getDataFromNet(final boolean isLoadmore) {

        // Once count is 1, later fetches rely on the recycler's own refresh and load-more
        // indicators instead of the overlay.
        if (count == 0) {
            mLoadingview.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
            mReloadbtn.setVisibility(View.GONE);
        }

        final HashMap<String, String> params = new HashMap<>();

        // paging continues after the last loaded item
        if (isLoadmore) {
            // With 25 rows loaded, row 24's id and its date, sent as "time", ask for the items
            // after it.
            params.put("id", mData.get(mData.size() - 1).getId());
            params.put("time", mData.get(mData.size() - 1).getDate());
        }

        // Every request asks for 10 items.
        params.put("limit", "10");


        PostUtil.post(UIUtils.getContext(), "http://www.carshop.example/mobile/ajaxy/dealList", params, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                showToast(getString(R.string.string_net_error));
                KLog.d(e.toString());
                // On failure mData is untouched; the retry button appears, and loadMoreComplete is
                // called only when a load-more was in progress.
                mReloadbtn.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                mRecyclerViewGonglve.refreshComplete();
                if (isLoadmore) {
                    mRecyclerViewGonglve.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String response) {
                KLog.d(params);
                // Set on any response, even one with a bad status, so the overlay is never shown
                // again.
                count = 1;
                mRecyclerViewGonglve.refreshComplete();
                if (isLoadmore) {
                    mRecyclerViewGonglve.loadMoreComplete();
                }
                // The overlay is hidden whatever the status turns out to be.
                mLoadingview.setVisibility(View.GONE);
                int status = JsonUtils.getStatus(response);
                // Only status 1 is parsed, and any other status leaves the list as it was.
                if (status == 1) {
                    Gson gson = new Gson();
                    GiveCarItem item = gson.fromJson(response, GiveCarItem.class);
                    List<GiveCarItem.DataEntity> data = item.getData();
                    if (data != null) {
                        if (isLoadmore) {
                            mData.addAll(data);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A refresh replaces the list, so 30 loaded rows become the 10 items
                            // of the new first page.
                            mData.clear();
                            mData.addAll(data);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                }


            }
        }, this);
    }
}
