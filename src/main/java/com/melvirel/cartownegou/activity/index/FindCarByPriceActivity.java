/*
 * Shows a paged list of cars filtered by a price range chosen on a two-thumb seek bar, and can
 * share that range with the app-wide filter item. onCreate runs init, initView, initData and
 * initListener in that order: state is set before the layout is inflated, the adapter exists
 * before its click listener is attached, and the first fetch starts in initData. getDataFromNet
 * posts the page size, the price bounds and, for load-more, the last shown id, then on success
 * replaces or extends mData, which the adapter reads in place. When the intent sets
 * NEED_PRICE_RANGE, the range is read from and written back to MyApplication's FiltrateItem.
 */
package com.melvirel.cartownegou.activity.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.OtherSelectActivity;
import com.melvirel.cartownegou.activity.carmarket.CarDetailActivity;
import com.melvirel.cartownegou.adapter.ComCarDataAdapter;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.CarDataEntity;
import com.melvirel.cartownegou.bean.FiltrateItem;
import com.melvirel.cartownegou.bean.SaleItem;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.holder.ComViewHolder;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.view.DoubleSeekBar;
import com.melvirel.cartownegou.xrecyclerview.ZRecyclerView;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FindCarByPriceActivity extends BaseActivity {


    @InjectView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;
    @InjectView(R.id.v_vertical2)
    View mVVertical2;
    @InjectView(R.id.tv_price)
    TextView mTvPrice;
    @InjectView(R.id.seekBar_tg)
    DoubleSeekBar mSeekBarTg;
    @InjectView(R.id.v_vertical1)
    View mVVertical1;
    @InjectView(R.id.recycler)
    ZRecyclerView mRecycler;
    @InjectView(R.id.progressBar)
    ProgressBar mProgressBar;
    @InjectView(R.id.reloadbtn)
    Button mReloadbtn;
    @InjectView(R.id.loadingview)
    RelativeLayout mLoadingview;



    /**
     * Handed to the adapter, so it is changed in place and followed by notifyDataSetChanged rather
     * than replaced.
     */
    private List<CarDataEntity> mData;
    /**
     * Price bounds are sent to the server as strings and stay empty until the shared filter or the
     * seek bar sets them.
     */
    private String min_price;
    private String max_price;
    private ComCarDataAdapter mAdapter;

    public static final String NEED_PRICE_RANGE = "need_price_range";
    /**
     * Read from the intent and false when the extra is absent; in that case the shared filter item
     * is neither read at start nor updated on back.
     */
    private boolean mIsNeedPriceRange;
    private FiltrateItem mFiltrateItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.init();
        this.initView();
        this.initData();
        this.initListener();

    }

    private void init() {
        min_price = "";
        max_price = "";
        mData = new ArrayList<>();
        mIsNeedPriceRange = getIntent().getBooleanExtra(NEED_PRICE_RANGE, false);
        mFiltrateItem = MyApplication.getFiltrateItem();
    }

    private void initView() {
        setContentView(R.layout.activity_findcarbyprice);
        // Must follow setContentView so the views exist; it also fills inherited fields such as
        // mTitleText and mTvOtherFiltrate, which are used just below.
        ButterKnife.inject(this);
        this.setupTitleBtn();
        mTitleText.setText(getString(R.string.string_find_car_by_price));
        mTvOtherFiltrate.setVisibility(View.VISIBLE);
        mTvOtherFiltrate.setTextColor(getResources().getColor(R.color.main_color_green));
        LinearLayoutManager layout = new LinearLayoutManager(UIUtils.getContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layout);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);

    }

    private void initData() {
        //设置recycler
        mAdapter = new ComCarDataAdapter(UIUtils.getContext(),mData);
        mRecycler.setAdapter(mAdapter);
        // Seeds the request bounds from the shared filter before the first fetch, so the first
        // list matches the range the caller chose.
        if(mIsNeedPriceRange){
            min_price = mFiltrateItem.getMin_price();
            max_price = mFiltrateItem.getMax_price();
        }
        getDataFromNet(false);


    }




    private void initListener() {
        mTvOtherFiltrate.setOnClickListener(this);
        mSeekBarTg.setOnSeekBarChangeListener(new DoubleSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressChanged(DoubleSeekBar seekBar, double progressLow, double progressHigh) {



            }

            @Override
            public void onProgressAfter() {

                // A reload is triggered only when a thumb is released. Values are rounded up and
                // turned into strings; for example, 12.3 and 45.0 become "13" and "45". The list
                // is then asked to refresh.
                min_price = (int) Math.ceil(mSeekBarTg.getMinValue()) + "";
                max_price = (int) Math.ceil(mSeekBarTg.getMaxValue()) + "";
                mRecycler.autoRefresh();
            }
        });

        mRecycler.setLoadingListener(new ZRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh passes false, which refetches the first page and replaces mData. Load
                // more passes true, so the request also carries the id of the last item.
                getDataFromNet(false);
            }

            @Override
            public void onLoadMore() {
                getDataFromNet(true);

            }
        });

        mAdapter.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Bundle bundle = new Bundle();
                // Reads the clicked car's name and id from mData at the given position and opens
                // the detail screen with them as extras.
                bundle.putString("car_name",mData.get(position).getCat_name());
                bundle.putString("id",mData.get(position).getId());
                goToActivity(CarDetailActivity.class, bundle);
            }
        });
        // Thumb positions are set only once the bar has been laid out, and empty shared bounds
        // fall back to 0 and 300. The listener removes itself, so later layouts do not reset
        // thumbs the user has moved.
        mSeekBarTg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(mIsNeedPriceRange){
                    mSeekBarTg.setProgressLow(Double.parseDouble(TextUtils.isEmpty(mFiltrateItem.getMin_price())?"0":mFiltrateItem.getMin_price()));
                    mSeekBarTg.setProgressHigh(Double.parseDouble(TextUtils.isEmpty(mFiltrateItem.getMax_price())?"300":mFiltrateItem.getMax_price()));
                }

                mSeekBarTg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        mReloadbtn.setOnClickListener(this);
    }


    private void getDataFromNet(final boolean isLoadmore) {
        final HashMap<String,String> params = new HashMap<>();
        // Page size is fixed at 10. For load-more, the id of the last entry in mData is sent as
        // the paging key.
        params.put("limit","10");
        params.put("min_price",min_price);
        params.put("max_price",max_price);
        if(isLoadmore){
            params.put("id",mData.get(mData.size()-1).getId());
        }

        PostUtil.post(UIUtils.getContext(), "http://www.carshop.example/mobile/ajax/carlist.html", params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Both completion calls stop the list's loading indicators, and the reload button
                // is shown so the user can retry through onClick.
                if(isLoadmore){
                    mRecycler.loadMoreComplete();
                }
                mRecycler.refreshComplete();
                mReloadbtn.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                KLog.e(e.toString());
                showToast(getString(R.string.string_net_error));
            }

            @Override
            public void onResponse(String response) {
                KLog.d(params.toString());
                Gson gson = new Gson();
                SaleItem saleItem = gson.fromJson(response, SaleItem.class);
                // Loading views are hidden before the status check, so they go away even when the
                // server reports a failure.
                mProgressBar.setVisibility(View.GONE);
                mLoadingview.setVisibility(View.GONE);
                mRecycler.refreshComplete();
                if(isLoadmore){
                    mRecycler.loadMoreComplete();
                }
                // Status 1 carries data: a refresh clears mData first and a load-more appends to
                // it, while a null data field leaves the list cleared or unchanged. Status 0 shows
                // the server's info text through showToastOnDebug. Any other status only hides the
                // loading views.
                if(saleItem.getStatus() == 1){
                    if(isLoadmore){
                        if(saleItem.getData() != null){
                            mData.addAll(saleItem.getData());
                        }
                        mAdapter.notifyDataSetChanged();

                    }else {
                        mData.clear();
                        if(saleItem.getData() != null){
                            mData.addAll(saleItem.getData());
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
                if(saleItem.getStatus() == 0){
                    showToastOnDebug(saleItem.getInfo());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Writes the current bounds back to the shared filter item and posts the update_price
        // event on the default EventBus, so listeners can reread the range.
        if(mIsNeedPriceRange){
            mFiltrateItem.setMax_price(max_price);
            mFiltrateItem.setMin_price(min_price);
            EventBus.getDefault().post(new Event("update_price"));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Retry starts a first-page fetch and swaps the reload button for the progress bar. The
        // callback hides the progress bar again in both outcomes.
        if(v == mReloadbtn){
            getDataFromNet(false);
            mProgressBar.setVisibility(View.VISIBLE);
            mReloadbtn.setVisibility(View.GONE);
        }else if(v == mTvOtherFiltrate){
            Bundle bundle = new Bundle();
            // Stores the current range in the shared filter item, then opens OtherSelectActivity
            // with the type, type_select and from_price extras.
            mFiltrateItem.setMin_price(min_price);
            mFiltrateItem.setMax_price(max_price);
            bundle.putInt("type",0);
            bundle.putInt("type_select",2);
            bundle.putBoolean("from_price",true);
            goToActivity(OtherSelectActivity.class,bundle);

        }
    }
}
