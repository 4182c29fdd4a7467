/*
 * Hosts CarFragment for choosing a brand and closes itself when a car model has been chosen
 * further down the flow.
 */
package com.melvirel.cartownegou.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.Interface.ICarFragmentCallBack;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.fragment.CarFragment;

/**
 * 发布车源、交车时选品牌：承载 CarFragment，参数 cartype、type_name、isfrompicker 原样交给它
 */
public class BrandActivity extends BaseActivity implements ICarFragmentCallBack {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand);
        ButterKnife.inject(this);
        setupTitleBtn();
        mTitleText.setText(getString(R.string.string_select_brand));

        CarFragment carFragment = new CarFragment();
        // Passes on the whole extras bundle, so whatever keys the caller set reach the fragment
        // unchanged.
        carFragment.setArguments(getIntent().getExtras());
        // 设置回调后品牌列表立即加载
        carFragment.setCarFragmentCallBack(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_brand, carFragment).commit();
    }

    /**
     * Event hook from BaseActivity. Any other event message is ignored here.
     */
    @Override
    public void onEventMainThread(Event event) {
        // 车型选完后一起退出
        if (Event.FROM_CARMODEL_EXIT.equals(event.getMsg())) {
            finish();
        }
    }
}
