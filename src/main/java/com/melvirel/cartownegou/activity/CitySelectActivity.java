/*
 * Lets the user pick a city from a lettered list, a grid of popular cities or a location-detected
 * city, and reports the pick back. onCreate creates and configures a Baidu LocationClient and
 * builds the list with a header holding the grid and the location label. It then fetches the city
 * catalogue and starts locating. The catalogue response fills the grid, the letter-grouped list
 * and the letter-to-position map that the side bar scrolls with, while the located city name is
 * resolved by a second request into mLocationItem. Every choice writes name and id into the filter
 * object from MyApplication and finishes with RESULT_OK.
 */
package com.melvirel.cartownegou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.adapter.BrandAdapter;
import com.melvirel.cartownegou.adapter.CommonAdapter;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.BrandItem;
import com.melvirel.cartownegou.bean.BrandMode;
import com.melvirel.cartownegou.bean.CityItem;
import com.melvirel.cartownegou.bean.ComCarItem;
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the BrandAdapter listener for the letter list and as the AdapterView listener for the
 * popular-city grid. Clicks on the location label and the reload button arrive through onClick,
 * which also calls the base handler.
 */
public class CitySelectActivity extends BaseActivity implements BrandAdapter.OnItemClickListener, AdapterView.OnItemClickListener {


    public static final int REQUEST_CODE = 156;
    /**
     * Intent extra key under which the chosen ComCarItem is returned; the location-label path
     * returns no extra.
     */
    public static final String DATA = "data";
    /**
     * Boolean extra read in init. When true, a selection only updates the filter object and the
     * result, skipping the city_change event and the saved preference.
     */
    public static final String FROM_SELECT = "from_select";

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

    /**
     * Letter list rows: for each letter that has cities, one head row flagged with setIstHead,
     * followed by that letter's cities.
     */
    private List<ComCarItem> mData = new ArrayList<>();
    /**
     * Maps an index letter to a ListView position. The list header occupies position 0, so ★ maps
     * to 0 and each letter maps to its head row.
     */
    private HashMap<String, Integer> mHashMap = new HashMap<>();
    private BrandAdapter mAdapter;
    /**
     * Popular cities shown in the header grid; grid click positions index straight into it.
     */
    private List<ComCarItem> mGVData = new ArrayList<>();
    private GridView mHeadGV;
    private CommonAdapter<ComCarItem> mGVAdapter;
    private boolean mIsFromSelect;
    private TextView mTvCityLocation;
    private LocationClient mLocationClient = null;
    private BDLocationListener myListener = new CityLocationListener();
    /**
     * Located city. It is later either replaced by the server's match or set to the nationwide
     * fallback with id 0; the label click is ignored until its name and id are non-null.
     */
    private ComCarItem mLocationItem = new ComCarItem();
    private FiltrateItem mFiltrateItem;

    class CityLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stops this screen's client and the one held by MyApplication once a result arrives,
            // so locating runs once per start.
            mLocationClient.stop();
            String city = location.getCity();
            KLog.d(city);
            LocationClient locationClient = MyApplication.getLocationClient();
            locationClient.stop();
            // Only a name containing 市 is sent for lookup; a null or other name falls straight
            // back to the nationwide entry.
            if (city != null && city.contains("市")) {
                checkCityFromNet(city);
            } else {
                mLocationItem.setArea_name("全国");
                mLocationItem.setArea_id("0");
                refreshLocation();
            }
            // The rest only builds a debug message by location type and does not affect the
            // selection.
            StringBuffer sb = new StringBuffer(256);
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());    // 单位：公里每小时
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
                sb.append("\nheight : ");
                sb.append(location.getAltitude());     // 单位：米
                sb.append("\ndirection : ");
                sb.append(location.getDirection());    // 单位度
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                //运营商信息
                sb.append("\noperationers : ");
                sb.append(location.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }
            KLog.d(sb.toString());
        }
    }

    private void checkCityFromNet(String city) {
        // Drops the final character, the 市 suffix in the usual case, before querying. For example,
        // a three-character name ending in 市 is sent as its first two characters.
        String s = city.substring(0, city.length() - 1);

        HashMap<String, String> params = new HashMap<>();
        params.put("cityname", s);
        PostUtil.post(UIUtils.getContext(), "http://www.carshop.example/AppUc/get_position.html", params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                KLog.d(e.toString());
                mLocationItem.setArea_name("全国");
                mLocationItem.setArea_id("0");
                refreshLocation();
            }

            @Override
            public void onResponse(String response) {
                KLog.d(params);
                KLog.d(response);
                int status = JsonUtils.getStatus(response);
                // Status 1 means a match: the response's data item replaces mLocationItem
                // wholesale, so its name and id come from the server. Any other status falls back
                // to the nationwide entry.
                if (status == 1) {
                    Gson gson = new Gson();
                    CityItem cityItem = gson.fromJson(response, CityItem.class);
                    ComCarItem data = cityItem.getData();
                    mLocationItem = data;
                    refreshLocation();
                }else {
                    mLocationItem.setArea_name("全国");
                    mLocationItem.setArea_id("0");
                    refreshLocation();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. init creates the client that initLocation configures, initView must
        // inject views before initData's callbacks touch them, and initListener needs the adapter,
        // grid and label built in initView.
        super.onCreate(savedInstanceState);
        init();
        initLocation();
        initView();
        initData();
        initListener();
    }


    private void init() {
        mFiltrateItem = MyApplication.getFiltrateItem();
        Intent intent = getIntent();
        mIsFromSelect = intent.getBooleanExtra(FROM_SELECT, false);
        mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
        mLocationClient.registerLocationListener(myListener);    //注册监听函数
    }

    private void initView() {
        setContentView(R.layout.activity_brand_guide);
        ButterKnife.inject(this);
        super.setupTitleBtn();
        mTitleText.setText(getString(R.string.string_city_select));
        // The header holds the popular-city grid and the location label. As the list's only header
        // it sits at ListView position 0, which the offsets stored in mHashMap account for.
        View headerView = View.inflate(UIUtils.getContext(), R.layout.item_header_city_list, null);
        headerView.findViewById(R.id.v_placeholder).setVisibility(View.GONE);
        // Placeholder index strings until processData replaces them with only the letters that
        // have cities.
        mSiderindexbar.setIndexstrs(getResources().getStringArray(R.array.sort_array));
        mHeadGV = (GridView) headerView.findViewById(R.id.gv_list);
        mTvCityLocation = (TextView) headerView.findViewById(R.id.tv_cityselect_location);
        mGVAdapter = new CommonAdapter<ComCarItem>(UIUtils.getContext(), mGVData, R.layout.item_header_city) {
            @Override
            public void convert(ViewHolder helper, ComCarItem item, int position) {
                TextView tvName = helper.getView(R.id.tv_city);
                tvName.setText(item.getArea_name());
            }
        };
        mHeadGV.setAdapter(mGVAdapter);

        // The header is added before setAdapter, which ListView requires on older platform
        // versions.
        mCarlist.addHeaderView(headerView);
        mAdapter = new BrandAdapter(UIUtils.getContext(), mData);
        mAdapter.setHaveIcon(true);
        mCarlist.setAdapter(mAdapter);
    }

    private void initData() {
        getDataFromNet();
        // Locating starts after the catalogue request is sent; the two results arrive
        // independently and update separate views.
        mLocationClient.start();
    }

    private void initListener() {
        mSiderindexbar.setOnIndexTouchListener(new SidlerBar.OnIndexTouchListener() {
            @Override
            public void onTouchDown(String indextxt, int state) {
                scrollToCurrentIndex(indextxt);
            }

            @Override
            public void onTouchUp(int state) {

            }
        });
        mAdapter.setOnItemClickListener(this);
        mHeadGV.setOnItemClickListener(this);
        // The label and the reload button route to onClick, which this activity overrides.
        mTvCityLocation.setOnClickListener(this);
        mReloadbtn.setOnClickListener(this);
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setIsNeedAddress(true);//设置是否需要地址信息
        option.setOpenGps(false);//设置是否使用gps
        option.setLocationNotify(true);//设置是否当gps有效时按照1S1次频率输出GPS结果
        option.setIsNeedLocationDescribe(false);//设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(false);//设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);//设置是否需要过滤gps仿真结果
        mLocationClient.setLocOption(option);
    }

    /**
     * Letters with no cities have no map entry, so touching them leaves the list where it is.
     */
    private void scrollToCurrentIndex(String indextxt) {
        Integer position = mHashMap.get(indextxt);
        KLog.d("position = " + position);
        if (position != null) {
            mCarlist.setSelection(position);
        }
    }

    private void getDataFromNet() {
        HashMap<String, String> params = new HashMap<>();
        PostUtil.post(UIUtils.getContext(), "http://www.carshop.example/mobile/ajax/get_allcity.html", params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                KLog.d(e.toString());
                // On failure the spinner is swapped for the reload button; onClick reverses this
                // and retries.
                mProgressBar.setVisibility(View.GONE);
                mReloadbtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response) {
                int status = JsonUtils.getStatus(response);
                // The loading overlay is hidden for any response, but a status other than 1 adds
                // no data.
                mLoadingview.setVisibility(View.GONE);
                if (status == 1) {
                    Gson gson = new Gson();
                    BrandMode brandMode = gson.fromJson(response, BrandMode.class);
                    processData(brandMode.getData());
                }
            }
        });
    }

    /**
     * Builds the side-bar letters, the grid data and the list rows in one pass, with ★ first and
     * mapped to position 0, the header.
     */
    private void processData(BrandItem data) {
        List<String> list = new ArrayList<>();
        list.add("★");
        List<ComCarItem> hot = data.getHot();
        mGVData.addAll(hot);
        mHashMap.put("★", 0);
        mGVAdapter.notifyDataSetChanged();
        try {
            // BrandItem holds one list field per letter A-Z
            Class<? extends BrandItem> clazz = data.getClass();
            // Walks character codes A to Z and reads the list field of the same name by
            // reflection. A missing field throws NoSuchFieldException, which ends the loop and
            // skips the adapter and side-bar refresh, leaving the earlier letters appended to
            // mData.
            for (int i = 65; i <= 90; i++) {
                String s = "" + (char) (i);
                Field field = clazz.getDeclaredField(s);
                field.setAccessible(true);
                List<ComCarItem> list1 = (List<ComCarItem>) field.get(data);
                if (list1 != null && list1.size() != 0) {
                    list.add(s);
                    ComCarItem comCarItem = new ComCarItem();
                    comCarItem.setIstHead(true);
                    comCarItem.setHead(s);
                    mData.add(comCarItem);
                    mData.addAll(list1);
                    // Stores the list position of this letter's head row. mData.size() minus the
                    // group size is the head's index plus one, and that extra one matches the list
                    // header. For example, a first group A with 3 cities makes mData size 4 and
                    // stores 4-3=1, and position 1 is A's head because the header is 0.
                    mHashMap.put(s, mData.size() - list1.size());
                }
            }
            mAdapter.setData(mData);
            mSiderindexbar.setIndexstrs(list);
            mAdapter.notifyDataSetChanged();
        } catch (NoSuchFieldException e) {
            KLog.e(e.toString());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            KLog.e(e.toString());
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The label acts only once location handling has set both name and id, and it returns
        // RESULT_OK without the DATA extra.
        if (v == mTvCityLocation && mLocationItem.getArea_name() != null && mLocationItem.getArea_id() != null) {
            mFiltrateItem.setArea_name(mLocationItem.getArea_name());
            mFiltrateItem.setArea_id(mLocationItem.getArea_id());
            // The event and the saved preference apply only when the screen was not opened with
            // FROM_SELECT.
            if (!mIsFromSelect) {
                EventBus.getDefault().post(new Event("city_change"));
                SPUtils.saveCity(UIUtils.getContext(), mLocationItem.getArea_name(), mLocationItem.getArea_id());
            }
            setResult(RESULT_OK);
            finish();
        }
        // Retry: requests again and shows the spinner until onResponse or onError runs.
        if (v == mReloadbtn) {
            getDataFromNet();
            mProgressBar.setVisibility(View.VISIBLE);
            mReloadbtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(ComCarItem item, int position) {
        processData(item);
    }

    /**
     * Common end of every item pick. It writes name and id into the filter object, broadcasts and
     * persists unless FROM_SELECT is set, then returns the item under DATA and closes.
     */
    private void processData(ComCarItem item) {
        mFiltrateItem.setArea_name(item.getArea_name());
        mFiltrateItem.setArea_id(item.getArea_id());
        if (!mIsFromSelect) {
            EventBus.getDefault().post(new Event("city_change"));
            SPUtils.saveCity(UIUtils.getContext(), item.getArea_name(), item.getArea_id());
        }
        Intent intent = new Intent();
        intent.putExtra(DATA, item);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid has its own adapter, so position indexes mGVData directly, not the outer list.
        ComCarItem comCarItem = mGVData.get(position);
        processData(comCarItem);
    }

    private void refreshLocation() {
        // Called from the listener and from the lookup callbacks; each path sets mLocationItem
        // first.
        mTvCityLocation.setText(mLocationItem.getArea_name());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener so the location client no longer calls into this activity after
        // it is destroyed.
        mLocationClient.unRegisterLocationListener(myListener);
    }
}
