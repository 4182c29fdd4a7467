/*
 * Shows a pull-to-refresh list of car entries fetched from a single URL, with a spinner and a
 * reload button while nothing can be shown. onCreate inflates and binds the views, issues the
 * first request, and then attaches the refresh listener and the reload button. A refresh or reload
 * runs getDataFromNet(false), which replaces mData, while getDataFromNet(true) appends to it.
 * mData is the one list that the adapter, the network callbacks and item clicks all read, so every
 * change to it is followed by notifyDataSetChanged. Tapping a row opens CarDetailActivity for that
 * entry.
 */
package com.melvirel.cartownegou.activity.gonglve;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.carmarket.CarDetailActivity;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.ShangXinItem;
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

public class ShangXinActivity extends BaseActivity {

    @InjectView(R.id.recycler_shangxin)
    ZRecyclerView mRecyclerShangxin;
    @InjectView(R.id.progressBar)
    ProgressBar mProgressBar;
    @InjectView(R.id.reloadbtn)
    Button mReloadbtn;
    @InjectView(R.id.loadingview)
    RelativeLayout mLoadingview;
    private ShangXinAdapter mShangXinAdapter;
    /**
     * Starts empty rather than null, so getItemCount returns 0 before the first response. The
     * callbacks also check whether its size is 0 to choose between showing the reload button and
     * showing a toast.
     */
    private List<ShangXinItem.DataEntity> mData = new ArrayList<>();

    /**
     * 初始化数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, because getDataFromNet immediately touches
        // mProgressBar and mReloadbtn, which are only bound by ButterKnife.inject inside initView.
        initView();
        initData();
        initListener();
    }

    /**
     * 初始化View
     */
    private void initView() {
        setContentView(R.layout.activity_shangxin);
        ButterKnife.inject(this);
        setupTitleBtn();
        mTitleText.setText("上新");
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerShangxin.setLayoutManager(layout);
        mRecyclerShangxin.setPullRefreshEnabled(true);
        mRecyclerShangxin.setLoadingMoreEnabled(false);
        mShangXinAdapter = new ShangXinAdapter();
        mRecyclerShangxin.setAdapter(mShangXinAdapter);

    }

    /**
     * 从网络获取数据
     */
    private void initData() {
        getDataFromNet(false);
    }

    private void initListener() {
        mRecyclerShangxin.setLoadingListener(new ZRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getDataFromNet(false);
            }

            @Override
            public void onLoadMore() {
                getDataFromNet(true);
            }
        });
        // The activity itself is the click listener. onClick passes each event to the base class
        // first and reacts only when the reload button was pressed.
        mReloadbtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mReloadbtn) {
            getDataFromNet(false);
        }
    }

    /**
     * 从网络获取上新数据
     *
     * @param isLoadmore 是否是加载更多
     */
    private void getDataFromNet(final boolean isLoadmore) {
        // A load-more leaves the current rows on screen, so only a fresh load shows the spinner
        // and hides the reload button.
        if (!isLoadmore) {
            mProgressBar.setVisibility(View.VISIBLE);
            mReloadbtn.setVisibility(View.GONE);
        }
        String url = "http://www.app.example/index.php?g=mobile&m=discover&a=ajaxlist";
        PostUtil.get(url, new OkHttpClientManager.ResultCallback<ShangXinItem>() {
            @Override
            public void onError(Request request, Exception e) {
                // Both indicators are ended whichever kind of request was started, so a failed
                // pull or load-more never leaves a spinner running.
                mRecyclerShangxin.refreshComplete();
                mRecyclerShangxin.loadMoreComplete();
                // With an empty list there is nothing to fall back on, so the spinner is swapped
                // for the reload button. Otherwise the old rows stay visible and a toast reports
                // the failure.
                if (mData.size() == 0) {
                    mProgressBar.setVisibility(View.GONE);
                    mReloadbtn.setVisibility(View.VISIBLE);
                } else {
                    showToast(R.string.string_net_error);
                }

            }

            @Override
            public void onResponse(ShangXinItem response) {
                mRecyclerShangxin.refreshComplete();
                mRecyclerShangxin.loadMoreComplete();
                // Any status other than 1 ends the indicators; with nothing shown yet, the spinner
                // is swapped for the reload button.
                if (response.getStatus() == 1) {
                    // Success hides the loading overlay and reveals the list; this is the only
                    // place in the class that makes the list visible.
                    mProgressBar.setVisibility(View.GONE);
                    mLoadingview.setVisibility(View.GONE);
                    mRecyclerShangxin.setVisibility(View.VISIBLE);

                    List<ShangXinItem.DataEntity> data = response.getData();

                    // A load-more appends to the current rows. A refresh clears first, so 20 rows
                    // followed by a refresh that returns 20 entries still leaves 20 rows, not 40.
                    if (isLoadmore) {
                        mData.addAll(data);
                        mShangXinAdapter.notifyDataSetChanged();
                    } else {
                        mData.clear();
                        mData.addAll(data);
                        mShangXinAdapter.notifyDataSetChanged();
                        LogUtils.d(mData.size() + "size");
                    }

                } else if (mData.size() == 0) {
                    mProgressBar.setVisibility(View.GONE);
                    mReloadbtn.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    /**
     * 上新列表的适配器
     */
    class ShangXinAdapter extends RecyclerView.Adapter implements ComViewHolder.OnItemClickListener {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated with no parent. Each picture's height is then set to a third of
            // UIUtils.getWidthPx(), so 1080 gives a height of 360. Every child of the picture
            // container is cast to ImageView, so the container must hold only image views.
            View view = View.inflate(UIUtils.getContext(), R.layout.item_shangxin_list, null);
            LinearLayout llContainer = (LinearLayout) view.findViewById(R.id.ll_shangxin_item_pic_container);
            for (int i = 0; i < llContainer.getChildCount(); i++) {
                ImageView childView = (ImageView) llContainer.getChildAt(i);
                ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
                layoutParams.height = UIUtils.getWidthPx() / 3;
                childView.setLayoutParams(layoutParams);
            }
            return new ShangXinViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ShangXinViewHolder) {
                ShangXinViewHolder viewHolder = (ShangXinViewHolder) holder;
                // position indexes mData directly. This holds because getItemCount returns
                // mData.size() and the adapter is notified after every change to the list.
                ShangXinItem.DataEntity dataEntity = mData.get(position);
                viewHolder.mTvShangxinItemUsername.setText(dataEntity.getShopname());//用户名
                viewHolder.mTvShangxinItemTime.setText(dataEntity.getUpdatetime());//更新时间
                // The logo URL passes through URLUtils.removeDoit2 before Glide loads it. A failed
                // load shows usericon_placehoder instead.
                Glide.with(ShangXinActivity.this).load(URLUtils.removeDoit2(dataEntity.getShoplogo())).centerCrop().error(R.drawable.usericon_placehoder).into(viewHolder.mIvShangxinItemIcon);//头像
                viewHolder.mTvShangxinItemCarname.setText(dataEntity.getCat_name());//车名
                // The price gets the suffix 万 and the saving is shown as 省:<yhprice>元, so a
                // yhprice of 5000 displays as 省:5000元.
                viewHolder.mTvShangxinItemPrice.setText(dataEntity.getPrice_zdj() + "万");//价格
                viewHolder.mTvShangxinItemSave.setText("省:" + dataEntity.getYhprice() + "元");//优惠价格
                List<String> pic = dataEntity.getPic();
                // Visibility is set in both branches because holders are recycled. Without this, a
                // row with no pictures could reuse a holder whose container was left visible, or
                // the reverse.
                if (pic.size() == 0) {
                    viewHolder.mLlShangxinItemPicContainer.setVisibility(View.GONE);
                } else {
                    viewHolder.mLlShangxinItemPicContainer.setVisibility(View.VISIBLE);
                    // At most three pictures are shown, matching the three image views in the row.
                    // If there are fewer than three, the unused views are hidden.
                    int picCount = 3;
                    // With 5 pictures picCount stays 3. With 2 pictures it becomes 2, so the loop
                    // below loads children 0 and 1 and hides child 2.
                    if (pic.size() <= 3) {
                        picCount = pic.size();
                    }
                    for (int i = 0; i < viewHolder.mLlShangxinItemPicContainer.getChildCount(); i++) {
                        ImageView childView = (ImageView) viewHolder.mLlShangxinItemPicContainer.getChildAt(i);
                        if (i < picCount) {
                            childView.setVisibility(View.VISIBLE);
                            Glide.with(UIUtils.getContext()).load(URLUtils.removeDoit2(pic.get(i))).centerCrop().into(childView);
                        } else {
                            // INVISIBLE is used rather than GONE, so an unused slot keeps its
                            // place in the row and the shown pictures do not shift position.
                            childView.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                // The listener is reassigned on every bind, and onItemClick then reads the entry
                // at the reported position from mData.
                viewHolder.setOnItemClickListener(this);
            }
        }

        @Override
        public int getItemCount() {
            // Reading the live list size ties the row count to mData, which is why each change to
            // mData is followed by notifyDataSetChanged.
            return mData.size();
        }

        @Override
        public void onItemClick(int position, View view) {
            // The detail screen receives the row's car name under "car_name" and its id under
            // "id".
            Bundle bundle = new Bundle();
            bundle.putString("car_name", mData.get(position).getCat_name());
            bundle.putString("id", mData.get(position).getId());
            goToActivity(CarDetailActivity.class, bundle);
        }
    }

    /**
     * 上新列表条目ViewHolder
     */
    class ShangXinViewHolder extends ComViewHolder {

        @InjectView(R.id.iv_shangxin_item_icon)
        ImageView mIvShangxinItemIcon;
        @InjectView(R.id.tv_shangxin_item_username)
        TextView mTvShangxinItemUsername;
        @InjectView(R.id.tv_shangxin_item_carname)
        TextView mTvShangxinItemCarname;
        @InjectView(R.id.tv_shangxin_item_price)
        TextView mTvShangxinItemPrice;
        @InjectView(R.id.iv_shangxin_item_type)
        ImageView mIvShangxinItemType;
        @InjectView(R.id.tv_shangxin_item_save)
        TextView mTvShangxinItemSave;
        @InjectView(R.id.iv_shangxin_item_img1)
        ImageView mIvShangxinItemImg1;
        @InjectView(R.id.iv_shangxin_item_img2)
        ImageView mIvShangxinItemImg2;
        @InjectView(R.id.iv_shangxin_item_img3)
        ImageView mIvShangxinItemImg3;
        @InjectView(R.id.ll_shangxin_item_pic_container)
        LinearLayout mLlShangxinItemPicContainer;
        @InjectView(R.id.tv_shangxin_item_time)
        TextView mTvShangxinItemTime;

        ShangXinViewHolder(View view) {
            super(view);
            // The holder injector fills every annotated field from this row view, so the fields
            // are ready before onBindViewHolder uses them.
            ButterKnife.inject(this, view);

        }
    }
}
