/*
 * Lets the user choose between personal and company account opening. The view is inflated and
 * bound first, then both rows get this activity as click listener, and onClick routes each to its
 * next screen.
 */
package com.melvirel.cartownegou.activity.loginandregist;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.event.Event;

/**
 * 选择开户类型页面
 */
public class SelectOpenCarRoomActivity extends BaseActivity {

    @InjectView(R.id.rl_person_business)
    RelativeLayout mRlPersonBusiness;
    @InjectView(R.id.rl_company_business)
    RelativeLayout mRlCompanyBusiness;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initListener();
    }

    private void initListener() {
        mRlPersonBusiness.setOnClickListener(this);
        mRlCompanyBusiness.setOnClickListener(this);
    }

    /**
     * The title text is set only after the layout is inflated and bound, since mTitleText is not
     * available before that.
     */
    private void initView() {
        setContentView(R.layout.activity_select_opencarroom);
        ButterKnife.inject(this);
        setupTitleBtn();
        mTitleText.setText(getString(R.string.i_want_open_carroom));

    }

    /**
     * The personal row reuses RegisterActivity with TYPE_PERSON_OPEN_CARROOM, so it starts with
     * phone verification; the company row opens its step-two screen directly with no bundle.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_person_business:
                Bundle bundle = new Bundle();
                bundle.putInt("type", RegisterActivity.TYPE_PERSON_OPEN_CARROOM);
                goToActivity(RegisterActivity.class, bundle);
                break;
            case R.id.rl_company_business:
                goToActivity(CompanyOpenCarroom_Step2Activity.class, null);
                break;
        }
    }

    /**
     * Finishes this chooser on a "need_exist" event, the same message RegisterActivity closes on.
     */
    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        String msg = event.getMsg();
        if ("need_exist".equals(msg)) {
            finish();
        }
    }
}
