/*
 * Shows a brand picker: brands grouped under letter headings, a header grid of recently browsed
 * brands, and a side index bar that jumps to a letter. onCreate reads the caller's origin and type
 * id, builds the views, then loads the history from shared preferences and the brand list over the
 * network. processData turns the response into heading and brand rows, plus a letter-to-position
 * map that the index bar uses. Picking a brand slides in a CarseriesFragment panel. Picking the
 * unrestricted-brand row resets the shared FiltrateItem and, depending on the origin, finishes,
 * posts an EventBus event or opens CarMarketActivity.
 */
package com.melvirel.cartownegou.activity.index;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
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
import com.google.gson.reflect.TypeToken;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.OtherSelectActivity;
import com.melvirel.cartownegou.activity.carmarket.CarMarketActivity;
import com.melvirel.cartownegou.adapter.BrandAdapter;
import com.melvirel.cartownegou.adapter.CommonAdapter;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.BrandItem;
import com.melvirel.cartownegou.bean.BrandMode;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.bean.FiltrateItem;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.fragment.CarseriesFragment;
import com.melvirel.cartownegou.holder.ViewHolder;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.SPUtils;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.utils.URLUtils;
import com.melvirel.cartownegou.view.SidlerBar;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrandGuideActivity extends BaseActivity implements BrandAdapter.OnItemClickListener {

    /**
     * 品牌引导
     */
    private static final int DEFAULT_SIZE = 4;
    /**
     * Intent extra holding one of the TYPE_BRAND_FROM_* values. init defaults it to
     * TYPE_BRAND_FROM_INDEX when it is absent, and the value is passed on to CarseriesFragment and
     * OtherSelectActivity.
     */
    public static final String TYPE = "type";//从哪个页面进来
    /**
     * Intent extra whose string is sent as the type_id request parameter and is handed to the
     * fragment with each selected brand.
     */
    public static final String TYPE_ID = "type_id";
    private String type_id = "";
    public static final int TYPE_BRAND_FROM_INDEX = 0;//首页
    public static final int TYPE_BRAND_FROM_SENCOND = 1;
    public static final int TYPE_BRAND_FROM_CARMARKET = 2;//车市
    public static final int TYPE_BRAND_FROM_OTHER_SELECT = 3;
    /**
     * Width of the series panel in pixels, two thirds of the screen width. It is also the distance
     * the panel's left padding moves when it animates.
     */
    private int DEFUALT_WIDTH;
    @InjectView(R.id.carlist)
    ListView mCarlist;
    @InjectView(R.id.tv_poplable)
    TextView mTvPoplable;
    @InjectView(R.id.siderindexbar)
    SidlerBar mSiderindexbar;
    @InjectView(R.id.progressBar)
    ProgressBar mProgressBar;
    private BrandAdapter mBrandAdapter;
    /**
     * Rows of the brand list, with heading rows and brand rows interleaved in display order;
     * processData appends to it.
     */
    private List<ComCarItem> mData = new ArrayList<>();
    @InjectView(R.id.reloadbtn)
    Button mReloadbtn;
    @InjectView(R.id.loadingview)
    RelativeLayout mLoadingview;
    @InjectView(R.id.fl_brand_carseries)
    FrameLayout mFlBrandCarseries;
    private CarseriesFragment mCarseriesFragment;
    @InjectView(R.id.iv_no_data)
    ImageView mIvNoData;
    private GridView mHeadGV;
    private CommonAdapter<ComCarItem> mGVAdapter;
    private View mVPlaceholder;
    private ObjectAnimator mAnimator;
    private ValueAnimator mValueAnimator;
    /**
     * True while the series panel and transparent film are visible. showPopwindow sets it;
     * scrolling or pressing back clears it.
     */
    private boolean isCarseriesShowing = false;
    @InjectView(R.id.transparent_film)
    View mTransparentFilm;
    private LinearLayout mLlNoBrand;
    /**
     * Maps each index-bar string to the ListView position to jump to; processData fills it.
     */
    private HashMap<String, Integer> mHashMap = new HashMap<>();
    /**
     * Recently browsed brands read from shared preferences; the grid shows at most DEFAULT_SIZE of
     * them.
     */
    private List<ComCarItem> mGVData = new ArrayList<>();
    private int mTypeFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. init must run first because initView and initAnimator read mTypeFrom
        // and DEFUALT_WIDTH. initData needs the grid adapter and placeholder built in initView,
        // and initListener needs the animators.
        init();
        initView();
        initAnimator();
        initData();
        initListener();
    }

    private void init() {
        type_id = getIntent().getStringExtra(TYPE_ID);
        mTypeFrom = getIntent().getIntExtra(TYPE, TYPE_BRAND_FROM_INDEX);
        // Integer math, e.g. a 1080 px wide screen gives 1080*2/3 = 720.
        DEFUALT_WIDTH = UIUtils.getWidthPx()*2/3;
    }

    private void initView() {
        setContentView(R.layout.activity_brand_guide);
        ButterKnife.inject(this);
        setupTitleBtn();
        mTvOtherFiltrate.setVisibility(View.VISIBLE);

        // Entry from the second or other-select screens hides the other-filter button; entry from
        // index or car market keeps it.
        if(mTypeFrom == TYPE_BRAND_FROM_SENCOND || mTypeFrom == TYPE_BRAND_FROM_OTHER_SELECT){
            mTvOtherFiltrate.setVisibility(View.GONE);
        }
        mTitleText.setText(getString(R.string.string_brand_guide));

        mBrandAdapter = new BrandAdapter(UIUtils.getContext(), null);
        View headerView = View.inflate(UIUtils.getContext(), R.layout.item_brand_header_list, null);
        mHeadGV = (GridView) headerView.findViewById(R.id.gv_brand_lastbrowse);
        mVPlaceholder = headerView.findViewById(R.id.v_placeholder);

        // The header takes ListView position 0, which shifts every adapter row down one position.
        // The positions stored by processData depend on this offset.
        mCarlist.addHeaderView(headerView);
        // Placeholder index strings; processData replaces them with only the letters that actually
        // have brands.
        mSiderindexbar.setIndexstrs(getResources().getStringArray(R.array.sort_array));
        mCarlist.setAdapter(mBrandAdapter);

        mGVAdapter = new CommonAdapter<ComCarItem>(UIUtils.getContext(), mGVData, R.layout.item_brand_history_grid) {
            @Override
            public void convert(ViewHolder helper, ComCarItem item, int position) {
                TextView tvName = helper.getView(R.id.tv_history_brand_name);
                ImageView ivLogo = helper.getView(R.id.iv_history_brand_logo);
                tvName.setText(item.getBrand_name());
                Glide.with(mContext).load(URLUtils.removeDoit2(item.getBrand_logo())).centerCrop().into(ivLogo);
            }
            @Override
            public int getCount() {
                // Caps the grid at DEFAULT_SIZE cells. With 7 history entries only the first 4
                // show; with 2 entries, both show.
                return Math.min(DEFAULT_SIZE, mGVData.size());
            }
        };
        mHeadGV.setAdapter(mGVAdapter);

        initRightFragment();

    }

    private void initRightFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        mCarseriesFragment = new CarseriesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE,mTypeFrom);
        mCarseriesFragment.setArguments(bundle);
        // replace swaps out any fragment already in the container. The commit runs asynchronously,
        // so the fragment attaches after this method returns.
        beginTransaction.replace(R.id.fl_brand_carseries, mCarseriesFragment);
        beginTransaction.commit();
        ViewGroup.LayoutParams layoutParams = mFlBrandCarseries.getLayoutParams();
        layoutParams.width = DEFUALT_WIDTH;
        mFlBrandCarseries.setLayoutParams(layoutParams);
    }

    private void initAnimator() {
        mAnimator = ObjectAnimator.ofInt(mFlBrandCarseries, "translationX", 1, 0);
        mAnimator.setDuration(500);
        // Animates an int from -DEFUALT_WIDTH to 0 over 500 ms. The update listener in
        // initListener writes it to the panel's left padding, so with 720 the content moves from
        // 720 px left back to its resting place.
        mValueAnimator = ValueAnimator.ofInt(-DEFUALT_WIDTH, 0);
        mValueAnimator.setDuration(500);
    }

    private void initData() {
        getHistoryData();
        getDataFromNet();
    }

    private void getHistoryData() {
        // Clearing first keeps a reload from appending to the previous history.
        mGVData.clear();
        String historyJson = SPUtils.getString(UIUtils.getContext(), "brandhistory", "");
        // No stored history shows the placeholder instead of the grid; otherwise the stored JSON
        // list is parsed into mGVData.
        if (TextUtils.isEmpty(historyJson)) {
            mVPlaceholder.setVisibility(View.VISIBLE);
            mHeadGV.setVisibility(View.GONE);
        } else {
            Gson gson = new Gson();
            List<ComCarItem> historyList = gson.fromJson(historyJson, new TypeToken<List<ComCarItem>>() {
            }.getType());
            mGVData.addAll(historyList);
            mGVAdapter.notifyDataSetChanged();
            mVPlaceholder.setVisibility(View.GONE);
            mHeadGV.setVisibility(View.VISIBLE);
        }
    }


    private void initListener() {
        mReloadbtn.setOnClickListener(this);
        mTvOtherFiltrate.setOnClickListener(this);
        mBrandAdapter.setOnItemClickListener(this);

        mCarlist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only touch scrolls and flings close the panel. Closing also puts the padding
                // back at -DEFUALT_WIDTH, the animator's start value.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                    mFlBrandCarseries.setVisibility(View.GONE);
                    mFlBrandCarseries.setPadding(-DEFUALT_WIDTH, 0, 0, 0);
                    mTransparentFilm.setVisibility(View.GONE);
                    isCarseriesShowing = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        mSiderindexbar.setOnIndexTouchListener(new SidlerBar.OnIndexTouchListener() {
            @Override
            public void onTouchDown(String indextxt, int state) {
                // Jumps to the touched string's stored position; strings with no entry in the map
                // are ignored.
                scrollToCurrentIndex(indextxt);
            }

            @Override
            public void onTouchUp(int state) {

            }
        });
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                mFlBrandCarseries.setPadding(value, 0, 0, 0);
            }
        });
        mHeadGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes mGVData directly, and getCount limits it to the first
                // DEFAULT_SIZE entries. Entries with an empty brand id open nothing.
                ComCarItem item = mGVData.get(position);
                if(!TextUtils.isEmpty(item.getBrand_id())){
                    showPopwindow(item);
                }
            }
        });
    }

    private void getDataFromNet() {

        // The spinner appears only when no rows are loaded yet, so a reload with data already
        // present keeps the current list in place.
        if (mData.size() == 0) {
            mReloadbtn.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        }
        HashMap<String, String> params = new HashMap<>();
        // getStringExtra returns null when the extra is missing, so both null and empty are sent
        // as "".
        params.put("type_id", TextUtils.isEmpty(type_id) ? "" : type_id);
        PostUtil.post(BrandGuideActivity.this, "http://www.carmall.example/mobile/ajax/brandList", params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {//无网的情况
                showToast(getString(R.string.string_net_error));
                //显示重新加载
                KLog.d(e.toString());
                mProgressBar.setVisibility(View.GONE);
                mReloadbtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response) {
                // Hidden on any response, including a failed status.
                mLoadingview.setVisibility(View.GONE);
                if (JsonUtils.getStatus(response) == 1) {//返回数据成功
                    Gson gson = new Gson();
                    BrandMode brandMode = gson.fromJson(response, BrandMode.class);
                    processData(brandMode.getData());
                } else {
                    showToastOnDebug(JsonUtils.getInfo(response));
                }
            }

        }, this);
    }

    private void scrollToCurrentIndex(String indextxt) {
        // Integer, so a missing key yields null rather than failing to unbox.
        Integer position = mHashMap.get(indextxt);
        KLog.d("position = " + position);
        if (position != null) {
            mCarlist.setSelection(position);
        }
    }


    /**
     * Builds the rows in order: the ★ heading, the unrestricted-brand row, then for each letter A
     * to Z with brands, a heading followed by that letter's brands. It also records where each
     * index string should jump.
     */
    private void processData(BrandItem data) {
        List<String> list = new ArrayList<>();

        //先添加所有品牌
        ComCarItem carItem = new ComCarItem();
        carItem.setHead("★");
        carItem.setIstHead(true);
        mData.add(carItem);
        // ★ maps to ListView position 0, the header holding the history grid.
        mHashMap.put("★", 0);
        list.add("★");

        ComCarItem carNoBrand = new ComCarItem();
        carNoBrand.setBrand_name("不限品牌");
        carNoBrand.setBrand_id("");
        // This row has an empty brand id and icon -1; onItemClick recognises it by its name.
        carNoBrand.setIcon(-1);
        mData.add(carNoBrand);


        Class<? extends BrandItem> clazz = data.getClass();
        Field field;
        List<ComCarItem> list1;
        try {
            // one field per letter A..Z, looked up by name
            for (int i = 65; i <= 90; i++) {
                String key = (char) i + "";
                field = clazz.getDeclaredField(key);
                field.setAccessible(true);
                list1 = (List<ComCarItem>) field.get(data);
                // A letter whose list is null or empty gets no heading and no index entry.
                if (list1 != null && list1.size() != 0) {
                    list.add(key);
                    ComCarItem item = new ComCarItem();
                    item.setIstHead(true);
                    item.setHead(key);
                    mData.add(item);
                    mData.addAll(list1);
                    // Example: after ★ at 0 and the unrestricted row at 1, a letter with 3 brands
                    // puts its heading at 2 and brands at 3 to 5. Size 6 minus 3 stores 3, and
                    // with the ListView header at position 0, position 3 shows mData index 2, the
                    // letter's heading.
                    mHashMap.put(key, mData.size() - list1.size());
                }
            }
            // The bar now lists ★ plus only the letters that received rows, in alphabetical order.
            mSiderindexbar.setIndexstrs(list);
            mBrandAdapter.setData(mData);
            mBrandAdapter.notifyDataSetChanged();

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
        if (v == mReloadbtn) {
            // Reload repeats both the history read and the network request.
            initData();
        }
        if (v == mTvOtherFiltrate) {
            Bundle bundle = new Bundle();
            bundle.putInt(TYPE, mTypeFrom);
            bundle.putInt("type_select", 1);
            goToActivity(OtherSelectActivity.class,bundle);
        }
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open series panel without leaving the screen; only when the panel
        // is closed does it fall through to the default handling.
        if (isCarseriesShowing) {
            mFlBrandCarseries.setVisibility(View.GONE);
            mTransparentFilm.setVisibility(View.GONE);
            isCarseriesShowing = false;
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onItemClick(ComCarItem item, int position) {
        // Matched by the name processData gave the unrestricted row.
        if ("不限品牌".equals(item.getBrand_name())) {
            switch (mTypeFrom){
                case TYPE_BRAND_FROM_INDEX:
                case TYPE_BRAND_FROM_SENCOND:
                case TYPE_BRAND_FROM_CARMARKET:
                    go2CarmaketActivity();
                    break;
                case TYPE_BRAND_FROM_OTHER_SELECT:
                    // Clears Bid, Cid, CidValue, Mid and MidValue on the shared item, then
                    // finishes and posts isFromFiltrate. This path does not touch the colours and
                    // does not save to preferences, unlike go2CarmaketActivity.
                    FiltrateItem filtrateItem = MyApplication.getFiltrateItem();
                    filtrateItem.setBid("");
                    filtrateItem.setCid("");
                    filtrateItem.setCidValue("");
                    filtrateItem.setMid("");
                    filtrateItem.setMidValue("");
                    showToastOnDebug("--" + filtrateItem.getMid());
                    finish();
                    EventBus.getDefault().post(new Event("isFromFiltrate"));
                    break;
            }
        } else {
            showPopwindow(item);
        }
    }

    private void showPopwindow(ComCarItem item) {
        // The fragment gets the new brand on every pick, even while the panel is open. Only the
        // first open animates and shows the film.
        mCarseriesFragment.setDataAndRefresh(item,type_id);

        if (!isCarseriesShowing) {
            isCarseriesShowing = true;
            mValueAnimator.start();
            mFlBrandCarseries.setVisibility(View.VISIBLE);
            mTransparentFilm.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Resets the shared FiltrateItem to all brands, saves it, then acts by origin. Second posts
     * isFromFiltrate and finishes; index finishes and posts brand_need_update; car market finishes
     * and posts isFromBrandGuide with 100. Every origin except car market also reaches the else
     * branch and opens CarMarketActivity.
     */
    private void go2CarmaketActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("brand_name", "全部品牌");

        FiltrateItem filtrateItem = MyApplication.getFiltrateItem();
        filtrateItem.setBid("");
        filtrateItem.setCid("");
        filtrateItem.setCidValue("");
        filtrateItem.setIn_color("");
        filtrateItem.setOut_color("");
        filtrateItem.setMid("");
        filtrateItem.setMidValue("");
        filtrateItem.setBidValue("全部品牌");
        // Saved to shared preferences before any finish or navigation, so the next screen reads
        // the reset filter.
        SPUtils.saveFiltrateItem(UIUtils.getContext(), filtrateItem);
        if (mTypeFrom == TYPE_BRAND_FROM_SENCOND) {
            EventBus.getDefault().post(new Event("isFromFiltrate"));
            finish();
        }
        if(mTypeFrom == TYPE_BRAND_FROM_INDEX){
            finish();//结束
            EventBus.getDefault().post(new Event("brand_need_update"));
        }
        if(mTypeFrom == TYPE_BRAND_FROM_CARMARKET){
            finish();
            EventBus.getDefault().post(new Event("isFromBrandGuide",100));
        }else {
            goToActivity(CarMarketActivity.class, bundle);
        }
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        String s = event.getMsg();
        // Either message finishes this screen, whichever screen posted it.
        if("isFromBrandGuide".equals(s) || "isFromBrandGuide".equals(s) || "isFromFiltrate".equals(s)){
            finish();
        }
    }

}
