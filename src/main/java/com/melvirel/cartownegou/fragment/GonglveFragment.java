/*
 * Shows a fragment with a pull-to-refresh list of car entries below a header that holds four image
 * shortcuts, a more-news row and one featured news item. initView inflates the main layout and the
 * separate header and attaches the header to the list. initData creates the adapter over the
 * shared mData list and starts two GET requests: the news response fills the header from its first
 * entry, and the car response replaces the contents of mData. initListener uses the adapter built
 * in initData, so initData must run first. A pull refresh repeats both requests, and onDestroy
 * nulls the injected views, which the car callback checks before touching them.
 */
package com.melvirel.cartownegou.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.carmarket.CarDetailActivity;
import com.melvirel.cartownegou.activity.gonglve.ActiviActivity;
import com.melvirel.cartownegou.activity.gonglve.NewsDetailActivity;
import com.melvirel.cartownegou.activity.gonglve.NewsInformationActivity;
import com.melvirel.cartownegou.activity.gonglve.ShaiDanActivity;
import com.melvirel.cartownegou.activity.gonglve.ShangXinActivity;
import com.melvirel.cartownegou.adapter.ComCarDataAdapter;
import com.melvirel.cartownegou.base.BaseFragment;
import com.melvirel.cartownegou.bean.CarDataEntity;
import com.melvirel.cartownegou.bean.NewsList;
import com.melvirel.cartownegou.bean.SaleItem;
import com.melvirel.cartownegou.holder.ComViewHolder;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.GlideUtils;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.utils.URLUtils;
import com.melvirel.cartownegou.xrecyclerview.ZRecyclerView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class GonglveFragment extends BaseFragment implements ComViewHolder.OnItemClickListener {

    @InjectView(R.id.back_icon)
    ImageView mBackIcon;
    @InjectView(R.id.leftbtn)
    RelativeLayout mLeftbtn;
    @InjectView(R.id.title_text)
    TextView mTitleText;
    @InjectView(R.id.messageimg)
    ImageView mMessageimg;
    @InjectView(R.id.rightbtn)
    RelativeLayout mRightbtn;
    @InjectView(R.id.title_bar)
    LinearLayout mTitleBar;
    @InjectView(R.id.tv_other_filtrate)
    TextView mTvOtherFiltrate;
    @InjectView(R.id.recycler_gonglve)
    ZRecyclerView mRecyclerGonglve;

    /**
     * These header views are looked up by hand with findViewById because they live in headerView,
     * which is inflated apart from the layout that ButterKnife injects.
     */
    ImageView mIvHeaderShaidan;
    //新车上新，红包，活动，晒单。
    ImageView mIvHeaderShangxin, mIvHeaderHongbao, mIvHeaderHuodon;

    private RelativeLayout mRlMoreNews; //更多新闻裢条。
    /**
     * mNewsRoot and mRlNewsRoot are both found from R.id.news_root, so they refer to the same
     * header view.
     */
    private RelativeLayout mNewsRoot;
    private TextView mTvNewsTitle;
    private TextView mTvNewsDesc;
    private TextView mTvNewsTime;
    private ImageView mIvNewsPic;
    /**
     * The adapter is built over this list. The car response clears and refills it in place, then
     * calls notifyDataSetChanged.
     */
    private List<CarDataEntity> mData = new ArrayList<>();
    private RelativeLayout mRlNewsRoot;
    private ComCarDataAdapter mAdapter;

    @Override
    protected View initView() {
        // The view is inflated with no parent, and initView returns it as the fragment's root.
        View view = View.inflate(mContext, R.layout.fragment_home_gonglve, null);
        // Injection must come before the lines below, because until then mLeftbtn, mRightbtn,
        // mTitleText and mRecyclerGonglve are still null.
        ButterKnife.inject(this, view);

        mLeftbtn.setVisibility(View.GONE);
        mRightbtn.setVisibility(View.GONE);
        mTitleText.setText(getString(R.string.string_gonglv));

        // The header gets its own inflate call. It is added to the list at addHeaderView below, so
        // it scrolls with the car rows.
        View headerView = View.inflate(mContext, R.layout.item_gonglve_header, null);

        mIvHeaderShaidan = (ImageView) headerView.findViewById(R.id.iv_header_shaidan);
        mIvHeaderHongbao = (ImageView) headerView.findViewById(R.id.iv_header_hongbao);
        mIvHeaderHuodon = (ImageView) headerView.findViewById(R.id.iv_header_huodon);
        mIvHeaderShangxin = (ImageView) headerView.findViewById(R.id.iv_header_shangxin);

        mRlMoreNews = (RelativeLayout) headerView.findViewById(R.id.rl_gonglve_more_news);

        mNewsRoot = (RelativeLayout) headerView.findViewById(R.id.news_root);
        mTvNewsTitle = (TextView) headerView.findViewById(R.id.tv_news_title);
        mTvNewsDesc = (TextView) headerView.findViewById(R.id.tv_news_desc);
        mTvNewsTime = (TextView) headerView.findViewById(R.id.tv_news_time);

        mIvNewsPic = (ImageView) headerView.findViewById(R.id.iv_news_pic);
        mRlNewsRoot = (RelativeLayout) headerView.findViewById(R.id.news_root);

        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerGonglve.setLayoutManager(layout);
        mRecyclerGonglve.addHeaderView(headerView);
        //可下拉刷新，不加载更多
        mRecyclerGonglve.setPullRefreshEnabled(true);
        // The onLoadMore callback in initListener is empty, which matches loading more being
        // turned off here.
        mRecyclerGonglve.setLoadingMoreEnabled(false);
        return view;
    }

    @Override
    protected void initData() {
        mAdapter = new ComCarDataAdapter(mContext, mData);
        mAdapter.setIsSale(true);
        mRecyclerGonglve.setAdapter(mAdapter);

        // Both requests start together, and each callback updates its own part of the screen
        // independently of the other.
        getNewsDataFromNet();
        getDataFromNet(false);
    }

    private void getNewsDataFromNet() {
        PostUtil.get("http://www.cartrade.example/index.php?g=mobile&m=discover&a=iajax_news&ajax=1",
                new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // A status of 1 is treated as success. Any other value shows the response's info
                // text as a toast, and the header is left unchanged.
                int status = JsonUtils.getStatus(response);
                if (status == 1) {
                    Gson gson = new Gson();
                    NewsList newsList = gson.fromJson(response, NewsList.class);
                    // Only the first news entry is shown. A null or empty data list leaves the
                    // header's news views as they were.
                    if (newsList.getData() != null && !newsList.getData().isEmpty()) {
                        NewsList.DataEntity dataEntity = newsList.getData().get(0);
                        insertDataToView(dataEntity);
                    }
                } else {
                    showToast(JsonUtils.getInfo(response));
                }
            }
        });
    }

    private void insertDataToView(final NewsList.DataEntity data) {
        if (data != null) {
            mTvNewsTitle.setText(data.getTitle());
            mTvNewsDesc.setText(data.getDescription());
            mTvNewsTime.setText(data.getAdd_time());
            // The thumbnail address passes through URLUtils.removeDoit before Glide loads it into
            // mIvNewsPic.
            GlideUtils.into(UIUtils.getContext(), URLUtils.removeDoit(data.getThumb()), mIvNewsPic);

            // Setting this listener replaces the fragment's own listener, which initListener set
            // on the same view through mNewsRoot. From then on, a tap opens the news detail.
            mRlNewsRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The url is read from the entry captured when the header was filled, so a
                    // later refresh that shows a new entry also installs a new listener.
                    String url = data.getUrl();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    goToActivity(NewsDetailActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Every caller shown here passes false, so each successful response replaces the whole list.
     */
    private void getDataFromNet(final boolean isLoadmore) {
        PostUtil.get("http://www.cartrade.example/index.php?g=mobile&m=discover&a=iajax_cars&ajax=1",
                new OkHttpClientManager.ResultCallback<SaleItem>() {
            @Override
            public void onError(Request request, Exception e) {
                // The null check covers a response that arrives after onDestroy has reset the
                // injected views.
                if (mRecyclerGonglve != null) {
                    mRecyclerGonglve.refreshComplete();
                    mRecyclerGonglve.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(SaleItem saleItem) {
                // views are released once the fragment is destroyed
                if (mRecyclerGonglve == null) {
                    return;
                }
                // Both completion calls run, so whichever indicator was active stops, whether the
                // request came from the first load or a pull refresh.
                mRecyclerGonglve.refreshComplete();
                mRecyclerGonglve.loadMoreComplete();
                int status = saleItem.getStatus();
                if (status == 1) {
                    if (!isLoadmore) {
                        mData.clear();
                        mData.addAll(saleItem.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // The fragment itself is the click listener for the four shortcuts, the more-news row and
        // the news root, and onClick dispatches on the view id.
        mIvHeaderShangxin.setOnClickListener(this);
        mIvHeaderHongbao.setOnClickListener(this);
        mIvHeaderHuodon.setOnClickListener(this);
        mIvHeaderShaidan.setOnClickListener(this);
        mRlMoreNews.setOnClickListener(this);
        mNewsRoot.setOnClickListener(this);

        // mAdapter must already exist here. It is created in initData.
        mAdapter.setOnItemClickListener(this);
        mRecyclerGonglve.setLoadingListener(new ZRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads both the featured news and the car list. The car callback ends
                // the refresh indicator.
                getNewsDataFromNet();
                getDataFromNet(false);
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. Ids with no case below, such as news_root before
        // any news has loaded, do nothing more here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_header_shangxin:
                goToActivity(ShangXinActivity.class, null);
                break;
            case R.id.iv_header_hongbao:
                // This shortcut only shows a tip toast and opens no activity.
                showToast(R.string.string_red_packet_tip);
                break;
            case R.id.iv_header_huodon:
                goToActivity(ActiviActivity.class, null);
                break;
            case R.id.iv_header_shaidan:
                goToActivity(ShaiDanActivity.class, null);
                break;
            case R.id.rl_gonglve_more_news:
                goToActivity(NewsInformationActivity.class, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the views lets the car callback tell that the fragment is gone and return
        // early.
        ButterKnife.reset(this);
    }

    @Override
    public void onItemClick(int position, View view) {
        Bundle bundle = new Bundle();
        // One is subtracted because the header takes the first position. For example, the first
        // car reported at position 1 maps to mData index 0.
        CarDataEntity data = mData.get(position - 1);
        bundle.putString("car_name", data.getCat_name());
        bundle.putString("id", data.getId());
        goToActivity(CarDetailActivity.class, bundle);
    }
}
