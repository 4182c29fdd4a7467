/*
 * Home screen with four bottom tabs. Each tab maps to a fragment from FragmentFactory, and showTab
 * switches between them with hide and show, so each fragment keeps its state.
 */
package com.melvirel.cartownegou.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.base.BaseFragment;
import com.melvirel.cartownegou.factory.FragmentFactory;

/**
 * 主页：底部四个标签切换 首页、车市、发现、我的
 */
public class HomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Array order gives the position passed to FragmentFactory and showTab; index 3 is the "my"
     * tab.
     */
    private static final int[] TAB_IDS = {R.id.rb_home_index, R.id.rb_home_carmarket, R.id.rb_home_gonglve, R.id.rb_home_my};
    private BaseFragment mCurrentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        RadioGroup tabs = (RadioGroup) findViewById(R.id.rg_home_tabs);
        tabs.setOnCheckedChangeListener(this);
        // Checking the first tab fires onCheckedChanged, which is what shows the first fragment.
        tabs.check(TAB_IDS[0]);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Radio ids not in TAB_IDS match no index and change nothing.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                showTab(i);
            }
        }
    }

    /**
     * 每个标签只有一个缓存的fragment，切换时隐藏当前的再显示目标的；
     * 再次显示时调用 refreshData（我的页的 refreshData 是登录后的刷新，由事件触发，这里不调）
     */
    private void showTab(int position) {
        BaseFragment fragment = FragmentFactory.createFragment(position);
        // This identity check relies on the factory returning the same instance for a position;
        // tapping the current tab then does nothing.
        if (fragment == mCurrentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        // The first visit adds the fragment to fl_home_content. Later visits only show it again.
        if (fragment.isAdded()) {
            transaction.show(fragment);
            if (position != 3) {
                fragment.refreshData();
            }
        } else {
            transaction.add(R.id.fl_home_content, fragment);
        }
        transaction.commit();
        mCurrentFragment = fragment;
    }
}
