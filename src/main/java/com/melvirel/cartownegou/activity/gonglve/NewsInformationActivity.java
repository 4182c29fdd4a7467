/*
 * Shows a pull-to-refresh list of news items from the server and opens a news detail page for the
 * tapped item. onCreate binds the views, attaches NewsAdapter and requests the list, then wires
 * refresh and the reload button to getDataFromNet. Replies replace mData, which NewsAdapter reads
 * directly for its count and rows. Load-more is turned off and its callback does nothing, so every
 * call made here is a full reload.
 */
package com.melvirel.cartownegou.activity.gonglve;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.NewsList;
import com.melvirel.cartownegou.holder.ComViewHolder;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.LogUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.utils.URLUtils;
import com.melvirel.cartownegou.xrecyclerview.ZRecyclerView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class NewsInformationActivity extends BaseActivity {
    @InjectView(R.id.recycler_news_information)
    ZRecyclerView mRecyclerNewsInformation;
    @InjectView(R.id.progressBar)
    ProgressBar mProgressBar;
    @InjectView(R.id.reloadbtn)
    Button mReloadbtn;
    private NewsAdapter mNewsAdapter;
    /**
     * Rows the adapter reads directly; getItemCount and onBindViewHolder both index into this
     * list.
     */
    private List<NewsList.DataEntity> mData = new ArrayList<>();
    @InjectView(R.id.loadingview)
    RelativeLayout mLoadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        setContentView(R.layout.activity_newsinformation);
        ButterKnife.inject(this);
        mTitleText.setText(getString(R.string.string_news_information));
        setupTitleBtn();
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerNewsInformation.setLayoutManager(layout);
        mRecyclerNewsInformation.setPullRefreshEnabled(true);
        // Paging is switched off, so only pull-down refresh triggers loading.
        mRecyclerNewsInformation.setLoadingMoreEnabled(false);
        mNewsAdapter = new NewsAdapter();
        mRecyclerNewsInformation.setAdapter(mNewsAdapter);
    }

    private void initData() {
        getDataFromNet(false);

    }

    private void initListener() {
        mRecyclerNewsInformation.setLoadingListener(new ZRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getDataFromNet(false);
            }

            @Override
            public void onLoadMore() {

            }
        });
        mReloadbtn.setOnClickListener(this);
    }

    /**
     * Fetches the news list with a GET request whose callback is typed to NewsList, so onResponse
     * receives the reply already parsed. A call that is not a load-more always shows the spinner
     * and hides the reload button first, even when rows are already on screen.
     */
    private void getDataFromNet(final boolean isLoadmore) {
        if (!isLoadmore) {
            mProgressBar.setVisibility(View.VISIBLE);
            mReloadbtn.setVisibility(View.GONE);
        }
        String url = "http://www.shop.example/index.php?g=mobile&m=news&a=ajaxlist";
        PostUtil.get(url, new OkHttpClientManager.ResultCallback<NewsList>() {
            @Override
            public void onError(Request request, Exception e) {
                // Stops the refresh indicator; an empty list falls back to the reload button,
                // while existing rows stay and only a toast appears.
                mRecyclerNewsInformation.refreshComplete();
                if (mData.size() == 0) {
                    mProgressBar.setVisibility(View.GONE);
                    mReloadbtn.setVisibility(View.VISIBLE);
                } else {
                    showToast(R.string.string_net_error);
                }

            }

            @Override
            public void onResponse(NewsList response) {
                mRecyclerNewsInformation.refreshComplete();
                // With a status other than 1 the spinner is hidden, and the reload button is shown
                // when the list is empty.
                if (response.getStatus() == 1) {
                    // On success the spinner and overlay are hidden and the list is made visible
                    // before the rows are swapped in.
                    mProgressBar.setVisibility(View.GONE);
                    mLoadingView.setVisibility(View.GONE);
                    mRecyclerNewsInformation.setVisibility(View.VISIBLE);
                    List<NewsList.DataEntity> data = response.getData();
                    if (isLoadmore) {
                        mData.addAll(data);
                        mNewsAdapter.notifyDataSetChanged();

                    } else {
                        // Clearing before adding makes a refresh replace the rows; for example, 10
                        // old rows and a 12-row reply leave exactly 12.
                        mData.clear();
                        mData.addAll(data);
                        mNewsAdapter.notifyDataSetChanged();
                        LogUtils.d(mData.size() + "size");
                    }
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    if (mData.size() == 0) {
                        mReloadbtn.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The reload button starts a full load, which shows the spinner again and hides the
        // button.
        switch (v.getId()) {
            case R.id.reloadbtn:
                getDataFromNet(false);
                break;
        }
    }

    /**
     * Adapter over mData; it creates NewsViewHolder rows and sets each row's click target when it
     * binds the row.
     */
    class NewsAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated with no parent, so the layout parameters of the row's root are
            // not resolved against the list.
            View view = View.inflate(NewsInformationActivity.this, R.layout.item_news_list, null);
            return new NewsViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final NewsList.DataEntity dataEntity = mData.get(position);
            if (holder instanceof NewsViewHolder) {
                NewsViewHolder viewHolder = (NewsViewHolder) holder;
                viewHolder.mTvNewsTitle.setText(dataEntity.getTitle());
                viewHolder.mTvNewsDesc.setText(dataEntity.getDescription());
                viewHolder.mTvNewsTime.setText(dataEntity.getAdd_time());
                Glide.with(UIUtils.getContext()).load(URLUtils.removeDoit(dataEntity.getThumb())).into(viewHolder.mIvNewsPic);
                // The divider shows under every row but the last: with 5 rows, positions 0 to 3
                // show it and position 4 hides it.
                if (position < getItemCount() - 1) {
                    viewHolder.mSplitLine.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mSplitLine.setVisibility(View.GONE);
                }
                // A new listener is set on each bind and captures this row's entity, so a tap
                // opens NewsDetailActivity with that item's url under the key url.
                viewHolder.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url",dataEntity.getUrl());
                        goToActivity(NewsDetailActivity.class,bundle);
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }

    /**
     * Inner, non-static row holder; its constructor binds the five row views through the generated
     * injector.
     */
    class NewsViewHolder extends ComViewHolder {

        @InjectView(R.id.iv_news_pic)
        ImageView mIvNewsPic;
        @InjectView(R.id.tv_news_title)
        TextView mTvNewsTitle;
        @InjectView(R.id.tv_news_desc)
        TextView mTvNewsDesc;
        @InjectView(R.id.tv_news_time)
        TextView mTvNewsTime;
        @InjectView(R.id.split_line)
        View mSplitLine;

        NewsViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
