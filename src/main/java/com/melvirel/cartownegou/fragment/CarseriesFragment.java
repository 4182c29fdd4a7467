/*
 * Shows one brand's car series as a flat list in which header rows are followed by series rows,
 * and routes a tap either to a model screen or back into the shared filter. Fragment arguments are
 * read first, then the layout is inflated and bound, then data is loaded. Loading starts on
 * activity creation when isFromGiveCar is set, and otherwise when the host calls
 * setDataAndRefresh. initData picks a recent cached reply or a network request, and both feed
 * processData. processData rebuilds mData and hands it to CarSeriesAdapter. onItemClick handles
 * the "不限车系" row by updating MyApplication's FiltrateItem and acting on mType.
 */
package com.melvirel.cartownegou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.CarModelActivity;
import com.melvirel.cartownegou.activity.carmarket.CarMarketActivity;
import com.melvirel.cartownegou.adapter.CarSeriesAdapter;
import com.melvirel.cartownegou.adapter.ZComAdapter;
import com.melvirel.cartownegou.bean.CarSeries;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.bean.FiltrateItem;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.SPUtils;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.utils.URLUtils;
import com.melvirel.cartownegou.view.SidlerBar;
import com.melvirel.cartownegou.view.TipsToast;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @desction: 车系
 */
public class CarseriesFragment extends Fragment implements View.OnClickListener, ZComAdapter.OnItemClickListener {


    /**
     * Cache window in milliseconds. A stored reply is reused only if the last successful network
     * save was under 1000 ms ago.
     */
    private static final long DEFUAL_UPDATE_TIME = 1000;
    @InjectView(R.id.iv_carseries_car_logo)
    ImageView mIvCarseriesCarLogo;
    @InjectView(R.id.tv_carseries_car_name)
    TextView mTvCarseriesCarName;

    @InjectView(R.id.carlist)
    ListView mCarlist;
    @InjectView(R.id.tv_poplable)
    TextView mTvPoplable;
    @InjectView(R.id.siderindexbar)
    SidlerBar mSiderindexbar;
    @InjectView(R.id.progressBar)
    ProgressBar mProgressBar;
    @InjectView(R.id.reloadbtn)
    Button mReloadbtn;
    @InjectView(R.id.loadingview)
    RelativeLayout mLoadingview;

    @InjectView(R.id.fl_brand_carseries)
    FrameLayout mFlBrandCarseries;
    @InjectView(R.id.ll_header)
    LinearLayout mLlHeader;
    private CarSeriesAdapter mAdapter;

    /**
     * Rows as the adapter shows them. Header items and series items are interleaved here, and the
     * list is cleared and rebuilt on each processData call.
     */
    private List<ComCarItem> mData = new ArrayList<>();
    /**
     * Sent as request parameters. Both stay empty strings when no "brand" argument was given and
     * setDataAndRefresh has not run.
     */
    private String type_id = "";
    private String brand_id = "";
    private ComCarItem mBrand;
    private TipsToast mToast;
    private FragmentActivity mContext;

    private View mRootView;
    /**
     * Chooses what a tap on the "不限车系" row does afterwards, through the switch in onItemClick. It
     * defaults to 0 when the argument is absent.
     */
    private int mType;
    private String mBrandName;
    private String mBrandLogoUrl;
    //是否来自发布车 就不要显示顶部
    private boolean isFromGiveCar = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // init must run first because initView reads isFromGiveCar. Each initView call inflates a
        // new layout, binds the fields to it and makes a new adapter. The fields therefore end up
        // bound to the view that is returned.
        init();
        ButterKnife.inject(this, initView());
        return initView();
    }

    private void init() {
        // getArguments is dereferenced without a check, so arguments must be set before the
        // fragment creates its view.
        Bundle arguments = getArguments();
        mBrand = arguments.getParcelable("brand");
        isFromGiveCar = arguments.getBoolean("isFromGiveCar", false);
        if (mBrand != null) {
            // The int "cartype" argument becomes a string, for example 3 becomes "3". A missing
            // key gives "0".
            type_id = arguments.getInt("cartype") + "";
            brand_id = mBrand.getBrand_id();
            KLog.d(type_id + "=" + brand_id);
        }
        mType = arguments.getInt("type", 0);
        KLog.d(mType);

    }


    private View initView() {
        mRootView = View.inflate(mContext, R.layout.fragment_brand_carseries, null);
        ButterKnife.inject(this, mRootView);

        mAdapter = new CarSeriesAdapter(mContext);
        mCarlist.setAdapter(mAdapter);

        if (isFromGiveCar) {
            mLlHeader.setVisibility(View.GONE);
        }

        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When isFromGiveCar is set, the list loads at once. Otherwise nothing loads until the
        // host calls setDataAndRefresh.
        if (isFromGiveCar) {
            //来自发布车源就直接需要显示数据
            initData();
        }
        // Must follow initView, since it uses mReloadbtn and mAdapter.
        initListener();
    }

    public void setDataAndRefresh(ComCarItem item, String type_id) {

        //这里刷新数据
        mData.clear();

        this.type_id = type_id;
        this.brand_id = item.getBrand_id();
        mBrandName = item.getBrand_name();

        mBrand = item;

        mBrandLogoUrl = item.getBrand_logo();


        // Before onCreateView or after reset the views are null. In that case only the fields are
        // updated, and the logo and name are not drawn.
        if (mIvCarseriesCarLogo != null) {
            Glide.with(UIUtils.getContext()).load(URLUtils.removeDoit2(mBrandLogoUrl)).centerCrop().into(mIvCarseriesCarLogo);
            mTvCarseriesCarName.setText(item.getBrand_name());
        }


        initData();

    }

    private void initData() {

        if (!isFromGiveCar) {
            //不是来自发布车源的需要本数据据更新和网络更新
            //判断是否在一定时间类更新了

            long lastTime = SPUtils.getLong(UIUtils.getContext(), "lastupdatetime", 0);

            long nowTime = System.currentTimeMillis();

            // For example, a save 400 ms ago gives 400 < 1000, so the cache is tried and the
            // method returns if it hits. With no saved time, lastTime is 0, the difference is
            // huge, and the request goes to the network. The isFromGiveCar path always goes to the
            // network.
            if (nowTime - lastTime < DEFUAL_UPDATE_TIME) {
                boolean hasCache = getDataFromLoacal();
                if (hasCache) {
                    return;
                }
            }
        }

        getDataFromNet();
    }

    private boolean getDataFromLoacal() {
        // The cache is keyed by brand name. It holds the raw reply saved by onResponse, which
        // saves only replies with status 1. An empty or missing entry returns false so the caller
        // falls back to the network.
        String carSeriesString = SPUtils.getCarseries(mContext, mBrandName);
        if (TextUtils.isEmpty(carSeriesString)) {
            return false;
        }

        Gson gson = new Gson();
        CarSeries carSeries = gson.fromJson(carSeriesString, CarSeries.class);

        mLoadingview.setVisibility(View.GONE);

        KLog.d("走到这里");

        processData(carSeries.getData());

        return true;
    }

    private void initListener() {

        mReloadbtn.setOnClickListener(this);

        mAdapter.setOnItemClickListener(this);
    }

    private void getDataFromNet() {

        // The overlay appears only when the list is empty, so a refresh over existing rows keeps
        // them visible.
        if (mData.size() == 0) {
            mLoadingview.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
            mReloadbtn.setVisibility(View.GONE);
        }

        HashMap<String, String> params = new HashMap<>();

        // TextUtils.isEmpty also returns true for null, so a null id is sent as an empty string.
        params.put("type_id", TextUtils.isEmpty(type_id) ? "" : type_id);
        params.put("brand_id", TextUtils.isEmpty(brand_id) ? "" : brand_id);


        // The request is tagged with this fragment, which lets onDestroyView cancel it through
        // PostUtil.cancelTag.
        PostUtil.post(UIUtils.getContext(), "http://www.carmarket.example/mobile/ajax/categoryList", params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // 界面已销毁（onDestroyView 后视图为 null）就不再处理
                if (mLoadingview == null) {
                    return;
                }

                showToast(getString(R.string.string_net_error));

                KLog.d(e.toString());
                // The loading overlay stays visible. Only the spinner is swapped for the reload
                // button, whose tap reruns initData.
                mProgressBar.setVisibility(View.GONE);
                mReloadbtn.setVisibility(View.VISIBLE);

            }

            @Override
            public void onResponse(String response) {
                if (mLoadingview == null) {
                    return;
                }

                Gson gson = new Gson();
                CarSeries carSeries;
                try {
                    // Malformed JSON is caught and treated like an empty reply, so both end in the
                    // error handling below.
                    carSeries = gson.fromJson(response, CarSeries.class);
                } catch (JsonSyntaxException e) {
                    carSeries = null;
                }
                // 错误页或空回复：同网络错误，显示重新加载
                if (carSeries == null) {
                    onError(null, new IOException("not a series reply"));
                    return;
                }

                mLoadingview.setVisibility(View.GONE);

                // With any status other than 1, the overlay is hidden and the list is left
                // unchanged. With status 1, the reply and the time are saved for the cache window,
                // then the rows are shown.
                if (carSeries.getStatus() == 1) {
                    SPUtils.saveCarseries(UIUtils.getContext(), mBrandName, response);
                    SPUtils.putLong(mContext, "lastupdatetime", System.currentTimeMillis());
                    processData(carSeries.getData());
                }


            }
        }, this);


    }

    /**
     * For example, groups A with two series and B with one, outside the isFromGiveCar case, give
     * seven rows: ★ header, 不限车系, header A, two series, header B, one series. With isFromGiveCar
     * set, the first two rows are dropped, leaving five.
     */
    private void processData(List<CarSeries.DataEntity> data) {
        mData.clear();
        if (!isFromGiveCar) {
            ComCarItem carItem = new ComCarItem();
            carItem.setHead("★");
            carItem.setIstHead(true);
            mData.add(carItem);
            ComCarItem carNoBrand = new ComCarItem();
            carNoBrand.setCat_name("不限车系");
            // An empty cat_id marks the row that means any series. onItemClick recognises it by
            // its name.
            carNoBrand.setCat_id("");
            mData.add(carNoBrand);
        }
        for (int i = 0; i < data.size(); i++) {

            ComCarItem item = new ComCarItem();

            CarSeries.DataEntity dataEntity = data.get(i);
            item.setHead(dataEntity.getName());
            item.setIstHead(true);
            mData.add(item);
            mData.addAll(dataEntity.getList());

        }

        mAdapter.setDataAndRefresh(mData);

    }


    /**
     * A single TipsToast is created lazily and reused, so a new message replaces the text of the
     * current one.
     */
    public void showToast(String text) {
        if (mToast == null) {
            mToast = new TipsToast(UIUtils.getContext());
        }

        mToast.setText(text);
        mToast.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the request and then resetting the views makes any callback that still
        // arrives find mLoadingview null and return.
        PostUtil.cancelTag(this);
        ButterKnife.reset(this);
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }

    }

    @Override
    public void onClick(View v) {
        if (v == mReloadbtn) {
            // Retrying goes through initData, so a reply cached within the last second is served
            // without a new request.
            initData();
        }
    }

    @Override
    public void onItemClick(ComCarItem item, int position) {

        // The FiltrateItem comes from MyApplication and is modified in place. The "不限车系" row
        // clears the series and model choices and keeps only the brand.
        FiltrateItem filtrateItem = MyApplication.getFiltrateItem();
        if ("不限车系".equals(item.getCat_name())) {
            filtrateItem.setCid("");
            filtrateItem.setCidValue("");
            filtrateItem.setMid("");
            filtrateItem.setMidValue("");
            filtrateItem.setBid(brand_id);
            filtrateItem.setBidValue(mBrandName);
            //点击不限车系，保存最近 浏览到本地

            item.setBrand_id(brand_id);
            item.setBrand_name(mBrandName);
            item.setBrand_logo(mBrandLogoUrl);
            SPUtils.saveHistory(UIUtils.getContext(), item);


            // For 0, the brand update event is posted and CarMarketActivity opens. For 1, it does
            // the same, then posts isFromBrandGuide and finishes the activity. For 2, the update
            // event and isFromBrandGuide with 100 are posted, and the activity finishes. For 3,
            // the activity finishes and isFromFiltrate is posted. Any other value only saves the
            // history entry.
            switch (mType) {

                case 0:
                case 1:
                case 2:
                    EventBus.getDefault().post(new Event("brand_need_update"));

                    if (mType == 2) {
                        EventBus.getDefault().post(new Event("isFromBrandGuide", 100));
                        mContext.finish();
                    } else {
                        Intent intent = new Intent(UIUtils.getContext(), CarMarketActivity.class);
                        intent.putExtra("brand_name", mBrandName);

                        mContext.startActivity(intent);
                        if (mType == 1) {
                            EventBus.getDefault().post(new Event("isFromBrandGuide"));
                            mContext.finish();
                        }
                    }
                    break;
                case 3:
                    mContext.finish();
                    EventBus.getDefault().post(new Event("isFromFiltrate"));
                    //通知筛选刷新界面
                    break;
            }
            return;
        }
        //跳转界面
        Bundle bundle = new Bundle();
        // Any other row opens CarModelActivity with the current type, the series id, the brand and
        // the mode flags.
        bundle.putString("type_id", type_id);
        bundle.putString("category_id", item.getCat_id());
        bundle.putBoolean("from_give_car", isFromGiveCar);
        bundle.putInt("type", mType);
        bundle.putParcelable("brand", mBrand);
        bundle.putString("cat_name",item.getCat_name());
        item.setBrand_name(mBrandName);
        goToActivity(CarModelActivity.class, bundle);


    }

    /**
     * With a null bundle the activity is started with no extras.
     */
    public void goToActivity(Class clazz, Bundle b) {

        Intent intent = new Intent(UIUtils.getContext(), clazz);

        if (b != null) {
            intent.putExtras(b);
        }
        startActivity(intent);
    }
}
