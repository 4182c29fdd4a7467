/*
 * Hosts a CarMarketFragment in the fl_carmarket container and hands it the search and filter
 * extras from the starting intent as fragment arguments. from_home is always false here, which
 * sets this case apart from other hosts. The base context is wrapped with Calligraphy so that
 * inflated views get its font handling.
 */
package com.melvirel.cartownegou.activity.carmarket;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.fragment.CarMarketFragment;
import com.socks.library.KLog;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class CarMarketActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_carmarket);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        CarMarketFragment carMarketFragment = new CarMarketFragment();
        Bundle bundle = new Bundle();
        // Always false, so the fragment knows it runs in this standalone screen.
        bundle.putBoolean("from_home", false);

        String brandName = getIntent().getStringExtra("brand_name");
        boolean isFromSearch = getIntent().getBooleanExtra("from_search", false);
        boolean isFromIndex = getIntent().getBooleanExtra("from_index", false);
        // cid is 0 when the extra is absent, while cond and brand_name are then null and are
        // passed on as null.
        int cid = getIntent().getIntExtra("cid", 0);
        KLog.d(isFromSearch + "CarMarketActivity");
        String cond = getIntent().getStringExtra("cond");

        bundle.putString("cond", cond);
        bundle.putInt("cid", cid);
        bundle.putBoolean("from_search", isFromSearch);
        bundle.putBoolean("from_index", isFromIndex);
        bundle.putString("brand_name", brandName);

        // The arguments must be attached before the transaction commits, so the fragment sees them
        // when it is created.
        carMarketFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.fl_carmarket, carMarketFragment).commit();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new CalligraphyContextWrapper(newBase));
    }
}
