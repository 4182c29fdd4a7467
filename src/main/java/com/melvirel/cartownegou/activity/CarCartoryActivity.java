/*
 * Hosts CarseriesFragment for choosing a car series; the title shows the brand name taken from the
 * "brand" extra. The activity closes itself together with the rest of the flow once a model is
 * chosen.
 */
package com.melvirel.cartownegou.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.fragment.CarseriesFragment;

/**
 * 选车系：承载 CarseriesFragment，CarFragment 传来的参数（brand、cartype、isFromGiveCar）原样交给它
 */
public class CarCartoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_cartory);
        ButterKnife.inject(this);
        setupTitleBtn();
        ComCarItem brand = getIntent().getParcelableExtra("brand");
        // Without a "brand" extra the title falls back to the generic select-series text, so a
        // missing brand does not crash here.
        mTitleText.setText(brand == null ? getString(R.string.string_select_carseries) : brand.getBrand_name());

        CarseriesFragment carseriesFragment = new CarseriesFragment();
        // The fragment gets the same bundle, including "brand", so it can read the brand for
        // itself.
        carseriesFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_car_cartory, carseriesFragment).commit();
    }

    @Override
    public void onEventMainThread(Event event) {
        // 车型选完后一起退出
        if (Event.FROM_CARMODEL_EXIT.equals(event.getMsg())) {
            finish();
        }
    }
}
