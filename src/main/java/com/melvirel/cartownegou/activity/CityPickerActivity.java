/*
 * Lets the user pick a province, then a city, then a district, from one list that is reloaded for
 * each level. mLevel tracks the current step, and mResult collects the name and id chosen at each
 * step. onItemClick moves down a level by loading the children of the tapped area. onBackPressed
 * moves up a level, and picking a district returns the result.
 */
package com.melvirel.cartownegou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.adapter.CommonAdapter;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.CityPickerBean;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.bean.URL;
import com.melvirel.cartownegou.holder.ViewHolder;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.PostUtil;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 省、市、区三级地区选择，选完后以 RESULT_CITY 返回 "data"（ComCarItem，带省市区的名称和id）
 */
public class CityPickerActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * The result is sent with this code, not RESULT_OK, so the caller's onActivityResult must
     * compare against it.
     */
    public static final int RESULT_CITY = 3333;
    public static final String DATA = "data";
    /**
     * 省的上级地区id
     */
    private static final String ROOT_ID = "1";
    /**
     * Used as indexes into R.array.city_picker_titles, so that array needs at least three entries.
     */
    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_DISTRICT = 2;

    private List<ComCarItem> mData = new ArrayList<>();
    private CommonAdapter<ComCarItem> mAdapter;
    /**
     * Kept across levels. Going back and picking again overwrites only that level's fields, so
     * lower-level values from an earlier pick stay until they are chosen again.
     */
    private ComCarItem mResult = new ComCarItem();
    private int mLevel = LEVEL_PROVINCE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_picker);
        ButterKnife.inject(this);
        setupTitleBtn();
        ListView listView = (ListView) findViewById(R.id.lv_city_picker);
        mAdapter = new CommonAdapter<ComCarItem>(this, mData, R.layout.item_city_picker) {
            @Override
            public void convert(ViewHolder helper, ComCarItem item, int position) {
                TextView tv = helper.getView(R.id.tv_area_name);
                tv.setText(item.getArea_name());
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        getDataFromNet(ROOT_ID);
    }

    private void getDataFromNet(String parentId) {
        // The title is set from mLevel on every load, which is why mLevel has to change before
        // this call.
        mTitleText.setText(getResources().getStringArray(R.array.city_picker_titles)[mLevel]);
        showProgress(getString(R.string.string_loading_data));
        HashMap<String, String> params = new HashMap<>();
        params.put("parent_id", parentId);
        PostUtil.post(this, URL.CITY_PICKER, params, new OkHttpClientManager.ResultCallback<CityPickerBean>() {
            @Override
            public void onError(Request request, Exception e) {
                KLog.d(e.toString());
                hideProgress();
                showToast(R.string.string_net_error);
            }

            @Override
            public void onResponse(CityPickerBean response) {
                hideProgress();
                // Cleared before the status check, so a failed level shows an empty list rather
                // than the previous level's areas.
                mData.clear();
                if (response.getStatus() == 1 && response.getData() != null) {
                    mData.addAll(response.getData());
                } else {
                    showToast(response.getInfo());
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has no header rows, so position indexes mData directly.
        ComCarItem item = mData.get(position);
        switch (mLevel) {
            case LEVEL_PROVINCE:
                mResult.setProvince(item.getArea_name());
                mResult.setProvince_id(item.getArea_id());
                break;
            case LEVEL_CITY:
                mResult.setCity(item.getArea_name());
                mResult.setCity_id(item.getArea_id());
                break;
            case LEVEL_DISTRICT:
                mResult.setDistrict(item.getArea_name());
                mResult.setDistrict_id(item.getArea_id());
                Intent data = new Intent();
                data.putExtra(DATA, mResult);
                setResult(RESULT_CITY, data);
                finish();
                return;
        }
        // Province and city fall through to here. For example, tapping a province at level 0
        // stores it, moves to level 1 and loads the areas whose parent is that province's area_id.
        mLevel++;
        getDataFromNet(item.getArea_id());
    }

    /**
     * 返回上一级，在省一级时才退出
     */
    @Override
    public void onBackPressed() {
        if (mLevel == LEVEL_PROVINCE) {
            super.onBackPressed();
            return;
        }
        mLevel--;
        // From city level this goes back to level 0 and reloads the provinces under ROOT_ID. From
        // district level it goes to level 1 and reloads the cities of the stored province.
        getDataFromNet(mLevel == LEVEL_PROVINCE ? ROOT_ID : mResult.getProvince_id());
    }
}
