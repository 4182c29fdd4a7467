/*
 * Drives the home screen fragment: it inflates a layout plus a list header, then fills the
 * header's banner, three special-price cards and brand and price filter labels. Below the header
 * it lists either the signed-in user's recently browsed cars or a general car list. Four HTTP
 * requests feed this, and their callbacks write into the views, the shared mData list and the
 * adapter. A FiltrateItem taken from MyApplication carries brand, price range, area and model
 * choices between this screen and the activities it opens, while EventBus messages received on the
 * main thread trigger refreshes, label updates and the city-change dialog.
 */
package com.melvirel.cartownegou.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.CitySelectActivity;
import com.melvirel.cartownegou.activity.SearchActivity;
import com.melvirel.cartownegou.activity.carmarket.CarDetailActivity;
import com.melvirel.cartownegou.activity.carmarket.CarMarketActivity;
import com.melvirel.cartownegou.activity.index.BrandGuideActivity;
import com.melvirel.cartownegou.activity.index.FindCarByPriceActivity;
import com.melvirel.cartownegou.activity.index.FindShopActivity;
import com.melvirel.cartownegou.adapter.ComCarDataAdapter;
import com.melvirel.cartownegou.base.BaseFragment;
import com.melvirel.cartownegou.bean.BannerBean;
import com.melvirel.cartownegou.bean.BannerInfo;
import com.melvirel.cartownegou.bean.CarDataEntity;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.bean.FiltrateItem;
import com.melvirel.cartownegou.bean.IndexSalePrice;
import com.melvirel.cartownegou.bean.SaleItem;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.holder.ComViewHolder;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.GlideUtils;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.SPUtils;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.utils.URLUtils;
import com.melvirel.cartownegou.view.banner.SliderBanner;
import com.melvirel.cartownegou.view.banner.SliderBannerController;
import com.melvirel.cartownegou.xrecyclerview.ZRecyclerView;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * onClick is registered as the click listener for the header views, the search bar and the
 * location bar, so it tells them apart by view id; list rows go through onItemClick instead.
 */
public class IndexFragment extends BaseFragment implements ComViewHolder.OnItemClickListener {
    /**
     * Request code for CitySelectActivity; onActivityResult reacts only to results carrying this
     * code.
     */
    private static final int REQUEST_CODE = 22255;
    @InjectView(R.id.iv_left_icon)
    ImageView       mIvLeftIcon;
    @InjectView(R.id.iv_home_left_location)
    ImageView       mIvHomeLeftLocation;
    @InjectView(R.id.tv_home_left_location)
    TextView        mTvHomeLeftLocation;
    @InjectView(R.id.ll_left_loaction)
    LinearLayout    mLlLeftLoaction;
    @InjectView(R.id.home_logo)
    RelativeLayout  mHomeLogo;
    @InjectView(R.id.separator)
    View            mSeparator;
    @InjectView(R.id.et_group_searchbar)
    EditText        mEtGroupSearchbar;
    @InjectView(R.id.iv_home_location)
    ImageView       mIvHomeLocation;
    @InjectView(R.id.tv_home_location)
    TextView        mTvHomeLocation;
    @InjectView(R.id.root)
    LinearLayout    mRoot;
    @InjectView(R.id.recycler)
    ZRecyclerView   mRecycler;
    @InjectView(R.id.ll_index_location)
    LinearLayout    mLlIndexLocation;
    //header
    private View         mHeader;
    /**
     * These views live in the list header inflated in initView, not in the fragment layout, so
     * Butter Knife neither binds nor resets them; they are found by hand with findViewById.
     */
    private RelativeLayout   mRlBrandSelect;
    private SliderBanner     mSliderBanner;
    private TextView         mTvFindShop;
    private TextView         mTvBrand;
    private RelativeLayout   mRlPrice;
    private TextView         mTvNoPrice;
    private TextView         mTvMoneySelect;
    private LinearLayout     mLlLeft;
    private LinearLayout     mLlRtop;
    private LinearLayout     mLlRbottom;
    private TextView         mTvLastBrowse;
    private ImageView        mIvLeftIcon1;
    private ImageView        mIvRtopIcon;
    private ImageView        mIvRbottomIcon;
    private TextView         mTvLeftName;
    private TextView         mTvRtopName;
    private TextView         mTvRbottomName;
    private TextView         mTvLeftPrice;
    private TextView         mTvRtopPrice;
    private TextView         mTvRbottomPrice;
    private ComCarDataAdapter   mAdapter;
    /**
     * Backing list handed to mAdapter; the request callbacks clear and refill it in place before
     * notifyDataSetChanged, so the adapter must keep this same list instance.
     */
    private List<CarDataEntity> mData = new ArrayList<>();
    private SliderBannerController mController;//图片轮询
    private Dialog                 mDialog;
    /**
     * Shared filter state taken from MyApplication once in init; writes made here and by other
     * screens go through this same object.
     */
    private FiltrateItem           mFiltrateItem;
    /**
     * Brand text shown in mTvBrand, copied from the filter's bid value in initData and on
     * brand_need_update.
     */
    private String                 mBrandName;

    @Override
    protected void init() {
        super.init();
        // Must be set before initView runs, since initView reads the area name from it.
        mFiltrateItem = MyApplication.getFiltrateItem();
        // Pairs with the unregister in onDestroy; between the two, posted Event objects reach
        // onEventMainThread.
        EventBus.getDefault().register(this);

    }


    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.fragment_home_index, null);

        // Fills the @InjectView fields through the generated injector; the header is a separate
        // layout, so its views are looked up by hand below.
        ButterKnife.inject(this, view);
        mHeader = View.inflate(mContext, R.layout.index_list_header, null);
        mRlBrandSelect = ((RelativeLayout) mHeader.findViewById(R.id.rl_index_header_header_brand_select));
        mSliderBanner = ((SliderBanner) mHeader.findViewById(R.id.siderbaner));
        mTvFindShop = ((TextView) mHeader.findViewById(R.id.tv_index_header_find_merchant));
        mTvBrand = ((TextView) mHeader.findViewById(R.id.tv_index_header_brand_select));
        mRlPrice = ((RelativeLayout) mHeader.findViewById(R.id.rl_index_header_price));
        mTvNoPrice = ((TextView) mHeader.findViewById(R.id.tv_index_header_no_price));
        mTvMoneySelect = ((TextView) mHeader.findViewById(R.id.tv_index_header_money_select));
        mLlLeft = ((LinearLayout) mHeader.findViewById(R.id.ll_index_header_left));
        mLlRtop = ((LinearLayout) mHeader.findViewById(R.id.ll_index_header_rtop));
        mLlRbottom = ((LinearLayout) mHeader.findViewById(R.id.ll_index_header_rbottom));
        mTvLastBrowse = ((TextView) mHeader.findViewById(R.id.tv_index_header_last));
        mIvLeftIcon1 = ((ImageView) mHeader.findViewById(R.id.iv_index_header_left_icon));
        mIvRtopIcon = ((ImageView) mHeader.findViewById(R.id.iv_index_header_rtop_icon));
        mIvRbottomIcon = ((ImageView) mHeader.findViewById(R.id.iv_index_header_rbottom_icon));
        mTvLeftName = ((TextView) mHeader.findViewById(R.id.tv_index_header_left_name));
        mTvRtopName = ((TextView) mHeader.findViewById(R.id.tv_index_header_rtop_name));
        mTvRbottomName = ((TextView) mHeader.findViewById(R.id.tv_index_header_rbottom_name));
        mTvLeftPrice = ((TextView) mHeader.findViewById(R.id.tv_index_header_left_price));
        mTvRtopPrice = ((TextView) mHeader.findViewById(R.id.tv_index_header_rtop_price));
        mTvRbottomPrice = ((TextView) mHeader.findViewById(R.id.tv_index_header_rbottom_price));

        //设置图片高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSliderBanner.getLayoutParams();
        // Keeps the banner height at 495/1440 of the screen width: for a 1080 px wide screen it is
        // 1080 × 0.34375 = 371.25, truncated to 371 px.
        float radio = 495f / 1440f;
        float width = UIUtils.getWidthPx();

        layoutParams.height = (int) (width * radio);
        mSliderBanner.setLayoutParams(layoutParams);

        mEtGroupSearchbar.setHint(R.string.string_index_search_tip);
        // Plays the banner images; getBannerFromNet hands it the list of BannerInfo entries.
        mController = new SliderBannerController(mSliderBanner, UIUtils.getContext());
        // The header takes list position 0, which is why onItemClick subtracts one before indexing
        // mData.
        mRecycler.addHeaderView(mHeader);
        LinearLayoutManager layout = new LinearLayoutManager(UIUtils.getContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layout);
        // Pull to refresh fires the LoadingListener set in initListener; load-more is off, so its
        // onLoadMore stays empty.
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(false);


        // Shows the nationwide label when the filter has no area name.
        mTvHomeLocation.setText(TextUtils.isEmpty(mFiltrateItem.getArea_name()) ?
                "全国" : mFiltrateItem.getArea_name());
        mAdapter = new ComCarDataAdapter(UIUtils.getContext(), mData) {
            @Override
            public int getItemCount() {
                // Caps the visible rows at 20: with 25 items in mData only 20 are shown, while
                // with 12 items the adapter's own count is used.
                return IndexFragment.this.mData.size()<=20?super.getItemCount():20;
            }
        };
        mRecycler.setAdapter(mAdapter);
        //发出启动定位的请求
        MyApplication.getLocationClient().start();
        return view;
    }


    @Override
    protected void initData() {
        super.initData();
        mRecycler.removeFootView();
        // The brand text must be read before refreshView, which displays it.
        mBrandName = mFiltrateItem.getBidValue();
        refreshView();
        getBannerFromNet();
        getSalePriceFromNet();
        // The list source depends on the saved login flag: signed-in users get their browse
        // history first, and that request itself falls back to getDataFromNet when it fails or is
        // empty.
        boolean isLogin = SPUtils.getBoolean(UIUtils.getContext(), "loginState", false);
        if (isLogin) {
            getLastBrowseFromNet();
        } else {
            getDataFromNet();
        }

    }

    @Override
    protected void initListener() {
        mRlBrandSelect.setOnClickListener(this);
        mTvFindShop.setOnClickListener(this);
        mTvNoPrice.setOnClickListener(this);
        mTvMoneySelect.setOnClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mLlIndexLocation.setOnClickListener(this);
        mEtGroupSearchbar.setOnClickListener(this);
        mLlLeft.setOnClickListener(this);
        mLlRtop.setOnClickListener(this);
        mLlRbottom.setOnClickListener(this);

        mRecycler.setLoadingListener(new ZRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Repeats the initData requests but skips refreshView. Only the list requests end
                // the pull indicator through refreshComplete; the banner and price requests do
                // not.
                getBannerFromNet();
                getSalePriceFromNet();
                boolean isLoading = SPUtils.getBoolean(UIUtils.getContext(), "loginState", false);
                if (isLoading) {
                    getLastBrowseFromNet();
                } else {
                    getDataFromNet();
                }
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * 弹出是否需要跟换城市的dialog
     * @param item 定位请求回调结果
     */
    private void showDialog(final ComCarItem item) {
        // Reads the first-run flag and clears it at once, so only the first call sees true and
        // later calls read the false value stored through SPUtils.
        boolean isFirst = SPUtils.getBoolean( UIUtils.getContext(), "first_location",true);
        //第一次进来就改为false
        SPUtils.putBoolean(UIUtils.getContext(), "first_location",false);
        ComCarItem city = SPUtils.getCity(UIUtils.getContext());
        KLog.d("zoule zheli");

        // The dialog opens on the first call, when no city was saved, or when the located area id
        // or name differs from the saved one. A location equal to the saved city shows nothing,
        // and item needs a non-null area id and name because equals is called on them.
        if (isFirst || (city == null) || !item.getArea_id().equals(city.getArea_id())
                || !item.getArea_name().equals(city.getArea_name())) {
            KLog.d("走了这里");

            mDialog = new Dialog(getActivity());
            View dialogView = View.inflate(UIUtils.getContext(), R.layout.dialog_city_change, null);
            // Android requires window features to be requested before content is set, so this call
            // must stay ahead of setContentView.
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(dialogView);
            mDialog.setCanceledOnTouchOutside(true);

            TextView tvTip = (TextView) dialogView.findViewById(R.id.tv_dialog_city_change_tip);
            // The buttons are found through the dialog, which works because dialogView became its
            // content just above.
            Button btnCancel = (Button) mDialog.findViewById(R.id.btn_dialog_city_change_cancel);
            Button btnConfirm = (Button) mDialog.findViewById(R.id.btn_dialog_city_change_confirm);
            tvTip.setText("您当前的定位城市在["+item.getArea_name()+"],需要切换城市吗?");
            // Confirming copies the located area into the shared filter, saves it through SPUtils
            // and posts city_change, which this fragment's own onEventMainThread handles by
            // updating the location label.
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    mFiltrateItem.setArea_id(item.getArea_id());
                    mFiltrateItem.setArea_name(item.getArea_name());
                    SPUtils.saveCity(UIUtils.getContext(), item.getArea_name(), item.getArea_id());
                    EventBus.getDefault().post(new Event("city_change"));
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            mDialog.show();
        }

    }

    /**
     * 获得优惠价格的数据
     */
    private void getSalePriceFromNet() {
        PostUtil.get("http://www.carmarket.example/ajax/special_price", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                KLog.d(e.toString());
            }

            @Override
            public void onResponse(String response) {
                // Only responses whose status reads 1 are parsed; any other status, and network
                // errors, leave the price cards as they were.
                if (JsonUtils.getStatus(response) == 1) {
                    Gson gson = new Gson();
                    IndexSalePrice salePrice = gson.fromJson(response, IndexSalePrice.class);
                    insertDataToView(salePrice.getData());
                }
            }
        });

    }

    /**
     * 把数据加载到视图上
     * @param data
     */
    private void insertDataToView(IndexSalePrice.DataEntity data) {
        // Each card's entity becomes the tag of its container, and onClick reads that tag to open
        // the market screen; until this runs the tags are null and those clicks do nothing.
        IndexSalePrice.DataEntity.ItemEntity left = data.getLeft();
        IndexSalePrice.DataEntity.ItemEntity rtop = data.getRtop();
        IndexSalePrice.DataEntity.ItemEntity rbottom = data.getRbottom();
        mLlLeft.setTag(left);
        mLlRbottom.setTag(rbottom);
        mLlRtop.setTag(rtop);

        mTvLeftName.setText(left.getName());
        // Prices are integer strings divided by 10000 with integer division, so "125000" shows as
        // 12; a null or non-numeric price makes parseInt throw.
        mTvLeftPrice.setText(""+(Integer.parseInt(left.getPrice()))/10000);

        mTvRbottomName.setText(rbottom.getName());
        mTvRbottomPrice.setText(""+(Integer.parseInt(rbottom.getPrice()))/10000);

        mTvRtopName.setText(rtop.getName());
        mTvRtopPrice.setText(""+(Integer.parseInt(rtop.getPrice()))/10000);

        // Image URLs pass through URLUtils.removeDoit2 before loading; the left image uses
        // intoFit, the other two use into.
        GlideUtils.intoFit(UIUtils.getContext(), URLUtils.removeDoit2(left.getPic()), mIvLeftIcon1);
        GlideUtils.into(UIUtils.getContext(), URLUtils.removeDoit2(rtop.getPic()), mIvRtopIcon);
        GlideUtils.into(UIUtils.getContext(), URLUtils.removeDoit2(rbottom.getPic()), mIvRbottomIcon);
    }

    /**
     * 请求广告的轮播图
     */
    private void getBannerFromNet() {
        PostUtil.get("http://www.carmarket.example/ajax/index_banner", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                KLog.d(e.toString());
            }

            @Override
            public void onResponse(String response) {
                if (JsonUtils.getStatus(response) == 1) {
                    Gson gson = new Gson();
                    BannerBean bannerBean = gson.fromJson(response, BannerBean.class);
                    List<String> showPics = bannerBean.getData();
                    if (showPics != null) {
                        List<BannerInfo> list = new ArrayList<>();
                        for (int i = 0; i < showPics.size(); i++) {
                            String url = showPics.get(i);
                            BannerInfo info = new BannerInfo();
                            // Counts number the images from 1, so three URLs give entries counted
                            // 1, 2 and 3.
                            info.count = i+1;
                            info.url = URLUtils.removeDoit2(url);
                            list.add(info);
                            mController.play(list);
                        }
                    }
                }
            }
        });
    }

    //获得用户最近浏览过的车的数据,如果用户有最近浏览就显示出来.没有就显示新车速递
    private void getLastBrowseFromNet() {
        HashMap<String, String> params = new HashMap<>();
        // Needs the user info bean from MyApplication; this method is called only when the login
        // flag is set.
        params.put("ucid", MyApplication.getUserInfoBean().getId());
        PostUtil.post(UIUtils.getContext(), "http://www.carmarket.example/browse/lists/ajax/1", params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure the refresh indicator stops and the general car list is requested
                // instead.
                KLog.d(e.toString());
                mRecycler.refreshComplete();
                getDataFromNet();
            }

            @Override
            public void onResponse(String response) {
                if (JsonUtils.getStatus(response) == 1) {
                    Gson gson = new Gson();
                    SaleItem item = gson.fromJson(response, SaleItem.class);
                    List<CarDataEntity> data = item.getData();
                    // An empty or missing history falls back to the general list, the same as a
                    // status other than 1; that list then sets the header label to the new-car
                    // text.
                    if (data == null || data.size() <= 0) {
                        getDataFromNet();
                    } else {
                        mRecycler.refreshComplete();
                        mTvLastBrowse.setText(getString(R.string.string_last_browse));
                        mData.clear();
                        mData.addAll(data);
                        mAdapter.notifyDataSetChanged();
                        // Saves the brand id and logo of at most the first 20 entries as history
                        // through SPUtils; with 35 entries, only indices 0 to 19 are saved.
                        for (int i = 0; i < (data.size()>20?20:data.size()); i++) {
                            CarDataEntity item1 = data.get(i);
                            ComCarItem comCarItem = new ComCarItem();
                            comCarItem.setBrand_id(item1.getBrand_id());
                            comCarItem.setBrand_logo(item1.getBrand_logo());
                            SPUtils.saveHistory(UIUtils.getContext(), comCarItem);
                        }
                    }
                } else {
                    getDataFromNet();
                }
            }
        });


    }

    //获得所有车型/新车的列表
    private void getDataFromNet() {
        final HashMap<String, String> params = new HashMap<>();
        // Asks the server for 20 items, matching the adapter's 20-row cap.
        params.put("limit","20");
        PostUtil.post(UIUtils.getContext(),"http://www.carmarket.example/index.php?g=mobile&m=discover&a=ajaxlist" , params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Callbacks can arrive after the fragment's views are gone; the null check and the
                // isDestroy flag drop them then.
                if(mRecycler==null || isDestroy) return;
                mRecycler.refreshComplete();
                showToast(getString(R.string.string_net_error));
            }

            @Override
            public void onResponse(String response) {
                KLog.d(params.toString());
                if(mRecycler==null || isDestroy) return;
                mRecycler.refreshComplete();
                Gson gson = new Gson();
                SaleItem item = gson.fromJson(response, SaleItem.class);
                // On status 1 the list is replaced even when data is null, which leaves it empty.
                // On status 0 the server's info text goes to showToastOnDebug and the old rows
                // stay.
                if (item.getStatus() == 1) {
                    mData.clear();
                    if (item.getData() != null) {
                        mTvLastBrowse.setText(getString(R.string.string_new_car));
                        mData.addAll(item.getData());
                    }
                    mAdapter.notifyDataSetChanged();
                }
                if(item.getStatus() == 0) showToastOnDebug(item.getInfo());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Runs the base onClick first, then dispatches by view id; one Bundle is made per click
        // and passed only to the screens that take extras.
        super.onClick(v);
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.rl_index_header_header_brand_select://品牌选择
                goToActivity(BrandGuideActivity.class, null);
                break;
            case R.id.tv_index_header_find_merchant://找商家
                goToActivity(FindShopActivity.class, null);
                break;
            case R.id.tv_index_header_no_price://不限搜索
                goToActivity(FindCarByPriceActivity.class, null);
                break;
            case R.id.tv_index_header_money_select://带价选择跳转
                // Same target as the unlimited option above, differing only by the
                // need_price_range flag.
                bundle.putBoolean("need_price_range",true);
                goToActivity(FindCarByPriceActivity.class, bundle);
                break;
            case R.id.ll_index_header_left:
            case R.id.ll_index_header_rtop:
            case R.id.ll_index_header_rbottom:
                // The tag is the price card entity stored by insertDataToView. Its model and brand
                // ids and names are written into the shared filter before CarMarketActivity opens,
                // so the filter then holds this choice for any later reader.
                Object tag = v.getTag();
                if (tag != null) {
                    IndexSalePrice.DataEntity.ItemEntity item = (IndexSalePrice.DataEntity.ItemEntity)tag;
                    bundle.putInt("cid",item.getCid());
                    mFiltrateItem.setCid(""+item.getCid());
                    mFiltrateItem.setCidValue(item.getName());
                    mFiltrateItem.setBid(item.getBid());
                    mFiltrateItem.setBidValue(item.getBname());
                    bundle.putString("brand_name",item.getName());
                    bundle.putBoolean("from_index",true);
                    goToActivity(CarMarketActivity.class,bundle);
                }
                break;
            case R.id.et_group_searchbar://搜索
                bundle.putInt("type",0);
                // Passes the search bar's current hint, trimmed, along with type 0 and isresult
                // false.
                String hint = mEtGroupSearchbar.getHint().toString().trim();
                bundle.putString("hint",hint);
                bundle.putBoolean("isresult",false);
                goToActivity(SearchActivity.class,bundle);
                break;
            case R.id.ll_index_location://地址选择
            // Started with REQUEST_CODE so its result comes back to onActivityResult.
            goToActivity(CitySelectActivity.class,null,REQUEST_CODE);
                break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. The new area name is read from the shared filter, not from the
        // result Intent.
        if (requestCode == REQUEST_CODE && resultCode == -1) {
            mTvHomeLocation.setText(mFiltrateItem.getArea_name());
        }
    }

    @Override
    public void onEventMainThread(Event event) {
        KLog.d("====");
        String msg = event.getMsg();
        if ("splash_location".equals(msg)) {
            // The located city comes from MyApplication.getTag and is cast to ComCarItem; with no
            // tag, no dialog is shown.
            Object tag = MyApplication.getTag();
            if (tag != null) {
                ComCarItem item = (ComCarItem) tag;
                showDialog(item);
            }
        }
        // need_update and update_browse both only call autoRefresh on the list.
        if ("need_update".equals(msg)) {
            mRecycler.autoRefresh();
        }

        if ("update_price".equals(msg)) {
            refreshView();
        }

        // Rereads the brand from the filter before redrawing; update_price redraws with the brand
        // text it already has.
        if ("brand_need_update".equals(msg)) {
            mBrandName = mFiltrateItem.getBidValue();
            refreshView();
        }

        if ("city_change".equals(msg)) {
            KLog.d("====");
            mTvHomeLocation.setText(mFiltrateItem.getArea_name());
        }

        if ("update_browse".equals(msg)) {
            mRecycler.autoRefresh();
        }

    }

    /**
     * 刷新界面的数据
     */
    private void refreshView() {
        //普通选车
        mTvBrand.setText(TextUtils.isEmpty(mBrandName)||"全部品牌".equals(mBrandName)? "不限" : mBrandName);

        // Builds the price label in ten-thousands as min-max. An empty min shows 0, and an empty
        // max or a max of exactly 300 shows the unlimited word, so min 5 with max 300 gives 5-不限万
        // and an empty min with max 50 gives 0-50万. A non-numeric max makes parseInt throw.
        if (!TextUtils.isEmpty(mFiltrateItem.getMax_price())) {
            if (Integer.parseInt(mFiltrateItem.getMax_price()) == 300) {
                mTvMoneySelect.setText((TextUtils.isEmpty(mFiltrateItem.getMin_price()) ? "0" : mFiltrateItem
                                .getMin_price()) + "-" + "不限" + "万"
                );
            } else {
                mTvMoneySelect.setText((TextUtils.isEmpty(mFiltrateItem.getMin_price()) ? "0" : mFiltrateItem
                        .getMin_price()) + "-" + mFiltrateItem.getMax_price() + "万"
                );
            }
        } else {
            mTvMoneySelect.setText((TextUtils.isEmpty(mFiltrateItem.getMin_price()) ? "0" : mFiltrateItem
                    .getMin_price()) + "-" + "不限" + "万"
            );
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops further events from reaching views that are about to be
        // cleared, and an open city dialog is dismissed so it does not remain on screen after the
        // fragment.
        EventBus.getDefault().unregister(this);
        if(mDialog != null && mDialog.isShowing())  mDialog.dismiss();
        // Nulls the injected views. Late network callbacks after this, apart from the
        // getDataFromNet callbacks, would touch null views.
        ButterKnife.reset(this);
    }

    @Override
    public void onItemClick(int position, View view) {
        Bundle bundle = new Bundle();
        // The header sits at list position 0, so list position 1 maps to mData index 0.
        CarDataEntity item = mData.get(position - 1);//去除header
        bundle.putString("car_name", item.getCat_name());
        bundle.putString("id", item.getId());

        goToActivity(CarDetailActivity.class, bundle);
    }
}
