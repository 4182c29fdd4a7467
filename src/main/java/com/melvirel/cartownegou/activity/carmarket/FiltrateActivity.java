/*
 * Shows one list for picking a single value for a car search filter: car source type, brand,
 * inside color or outside color, as chosen by the TYPE extra. onCreate reads the intent extras,
 * binds the views, loads the list and only then wires the listeners. Type and brand lists come
 * from a POST request, with the car source list first taken from a stored JSON cache when that
 * holds entries. Colors come from a string resource or, when opened from the add or edit car
 * screen, from a request for that car. A tap either returns the item to the calling screen as a
 * result, or writes it into the application-wide FiltrateItem, posts an EventBus event and closes.
 */
package com.melvirel.cartownegou.activity.carmarket;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.BrandActivity;
import com.melvirel.cartownegou.adapter.CommonAdapter;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.bean.ComMode;
import com.melvirel.cartownegou.bean.FiltrateItem;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.holder.ViewHolder;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.SPUtils;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.view.SidlerBar;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FiltrateActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    /**
     * TYPE selects the list; initData and onItemClick switch on 0, 1, 3 and 4, and any other value
     * matches no case, so nothing is loaded and the list stays empty.
     */
    public static final String TYPE = "type";
    public static final int TYPE_CAR_SOURCE = 0;
    public static final int TYPE_CAR_BRAND = 1;
    public static final int TYPE_IN_COLOR = 3;
    public static final int TYPE_OUT_COLOR = 4;
    public static final String ISFROMADDOREDITCAR = "isfromaddoreditcar";
    public static final String VIEWID = "viewid";
    public static final String ITEM = "item";
    public static final String CARID = "carid";
    public static final String TYPE_CAR_SOURCE_VALUE = "car_source_value";
    public static final String TYPE_COLOR_VALUE = "color_value";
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

    /**
     * The adapter holds this same list object, so every load clears and refills it in place
     * instead of replacing it, keeping the adapter's reference valid.
     */
    private List<ComCarItem> mData = new ArrayList<>();
    private CommonAdapter<ComCarItem> mComAdapter;
    private int mType;
    /**
     * Starts as an empty string so refreshStatus can call equals on it even in add or edit mode,
     * where init never sets it.
     */
    private String mCarSourceValue = "";
    private String mColorValue;
    private String mCarId = "";
    private String mUrl;
    private HashMap<String, String> mParams;
    private boolean mIsFromAddorEditCar;
    private int mViewId;
    private boolean mIsFromGiveCar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must come first because initData switches on mType, and initView must come before
        // initData because binding fills mCarlist and mLoadingview, which initData and the loaders
        // use.
        init();
        initView();
        initData();
        initListener();
    }

    private void init() {
        mIsFromAddorEditCar = getIntent().getBooleanExtra(ISFROMADDOREDITCAR, false);
        mType = getIntent().getIntExtra(TYPE, TYPE_CAR_SOURCE);
        // In add or edit mode only the result code and car id are read; the preselected color and
        // source value are read only in the filter mode.
        if (mIsFromAddorEditCar) {
            mViewId = getIntent().getIntExtra(VIEWID, -1);
            mCarId = getIntent().getStringExtra(CARID);
        } else {
            mColorValue = getIntent().getStringExtra(TYPE_COLOR_VALUE);
            // A missing or empty extra becomes "" rather than null, which keeps refreshStatus from
            // calling equals on null.
            mCarSourceValue = TextUtils.isEmpty(getIntent().getStringExtra(TYPE_CAR_SOURCE_VALUE)) ? "" : getIntent().getStringExtra(TYPE_CAR_SOURCE_VALUE);
            mIsFromGiveCar = getIntent().getBooleanExtra("isFromGiveCar", false);
        }
    }

    private void initView() {
        setContentView(R.layout.activity_filtrate);
        ButterKnife.inject(this);
        setupTitleBtn();
    }

    private void initData() {
        // Each row shows the item's name; a selected item shows the marker image and orange text,
        // and any other item hides the image and uses black text.
        mComAdapter = new CommonAdapter<ComCarItem>(this, mData, R.layout.item_sort_type) {
            @Override
            public void convert(ViewHolder helper, ComCarItem item, int position) {
                TextView tv = helper.getView(R.id.tv_sort_type);
                ImageView iv = helper.getView(R.id.iv_sort_type);
                tv.setText(item.getName());
                if (item.isSelected()) {
                    iv.setVisibility(View.VISIBLE);
                    tv.setTextColor(getResources().getColor(R.color.comp_color_orange));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.comp_color_black));
                    iv.setVisibility(View.GONE);
                }
            }
        };
        mCarlist.setAdapter(mComAdapter);

        // initData also runs again from the reload button, which builds a new adapter over the
        // same mData and requests the list once more.
        switch (mType) {
            case TYPE_CAR_SOURCE:
                mTitleText.setText(getString(R.string.string_car_source_type));
                mParams = new HashMap<>();
                // The brand case sets its own URL, and getDataFromNet() posts for both types.
                mUrl = "http://www.autotrade.example/mobile/ajax/carTypeList";
                getDataFromNet();
                break;
            case TYPE_CAR_BRAND:
                mTitleText.setText(getString(R.string.string_brand));
                mParams = new HashMap<>();
                mUrl = "http://www.autotrade.example/mobile/ajax/brandList";
                getDataFromNet();
                break;
            case TYPE_IN_COLOR:
                mTitleText.setText(getString(R.string.string_in_color));
                getDataFromLocal(true);
                break;
            case TYPE_OUT_COLOR:
                mTitleText.setText(getString(R.string.string_out_color));
                getDataFromLocal(false);
                break;
        }
    }

    private void initListener() {
        mCarlist.setOnItemClickListener(this);
        mReloadbtn.setOnClickListener(this);
    }

    private void getDataFromNet() {
        // For the car source type, the cached JSON under the car source key is tried before any
        // request. If it holds a non-empty list, that list is shown and no request is made.
        String jsontypes = SPUtils.getjsonstringsp(getResources().getString(R.string.string_carsource_typekey), this);
        KLog.d(jsontypes);
        Gson gson = new Gson();
        // The cache is parsed on every call but used only for the car source type; a brand request
        // always goes to the network.
        ComMode carsoucreTypeRess = gson.fromJson(jsontypes, ComMode.class);
        if (mType == TYPE_CAR_SOURCE && carsoucreTypeRess != null) {
            List<ComCarItem> data = carsoucreTypeRess.getData();
            if (data != null && data.size() != 0) {
                mData.clear();
                mData.addAll(data);
                mComAdapter.notifyDataSetChanged();
                mLoadingview.setVisibility(View.GONE);
                refreshStatus();
                return;
            }
        }
        // The progress bar is shown and the reload button hidden only when the list is still
        // empty, so a reload over entries already shown does not show the spinner.
        if ((mData != null) && (mData.size() == 0)) {
            mProgressBar.setVisibility(View.VISIBLE);
            mReloadbtn.setVisibility(View.GONE);
        }

        switch (mType) {
            case TYPE_CAR_SOURCE:
            case TYPE_CAR_BRAND:
                // The activity is passed as the last argument, and onDestroy cancels requests by
                // that same object.
                PostUtil.post(this, mUrl, mParams, mCarSourCallback, this);
                break;
        }
    }

    /**
     * Marks each item whose name equals mCarSourceValue as selected but never clears other marks;
     * with mCarSourceValue "" an item is marked only if its name is also empty.
     */
    private void refreshStatus() {
        for (int i = 0; i < mData.size(); i++) {
            if (mCarSourceValue.equals(mData.get(i).getName())) {
                mData.get(i).setSelected(true);
            }
            mComAdapter.notifyDataSetChanged();
        }
    }

    private void getDataFromLocal(boolean isInside) {
        if (mIsFromAddorEditCar) {
            getDataFromNet(isInside);
        } else {
            mLoadingview.setVisibility(View.GONE);
            mData.clear();
            // Builds the list from the color_type array with nothing selected, then marks the
            // entry equal to mColorValue; if no entry matches, or mColorValue is empty, position
            // stays -1 and nothing is marked.
            String[] mColors = getResources().getStringArray(R.array.color_type);
            int position = -1;
            for (int i = 0; i < mColors.length; i++) {
                ComCarItem item = new ComCarItem();
                item.setName(mColors[i]);
                item.setSelected(false);
                if (!TextUtils.isEmpty(mColorValue)) {
                    if (mColors[i].equals(mColorValue)) {
                        position = i;
                    }
                }
                mData.add(item);
            }
            if (position != -1) {
                mData.get(position).setSelected(true);
            }
        }
    }

    private void getDataFromNet(boolean isInside) {
        // Asks for the colors of the car given by mCarId, adding a type of inside only for the
        // inside color list; the reply goes to the same callback as the type and brand lists.
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "color");
        params.put("car_id",mCarId);
        if (isInside) {
            params.put("type", "inside");
        }
        PostUtil.post(UIUtils.getContext(), "http://www.autotrade.example/mobile/newapp/addshowcar", params, mCarSourCallback);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mReloadbtn) {
            initData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every mark is cleared first so that at most one item ends up selected.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelected(false);
        }
        ComCarItem item = mData.get(position);
        if (mIsFromAddorEditCar) {
            Intent intent = new Intent();
            intent.putExtra(ITEM, item);
            // mViewId, taken from the intent, is passed as the result code, so the calling screen
            // can tell which of its views opened this picker.
            setResult(mViewId, intent);
            finish();
        } else {
            item.setSelected(true);
            mComAdapter.notifyDataSetChanged();

            // The chosen values go into the shared FiltrateItem from MyApplication instead of an
            // Intent; the event posted below tells listeners to read it again.
            FiltrateItem filtrateItem = MyApplication.getFiltrateItem();

            String value = item.getName();
            switch (mType) {
                case TYPE_CAR_SOURCE:
                    filtrateItem.setTidValue(item.getName());
                    filtrateItem.setTid(item.getId());
                    if (mIsFromGiveCar) {
                        Bundle bundle = new Bundle();
                        // The item's id must be numeric text here, or parseInt throws
                        // NumberFormatException; this path opens BrandActivity and returns without
                        // posting the filter event or closing this screen.
                        bundle.putInt("cartype", Integer.parseInt(item.getId()));
                        bundle.putString("type_name", item.getName());
                        bundle.putBoolean("isfrompicker", true);
                        goToActivity(BrandActivity.class, bundle);
                        return;
                    }
                    break;
                case TYPE_CAR_BRAND:
                    filtrateItem.setBid(item.getId());
                    filtrateItem.setBidValue(item.getName());
                    break;
                case TYPE_IN_COLOR:
                    // Choosing the entry equal to this fixed string stores an empty color, which
                    // clears that color from the filter instead of storing the entry's name.
                    if ("不限".equals(value)) {
                        filtrateItem.setIn_color("");
                    } else {
                        filtrateItem.setIn_color(value);
                    }
                    break;
                case TYPE_OUT_COLOR:
                    if ("不限".equals(value)) {
                        filtrateItem.setOut_color("");
                    } else {
                        filtrateItem.setOut_color(value);
                    }
                    break;
            }
            EventBus.getDefault().post(new Event("isFromFiltrate"));
            finish();
        }
    }


    OkHttpClientManager.ResultCallback<String> mCarSourCallback = new OkHttpClientManager.ResultCallback<String>() {
        @Override
        public void onError(Request request, Exception e) {
            // A failed request shows the reload button and hides the progress bar; the list keeps
            // whatever it held before.
            mReloadbtn.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            showToast(getString(R.string.string_net_error));
            KLog.e(e.toString());
        }

        @Override
        public void onResponse(String response) {
            KLog.d(response);
            int status = JsonUtils.getStatus(response);
            // The loading view is hidden on any response, but the list is replaced only when the
            // status is 1 and the reply carries a data list; other replies leave it unchanged.
            mLoadingview.setVisibility(View.GONE);
            if (status == 1) {
                Gson gson = new Gson();
                ComMode comMode = gson.fromJson(response, ComMode.class);
                if (comMode.getData() != null) {
                    mData.clear();
                    mData.addAll(comMode.getData());
                    mComAdapter.notifyDataSetChanged();
                    refreshStatus();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests posted with this activity as their last argument.
        PostUtil.cancelTag(this);
    }

    @Override
    public void onEventMainThread(Event event) {
        String msg = event.getMsg();
        // When the from_carmodel_exit message arrives, this picker closes along with the rest of
        // the chain it was opened from.
        if ("from_carmodel_exit".equals(msg)) {
            finish();
        }
    }
}
