/*
 * Screen where the user edits the app-wide car filter (source type, brand, body type, colours,
 * city, price range) and sees a live count of matching cars. It edits the FiltrateItem held by
 * MyApplication in place, after snapshotting it so the back key can undo the edits. Every change
 * re-posts the conditions with type "count" and shows the returned number on the confirm button.
 * Other screens opened from here edit the same item, and refreshView redraws from it when they
 * report back. Confirm saves the item and posts an event.
 */
package com.melvirel.cartownegou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.carmarket.CarMarketActivity;
import com.melvirel.cartownegou.activity.carmarket.FiltrateActivity;
import com.melvirel.cartownegou.activity.index.BrandGuideActivity;
import com.melvirel.cartownegou.adapter.CommonAdapter;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.bean.FiltrateItem;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.holder.ViewHolder;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.SPUtils;
import com.melvirel.cartownegou.utils.UIUtils;
import com.melvirel.cartownegou.view.DoubleSeekBar;
import com.melvirel.cartownegou.view.MyGridView;
import com.melvirel.cartownegou.view.MyTextItemView;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OtherSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * 其他筛选
     */

    @InjectView(R.id.mtv_car_source_type)
    MyTextItemView mMtvCarSourceType;
    @InjectView(R.id.mtv_brand)
    MyTextItemView mMtvBrand;
    @InjectView(R.id.gv_car_type)
    MyGridView mGvCarType;
    @InjectView(R.id.mtv_in_color)
    MyTextItemView mMtvInColor;
    @InjectView(R.id.mtv_out_color)
    MyTextItemView mMtvOutColor;
    @InjectView(R.id.mtv_city)
    MyTextItemView mMtvCity;
    @InjectView(R.id.tv_clean)
    TextView mTvClean;
    @InjectView(R.id.rl_clean_condition)
    RelativeLayout mRlCleanCondition;
    @InjectView(R.id.tv_confirm)
    TextView mTvConfirm;
    @InjectView(R.id.rl_confirm_condition)
    RelativeLayout mRlConfirmCondition;
    @InjectView(R.id.for_focus)
    View mForFocus;
    @InjectView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;
    @InjectView(R.id.seekBar_tg)
    DoubleSeekBar mSeekBarTg;
    @InjectView(R.id.pb_otherselect)
    ProgressBar mPbOtherselect;

    /**
     * Backing list for the body-type grid; the adapter holds this same list, so it is cleared and
     * refilled in place and then notifyDataSetChanged is called.
     */
    private List<ComCarItem> mGVData = new ArrayList<>();
    private CommonAdapter<ComCarItem> mGVAdapter;
    /**
     * The shared filter from MyApplication; every edit on this screen is written straight into it.
     */
    private FiltrateItem mFiltrateItem;
    /**
     * Snapshot of the shared filter taken on entry and used by restoreBackup.
     */
    private FiltrateItem mBackupsItem;

    /**
     * Intent extra keys; TYPE_SELECT carries one of the TYPE_ constants below.
     */
    public static final String TYPE_SELECT = "type_select";
    public static final String FROM_PRICE = "from_price";

    public static final int TYPE_NO_SELECTED = 0;
    public static final int TYPE_NEED_BRAND = 1;
    public static final int TYPE_NEED_PRICE = 2;

    private int mTypeSelect;   // 是否需要选择品牌和价格

    /**
     * True until the seek bar's first layout pass has applied the stored price range.
     */
    private boolean mIsFirst = true;

    /**
     * Intent extra "type", or -1 when absent; confirm only finishes in place when it is -1
     * together with TYPE_NEED_BRAND.
     */
    private int mType;
    private boolean mIsFromPrice;
    /**
     * Request code for the city picker, matched in onActivityResult.
     */
    private static final int REQUEST_CODE = 12222;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // init must run first because initData reads the extras it stores, and initView must
        // precede initData because initData fills the adapter and views it creates.
        init();
        initView();
        initData();
        initListener();
    }

    private void init() {
        mTypeSelect = getIntent().getIntExtra(TYPE_SELECT, TYPE_NO_SELECTED);
        mType = getIntent().getIntExtra("type", -1);
        mIsFromPrice = getIntent().getBooleanExtra(FROM_PRICE, false);
    }

    private void initView() {
        setContentView(R.layout.activity_otherselect);
        // Injection has to follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.inject(this);
        setupTitleBtn();

        // 让占位View获取焦点
        mForFocus.setFocusable(true);
        mForFocus.setFocusableInTouchMode(true);
        mForFocus.requestFocus();

        // Selected cells get red text on a pink border; the rest get black text on a white border.
        mGVAdapter = new CommonAdapter<ComCarItem>(OtherSelectActivity.this, mGVData, R.layout.item_grid_car_type) {
            @Override
            public void convert(ViewHolder helper, ComCarItem item, int position) {
                TextView tv = helper.getView(R.id.tv_car_type);
                ImageView iv = helper.getView(R.id.iv_car_type);
                LinearLayout ll = helper.getView(R.id.root);
                tv.setText(item.getName());
                iv.setImageResource(item.getIcon());

                if (item.isSelected()) {
                    tv.setTextColor(getResources().getColor(R.color.thin_red));
                    ll.setBackgroundResource(R.drawable.pink_btn_border);
                } else {
                    tv.setTextColor(getResources().getColor(R.color.comp_color_black));
                    ll.setBackgroundResource(R.drawable.white_btn_border);
                }
            }
        };

        mGvCarType.setAdapter(mGVAdapter);

        // 设置标题
        mTitleText.setText(getString(R.string.string_other_filtrate));
    }

    private void initData() {
        // 获取本地过滤的筛选条件
        mFiltrateItem = MyApplication.getFiltrateItem();
        // 是单个过滤条件，则之前的筛选条件都替换为空
        initBackups();
        // Brand, series and model are cleared when coming from price or when nothing is
        // preselected; e.g. TYPE_NEED_PRICE without FROM_PRICE keeps them.
        if (mIsFromPrice || mTypeSelect == TYPE_NO_SELECTED) {
            mFiltrateItem.setBid("");
            mFiltrateItem.setBidValue("");
            mFiltrateItem.setCid("");
            mFiltrateItem.setCidValue("");
            mFiltrateItem.setMid("");
            mFiltrateItem.setMidValue("");
        }

        // Price bounds are cleared unless the caller asked for the price selection;
        // TYPE_NEED_PRICE keeps them.
        if (mTypeSelect == TYPE_NEED_BRAND || mTypeSelect == TYPE_NO_SELECTED) {
            mFiltrateItem.setMin_price("");
            mFiltrateItem.setMax_price("");
        }

        String[] mGVTitles = {"不限", "SUV", "MPV", "轿车", "跑车", "其他"};
        mGVData.clear();
        int[] mGVIcons = {R.drawable.img_car_unlimited, R.drawable.img_car_suv, R.drawable.img_car_mpv, R.drawable.img_car_jiaoche, R.drawable.img_car_paoche, R.drawable.img_car_others};
        // Titles and icons are parallel arrays of six; index i of each forms one cell, and the
        // cell's index is also the kindCar code set in onItemClick.
        for (int i = 0; i < mGVIcons.length; i++) {
            ComCarItem item = new ComCarItem();
            item.setIcon(mGVIcons[i]);
            item.setName(mGVTitles[i]);
            mGVData.add(item);
        }

        // The "不限" cell starts selected, matching the kindCar that initBackups just emptied.
        mGVData.get(0).setSelected(true);

        mGVAdapter.notifyDataSetChanged();

        getDataFromNet(mFiltrateItem);

        refreshView();

    }

    // 每次进来都先备份一下本地的筛选条件，方便取消时进行还原
    private void initBackups() {
        // Copies tid through area_name; in_color, out_color and keyword are not copied, so
        // restoreBackup leaves those as they are.
        mBackupsItem = new FiltrateItem();
        mBackupsItem.setTid(mFiltrateItem.getTid());
        mBackupsItem.setTidValue(mFiltrateItem.getTidValue());
        mBackupsItem.setBid(mFiltrateItem.getBid());
        mBackupsItem.setBidValue(mFiltrateItem.getBidValue());
        mBackupsItem.setCid(mFiltrateItem.getCid());
        mBackupsItem.setCidValue(mFiltrateItem.getCidValue());
        mBackupsItem.setMid(mFiltrateItem.getMid());
        mBackupsItem.setMidValue(mFiltrateItem.getMidValue());
        mBackupsItem.setMin_price(mFiltrateItem.getMin_price());
        mBackupsItem.setMax_price(mFiltrateItem.getMax_price());
        mBackupsItem.setArea_id(mFiltrateItem.getArea_id());
        mBackupsItem.setKindCar(mFiltrateItem.getKindCar());
        mBackupsItem.setArea_name(mFiltrateItem.getArea_name());

        mFiltrateItem.setTid("");
        mFiltrateItem.setTidValue("");
        mFiltrateItem.setKindCar("");
    }

    private void restoreBackup() {
        // Writes every snapshot field back into the shared item, undoing edits made here and in
        // screens opened from here.
        mFiltrateItem.setTid(mBackupsItem.getTid());
        mFiltrateItem.setTidValue(mBackupsItem.getTidValue());
        mFiltrateItem.setBid(mBackupsItem.getBid());
        mFiltrateItem.setBidValue(mBackupsItem.getBidValue());
        mFiltrateItem.setCid(mBackupsItem.getCid());
        mFiltrateItem.setCidValue(mBackupsItem.getCidValue());
        mFiltrateItem.setMid(mBackupsItem.getMid());
        mFiltrateItem.setMidValue(mBackupsItem.getMidValue());
        mFiltrateItem.setMin_price(mBackupsItem.getMin_price());
        mFiltrateItem.setMax_price(mBackupsItem.getMax_price());
        mFiltrateItem.setArea_id(mBackupsItem.getArea_id());
        mFiltrateItem.setKindCar(mBackupsItem.getKindCar());
        mFiltrateItem.setArea_name(mBackupsItem.getArea_name());
    }

    private void initListener() {
        mGvCarType.setOnItemClickListener(this);
        // The activity itself handles these clicks in onClick.
        mMtvInColor.setOnClickListener(this);
        mMtvOutColor.setOnClickListener(this);
        mMtvCarSourceType.setOnClickListener(this);
        mMtvBrand.setOnClickListener(this);
        mTvClean.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        mMtvCity.setOnClickListener(this);

        mSeekBarTg.setOnSeekBarChangeListener(new DoubleSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(DoubleSeekBar kwmxBooDoubleSeekBar, double progressLow, double progressHigh) {

            }

            @Override
            public void onProgressBefore() {

            }

            // A count is requested only when a drag ends, not on each progress change.
            @Override
            public void onProgressAfter() {
                // Bounds are truncated to whole numbers before storing, e.g. 12.7 becomes "12".
                mFiltrateItem.setMin_price((int) mSeekBarTg.getMinValue() + "");
                mFiltrateItem.setMax_price((int) mSeekBarTg.getMaxValue() + "");

                KLog.d("after" + mSeekBarTg.getMinValue() + "===" + mSeekBarTg.getMaxValue());
                getDataFromNet(mFiltrateItem);
            }
        });
    }

    private void getDataFromNet(FiltrateItem item) {

        // Cancels any earlier request tagged with this activity so a slower, older count cannot
        // overwrite a newer one.
        PostUtil.cancelTag(this);
        mPbOtherselect.setVisibility(View.VISIBLE);

        HashMap<String, String> params = new HashMap<>();

        // type "count" asks for a number of matches rather than a list; it is shown on the confirm
        // button.
        params.put("limit", "10000");
        params.put("tid", item.getTid());
        params.put("bid", item.getBid());
        params.put("cid", item.getCid());
        params.put("mid", item.getMid());
        params.put("min_price", item.getMin_price());
        params.put("max_price", item.getMax_price());
        params.put("in_color", item.getIn_color());
        params.put("out_color", item.getOut_color());
        params.put("keyword", item.getKeyword());
        params.put("kindCar", item.getKindCar());
        params.put("area_id", item.getArea_id());
        params.put("type", "count");

        PostUtil.post(this, "http://www.autotrade.example/mobile/ajax/carlist.html", params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                KLog.d(e.toString());
                showToast(getString(R.string.string_net_error));
                mPbOtherselect.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response) {
                // Status 1 with data shows that number, status 1 without data and status 0 show 0,
                // and any other status leaves the button text unchanged.
                mPbOtherselect.setVisibility(View.GONE);
                KLog.d(params);
                int status = JsonUtils.getStatus(response);
                JsonUtils.getInfo(response);

                if (status == 1) {
                    String data = JsonUtils.getData(response);
                    if (data == null) {
                        mTvConfirm.setText("确定(0)");
                    } else {
                        mTvConfirm.setText("确定(" + data + ")");
                    }
                }

                if (status == 0) {
                    mTvConfirm.setText("确定(0)");
                }
            }
        }, this);

    }


    @Override
    public void onBackPressed() {
        // The snapshot is written back after the parent handles the back press, so leaving by back
        // discards this screen's edits to the shared item.
        super.onBackPressed();

        // 还原数据
        restoreBackup();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        String s = "";
        // Cell 0 ("不限") maps to an empty kindCar and cells 1 to 5 map to their index, e.g. tapping
        // "轿车" at index 3 sets kindCar "3".
        switch (position) {
            case 0:
                s = "";
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                s = position + "";
                break;
        }
        mFiltrateItem.setKindCar(s);

        getDataFromNet(mFiltrateItem);

        // Only the tapped cell stays marked selected, and the grid is redrawn.
        for (int i = 0; i < mGVData.size(); i++) {
            mGVData.get(i).setSelected(false);
        }

        mGVData.get(position).setSelected(true);
        mGVAdapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        Bundle bundle = new Bundle();

        switch (v.getId()) {
            // Source type and in colour both open FiltrateActivity, with "type" 0 and 3; out
            // colour uses 4. Colour screens also get the currently shown colour.
            case R.id.mtv_car_source_type:
                bundle.putInt("type", 0);
                goToActivity(FiltrateActivity.class, bundle);
                break;
            case R.id.mtv_brand:
                bundle.putInt("type", 3);
                goToActivity(BrandGuideActivity.class, bundle);
                break;
            case R.id.mtv_out_color:
                bundle.putInt("type", 4);
                bundle.putString("color_value", mMtvOutColor.getRightText());
                goToActivity(FiltrateActivity.class, bundle);
                break;
            case R.id.mtv_in_color:
                bundle.putInt("type", 3);
                bundle.putString("color_value", mMtvInColor.getRightText());
                goToActivity(FiltrateActivity.class, bundle);
                break;
            case R.id.mtv_city:
                // The city picker is started for a result, so onActivityResult redraws when it
                // returns.
                bundle.putBoolean("from_select", true);
                goToActivity(CitySelectActivity.class, bundle, REQUEST_CODE);
                break;
            case R.id.tv_clean:
                cleanFiltrate();
                break;
            case R.id.tv_confirm:
                // 保存新的筛选条件
                SPUtils.saveFiltrateItem(UIUtils.getContext(), mFiltrateItem);
                EventBus.getDefault().post(new Event("isFromFiltrate", 100));
                // Returns to the caller only when the brand selection was asked for and no "type"
                // extra was given; otherwise it opens the car market list.
                if (mTypeSelect == TYPE_NEED_BRAND && mType == -1) {
                    finish();
                } else {
                    goToActivity(CarMarketActivity.class, null);
                }
                break;
        }
    }

    /**
     * Empties every condition except keyword, and the price fields'
     * backup. It then redraws and fetches a fresh count.
     */
    private void cleanFiltrate() {
        // Keyword is left as it is, and the snapshot is untouched, so a back press still restores
        // the entry state.
        mFiltrateItem.setTid("");
        mFiltrateItem.setTidValue("");
        mFiltrateItem.setBid("");
        mFiltrateItem.setBidValue("");
        mFiltrateItem.setMax_price("");
        mFiltrateItem.setMin_price("");
        mFiltrateItem.setCid("");
        mFiltrateItem.setCidValue("");
        mFiltrateItem.setMid("");
        mFiltrateItem.setMidValue("");
        mFiltrateItem.setIn_color("");
        mFiltrateItem.setOut_color("");
        mFiltrateItem.setKindCar("");
        mFiltrateItem.setArea_id("");
        mFiltrateItem.setArea_name("");

        refreshView();

        getDataFromNet(mFiltrateItem);
    }


    @Override
    public void onEventMainThread(Event event) {
        String msg = event.getMsg();

        // Any other message is ignored; this one redraws from the shared item and fetches a new
        // count.
        if ("isFromFiltrate".equals(msg)) {
            refreshView();
            getDataFromNet(mFiltrateItem);
        }
    }

    private void refreshView() {
        // An empty condition shows "不限".
        mMtvInColor.setRightText(TextUtils.isEmpty(mFiltrateItem.getIn_color()) ? "不限" : mFiltrateItem.getIn_color());
        mMtvOutColor.setRightText(TextUtils.isEmpty(mFiltrateItem.getOut_color()) ? "不限" : mFiltrateItem.getOut_color());
        mMtvCarSourceType.setRightText(TextUtils.isEmpty(mFiltrateItem.getTidValue()) ? "不限" : mFiltrateItem.getTidValue());

        // Four cases: neither brand nor series gives "不限", series only gives "不限" plus series
        // name, brand only gives brand plus "不限车系", both give brand plus series, joined by three
        // spaces.
        if (TextUtils.isEmpty(mFiltrateItem.getBid())) {
            if (TextUtils.isEmpty(mFiltrateItem.getCid())) {
                mMtvBrand.setRightText("不限");
            } else {
                mMtvBrand.setRightText("不限" + "   " + mFiltrateItem.getCidValue());
            }
        } else {
            if (TextUtils.isEmpty(mFiltrateItem.getCid())) {
                mMtvBrand.setRightText(mFiltrateItem.getBidValue() + "   " + "不限车系");
            } else {
                mMtvBrand.setRightText(mFiltrateItem.getBidValue() + "   " + mFiltrateItem.getCidValue());
            }
        }

        String kindCar = mFiltrateItem.getKindCar();
        // kindCar is read back as a grid index; a non-numeric value would make parseInt throw.
        if (TextUtils.isEmpty(kindCar)) {
            mGvCarType.setSelection(0);
        } else {
            mGvCarType.setSelection(Integer.parseInt(kindCar));
        }

        if (TextUtils.isEmpty(mFiltrateItem.getArea_name())) {
            mMtvCity.setRightText("不限");
        } else {
                mMtvCity.setRightText(mFiltrateItem.getArea_name());
        }


        // On the first call the bar may not be laid out yet, so the range is applied in the first
        // layout callback, which then removes itself so it runs once. Empty bounds default to 0
        // and 300.
        if (mIsFirst) {
            mSeekBarTg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mIsFirst = false;

                    mSeekBarTg.setProgressLow(Double.parseDouble(TextUtils.isEmpty(mFiltrateItem.getMin_price()) ? "0" : mFiltrateItem.getMin_price()));
                    mSeekBarTg.setProgressHigh(Double.parseDouble(TextUtils.isEmpty(mFiltrateItem.getMax_price()) ? "300" : mFiltrateItem.getMax_price()));

                    mSeekBarTg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
        } else {
            mSeekBarTg.setProgressLow(Double.parseDouble(TextUtils.isEmpty(mFiltrateItem.getMin_price()) ? "0" : mFiltrateItem.getMin_price()));
            mSeekBarTg.setProgressHigh(Double.parseDouble(TextUtils.isEmpty(mFiltrateItem.getMax_price()) ? "300" : mFiltrateItem.getMax_price()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed city pick triggers a redraw and recount; cancelling the picker changes
        // nothing.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            refreshView();
            getDataFromNet(mFiltrateItem);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending count requests so their callbacks do not update views after the screen
        // is gone.
        PostUtil.cancelTag(this);
    }
}
