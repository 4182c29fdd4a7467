/*
 * Shows a list of shop types fetched from the server and returns the one the user taps to the
 * activity that opened this screen. onCreate inflates the layout and binds the views, builds an
 * adapter over mData, starts the fetch and attaches the listeners. The network callback adds the
 * parsed items to mData, which the adapter reads directly. On failure it swaps the progress bar
 * for a reload button, and clicking that button retries the fetch. A tap puts the chosen item in
 * the result Intent under DATA, sets the result code SELECT_OK and finishes.
 */
package com.melvirel.cartownegou.activity.loginandregist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.adapter.CommonAdapter;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.bean.ShopType;
import com.melvirel.cartownegou.holder.ViewHolder;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class ShopTypeActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @InjectView(R.id.recycler)
    ListView mRecycler;

    @InjectView(R.id.noitem_image)
    ImageView mNoitemImage;

    @InjectView(R.id.noitem_text)
    TextView mNoitemText;

    @InjectView(R.id.noitem_view)
    LinearLayout mNoitemview;

    @InjectView(R.id.progressBar)
    ProgressBar mProgressBar;

    @InjectView(R.id.reloadbtn)
    Button mReloadbtn;

    @InjectView(R.id.loadingview)
    RelativeLayout mLoadingview;

    /**
     * mComAdapter renders this same list instance, so changes made here appear once
     * notifyDataSetChanged is called.
     */
    private List<ComCarItem> mData = new ArrayList<ComCarItem>();
    private CommonAdapter<ComCarItem> mComAdapter;
    public static final String DATA = "data";
    /**
     * Result code that the caller checks to know a type was chosen.
     */
    public static final int SELECT_OK = 365;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initView binds the views that initData and initListener use, so
        // calling those first would hit null fields.
        super.onCreate(savedInstanceState);
        init();
        initView();
        initData();
        initListener();
    }

    private void init() {

    }

    private void initView() {
        setContentView(R.layout.activity_shoptype);
        // Must come after setContentView, because binding looks up views in the layout that was
        // just set.
        ButterKnife.inject(this);
        setupTitleBtn();
        mTitleText.setText(getString(R.string.string_select_shop_type));
    }

    private void initData() {
        mComAdapter = new CommonAdapter<ComCarItem>(this, mData, R.layout.item_sort_type) {
            @Override
            public void convert(ViewHolder helper, ComCarItem item, int position) {
                TextView tv = helper.getView(R.id.tv_sort_type);
                ImageView iv = helper.getView(R.id.iv_sort_type);
                tv.setText(item.getCat_name());
                // Both branches set the text color and the image visibility because rows are
                // reused for other items; otherwise a recycled row could keep the orange text and
                // mark of a selected item.
                if (item.isSelected()) {
                    iv.setVisibility(View.VISIBLE);
                    tv.setTextColor(getResources().getColor(R.color.comp_color_orange));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.comp_color_black));
                    iv.setVisibility(View.GONE);
                }
            }
        };
        mRecycler.setAdapter(mComAdapter);

        getDataFromNet();
    }

    private void initListener() {
        mRecycler.setOnItemClickListener(this);
        mReloadbtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v == mReloadbtn) {
            // The progress bar stays visible and the button hidden until onError shows the button
            // again on failure.
            getDataFromNet();
            mProgressBar.setVisibility(View.VISIBLE);
            mReloadbtn.setVisibility(View.GONE);
        }
    }

    private void getDataFromNet() {

        PostUtil.get("http://www.carshop.example/mobile/ajax/get_shop_type.html", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                KLog.d(e.toString());
                ShopTypeActivity.this.showToast(ShopTypeActivity.this.getString(R.string.string_net_error));
                mProgressBar.setVisibility(View.GONE);
                mReloadbtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response) {
                // The loading overlay is hidden on any response, even one whose status is not 1;
                // in that case the list simply stays empty.
                mLoadingview.setVisibility(View.GONE);
                if (JsonUtils.getStatus(response) == 1) {
                    Gson gson = new Gson();
                    ShopType shopType = gson.fromJson(response, ShopType.class);
                    List<ComCarItem> data = shopType.getData();
                    if (data != null) {
                        // Items are appended to mData rather than replacing its contents.
                        mData.addAll(data);
                        mComAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position maps straight onto mData because the adapter shows mData in order; tapping
        // the third row gives position 2, so the item is mData.get(2).
        ComCarItem item = mData.get(position);
        Intent data = new Intent();
        data.putExtra(DATA, item);
        setResult(SELECT_OK, data);
        finish();
    }
}
