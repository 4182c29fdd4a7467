/*
 * Shows an about screen whose title comes from a string resource and whose version line shows the
 * installed app's versionName. onCreate inflates and binds the layout before initData runs, since
 * initData needs mTvVersion to be bound.
 */
package com.melvirel.cartownegou.activity.my;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @InjectView(R.id.rl_right)
    LinearLayout mRlRight;

    @InjectView(R.id.iv_logo)
    ImageView mIvLogo;

    @InjectView(R.id.tv_name)
    TextView mTvName;

    @InjectView(R.id.tv_info)
    TextView mTvInfo;

    @InjectView(R.id.tv_version)
    TextView mTvVersion;

    @InjectView(R.id.tv_copyright)
    TextView mTvCopyright;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initView();
        initData();
    }

    private void init() {

    }

    private void initView() {
        setContentView(R.layout.activity_about);
        ButterKnife.inject(this);
        setupTitleBtn();
        mTitleText.setText(getString(R.string.string_about));
    }

    private void initData() {
        PackageInfo packageInfo = null;
        try {
            // Flag 0 asks for only the basic package info, which includes versionName; a
            // versionName of 1.2 is shown as 版本:1.2.
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            mTvVersion.setText("版本:" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

}
