/*
 * Loads the car models for one series and shows them grouped, each group with a header row. The
 * list is fetched in getDataFromNet and flattened by processData into the adapter. A tap is
 * handled in onItemClick in one of two ways. When coming from publishing a car, the item is posted
 * on the event bus. Otherwise the shared filter is filled in, and mType decides which event is
 * posted and whether the car market opens. Both paths finish the activity.
 */
package com.melvirel.cartownegou.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.carmarket.CarMarketActivity;
import com.melvirel.cartownegou.adapter.CarSeriesAdapter;
import com.melvirel.cartownegou.adapter.ZComAdapter;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.CarSeries;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.bean.FiltrateItem;
import com.melvirel.cartownegou.bean.URL;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 车型：从车系进来，选中车型后写入筛选条件并按type跳转（同CarseriesFragment）；发布车源时把车型发给发布页
 */
public class CarModelActivity extends BaseActivity implements ZComAdapter.OnItemClickListener {

    private ListView mCarlist;
    private ProgressBar mProgressBar;
    private Button mReloadbtn;
    private RelativeLayout mLoadingview;
    /**
     * Put in car-model mode before it gets any data.
     */
    private CarSeriesAdapter mAdapter;
    private List<ComCarItem> mData = new ArrayList<>();
    /**
     * Sent with the request and also copied onto the chosen item when publishing a car.
     */
    private String mTypeId;
    private String mCategoryId;
    private String mCatName;
    private boolean mIsFromGiveCar;
    private int mType;
    /**
     * Read from the "brand" extra. Both tap paths read its brand id, so the caller must always
     * pass it.
     */
    private ComCarItem mBrand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIntent().getExtras() is used without a null check, so this screen must be started
        // with extras.
        Bundle extras = getIntent().getExtras();
        mTypeId = extras.getString("type_id");
        mCategoryId = extras.getString("category_id");
        mCatName = extras.getString("cat_name");
        mIsFromGiveCar = extras.getBoolean("from_give_car", false);
        mType = extras.getInt("type", 0);
        mBrand = extras.getParcelable("brand");

        setContentView(R.layout.activity_carmodel);
        ButterKnife.inject(this);
        setupTitleBtn();
        mTitleText.setText(mCatName);
        mCarlist = (ListView) findViewById(R.id.carlist);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        mReloadbtn = (Button) findViewById(R.id.reloadbtn);
        mLoadingview = (RelativeLayout) findViewById(R.id.loadingview);

        mAdapter = new CarSeriesAdapter(this);
        mAdapter.setIsCarMode(true);
        mCarlist.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mReloadbtn.setOnClickListener(this);
        getDataFromNet();
    }

    /**
     * The loading overlay is shown and the reload button hidden before each request, so a retry
     * starts from the same state as the first load.
     */
    private void getDataFromNet() {
        mLoadingview.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        mReloadbtn.setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<>();
        // Missing ids are sent as empty strings rather than left out of the form.
        params.put("type_id", mTypeId == null ? "" : mTypeId);
        params.put("category_id", mCategoryId == null ? "" : mCategoryId);
        PostUtil.post(this, URL.CAR_MODEL, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                KLog.d(e.toString());
                showToast(getString(R.string.string_net_error));
                // On failure the overlay stays visible with the spinner swapped for the reload
                // button, so the user can retry in place.
                mProgressBar.setVisibility(View.GONE);
                mReloadbtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response) {
                // The overlay is hidden for every reply, so a non-1 status leaves an empty list
                // and only a debug toast.
                mLoadingview.setVisibility(View.GONE);
                if (JsonUtils.getStatus(response) == 1) {
                    processData(new Gson().fromJson(response, CarSeries.class).getData());
                } else {
                    showToastOnDebug(JsonUtils.getInfo(response));
                }
            }
        }, this);
    }

    /**
     * 按年款分组：每组一个标题行加它的车型
     */
    private void processData(List<CarSeries.DataEntity> data) {
        mData.clear();
        for (CarSeries.DataEntity entity : data) {
            ComCarItem head = new ComCarItem();
            head.setHead(entity.getName());
            head.setIstHead(true);
            mData.add(head);
            mData.addAll(entity.getList());
        }
        mAdapter.setDataAndRefresh(mData);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mReloadbtn) {
            getDataFromNet();
        }
    }

    @Override
    public void onItemClick(ComCarItem item, int position) {
        if (mIsFromGiveCar) {
            //发布车源：把车型交给发布页，车型、车系、品牌页都关掉
            item.setType_id(mTypeId);
            item.setBrand_id(mBrand.getBrand_id());
            EventBus.getDefault().post(new Event("from_carmodel_exit", item));
            finish();
            return;
        }
        // The brand, series and model ids and names are all written into the shared filter before
        // the switch, so every mType value except the publishing path updates it.
        FiltrateItem filtrateItem = MyApplication.getFiltrateItem();
        filtrateItem.setBid(mBrand.getBrand_id());
        filtrateItem.setBidValue(mBrand.getBrand_name());
        filtrateItem.setCid(mCategoryId);
        filtrateItem.setCidValue(mCatName);
        filtrateItem.setMid(item.getName_id());
        filtrateItem.setMidValue(item.getName());
        // For 0 and 1 the car market opens with the model name as "brand_name", and 1 also posts
        // "isFromBrandGuide". For 2 no screen opens and "isFromBrandGuide" is posted with 100. For
        // 3 only "isFromFiltrate" is posted. Any other value just updates the filter and finishes.
        switch (mType) {
            case 0:
            case 1:
            case 2:
                EventBus.getDefault().post(new Event("brand_need_update"));
                if (mType == 2) {
                    EventBus.getDefault().post(new Event("isFromBrandGuide", 100));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("brand_name", item.getName());
                    goToActivity(CarMarketActivity.class, bundle);
                    if (mType == 1) {
                        EventBus.getDefault().post(new Event("isFromBrandGuide"));
                    }
                }
                break;
            case 3:
                EventBus.getDefault().post(new Event("isFromFiltrate"));
                break;
        }
        finish();
    }
}
