/*
 * Shows the completion page after a car room is opened, with a tip chosen by the type extra,
 * person or company. Returning home broadcasts need_exist and starts the home screen. This
 * activity, like any other that handles need_exist, finishes on that event.
 */
package com.melvirel.cartownegou.activity.loginandregist;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.HomeActivity;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.event.Event;

import de.greenrobot.event.EventBus;

public class OpenCarroomSucceseActivity extends BaseActivity {

    /**
     * Extra key read in init. TYPE_PERSON is also the default when the key is absent.
     */
    public static final String TYPE  = "type";
    public static final int TYPE_PERSON = 0;
    public static final int TYPE_COMPANY = 1;

    @InjectView(R.id.btn_return_home)
    TextView mBtnReturnHome;
    @InjectView(R.id.ll_return_home)
    LinearLayout mLlReturnHome;
    @InjectView(R.id.tv_openroom_succese_tip)
    TextView mTvOpenroomSucceseTip;
    @InjectView(R.id.tv_wait)
    TextView mTvWait;
    @InjectView(R.id.rl_open_carroom_root)
    RelativeLayout mRlOpenCarroomRoot;

    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initView();
        initData();
        initListener();
    }

    private void init() {
        // Runs before initView, which needs mType to choose the tip.
        mType = getIntent().getExtras().getInt(TYPE, 0);
    }

    private void initView() {
        setContentView(R.layout.activity_opencarroom_succese);
        ButterKnife.inject(this);
        setupTitleBtn();
        mTitleText.setText(getString(R.string.string_complete));
        // A type other than 0 or 1 leaves the tip text as the layout sets it.
        switch (mType){
            case TYPE_PERSON:
                mTvOpenroomSucceseTip.setText(getString(R.string.open_carroom_succese_person_tip));
                break;
            case TYPE_COMPANY:
                mTvOpenroomSucceseTip.setText(getString(R.string.open_carroom_succese_company_tip));
                break;
        }

    }

    private void initData() {

    }

    private void initListener() {
        mBtnReturnHome.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            // The event is posted before HomeActivity starts, so this screen and other listeners
            // close while the home screen opens.
            case R.id.btn_return_home:
                EventBus.getDefault().post(new Event("need_exist"));
                goToActivity(HomeActivity.class, null);
                break;
        }
    }

    /**
     * Receives its own need_exist as well, which is how it closes after returning home.
     */
    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        String msg = event.getMsg();
        if ("need_exist".equals(msg)){
            finish();
        }
    }
}
