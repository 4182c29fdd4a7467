/*
 * Shows a confirmation screen after an exhibition, give-car or activity entry has been added or
 * modified, and offers four follow-up actions. init reads the intent extras into fields, and
 * initView then uses mType and mIsFromModification to pick the labels, so init must run first.
 * Each click handler finishes this screen. Three of them then start another screen with a Bundle
 * of keys that the target reads; back instead posts an event on the default EventBus.
 */
package com.melvirel.cartownegou.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.carmarket.CarDetailActivity;
import com.melvirel.cartownegou.activity.gonglve.ActiviDetailActivity;
import com.melvirel.cartownegou.activity.gonglve.GiveCarDetailActivity;
import com.melvirel.cartownegou.activity.my.AddGiveCarActivity;
import com.melvirel.cartownegou.activity.my.AddOrEditExhibitionActivity;
import com.melvirel.cartownegou.activity.my.ExhibitionManageActivity;
import com.melvirel.cartownegou.activity.my.GiveCarActivity;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.event.Event;

import de.greenrobot.event.EventBus;

public class UploadSuccessActivity extends BaseActivity {
    @InjectView(R.id.iv_ok)
    ImageView mIvOk;
    @InjectView(R.id.tv_ok_tilte)
    TextView mTvOkTilte;
    @InjectView(R.id.tv_ok_msg)
    TextView mTvOkMsg;
    @InjectView(R.id.btn_sus_left)
    Button mBtnSusLeft;
    @InjectView(R.id.btn_sus_center)
    Button mBtnSusCenter;
    @InjectView(R.id.btn_sus_right)
    Button mBtnSusRight;
    @InjectView(R.id.lv_btns)
    LinearLayout mLvBtns;
    @InjectView(R.id.btn_continue)
    Button mBtnContinue;
    /**
     * Type codes matched by every switch below. Any other value matches no case, so the side
     * buttons keep their layout text, and showList, continueAdd and lookDetail only close the
     * screen.
     */
    public static final int TYPE_EXHIBITION = 0;
    public static final int TYPE_GIVECAR = 1;
    public static final int TYPE_ACTIVI = 2;
    /**
     * Intent extra keys that a caller sets when it starts this screen.
     */
    public static final String TYPE = "type";
    public static final String ID = "id";
    public static final String ISFROMMODIFICATION = "isfrommodification";
    public static final String IS_DOWN = "is_down";


    /**
     * Defaults to TYPE_EXHIBITION when the caller sends no type extra.
     */
    private int mType;
    private boolean mIsFromModification;
    /**
     * This is null if no ID extra was sent, and it is passed on unchanged to the detail screens.
     */
    private String mId;
    /**
     * Forwarded as "from_down" only for the give-car and activity types.
     */
    private boolean mIsDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initView();
        initData();
        initListener();
    }

    private void init() {
        mType = getIntent().getIntExtra(TYPE, TYPE_EXHIBITION);
        mIsFromModification = getIntent().getBooleanExtra(ISFROMMODIFICATION, false);
        mId = getIntent().getStringExtra(ID);
        mIsDown = getIntent().getBooleanExtra(IS_DOWN, false);
    }

    private void initView() {
        // The layout must be set before ButterKnife.inject, because inject looks up the annotated
        // views in it.
        setContentView(R.layout.activity_uploadsuccess);
        ButterKnife.inject(this);
        setupTitleBtn();
        mTitleText.setText(getString(R.string.string_complete));
        // For example, an intent with isfrommodification=true shows the modification-success
        // title, and an intent without it shows the add-success title.
        mTvOkTilte.setText(getString(mIsFromModification ? R.string.string_modification_success : R.string.string_add_success));
        mBtnSusCenter.setText(getString(R.string.string_lookdetail));
        switch (mType) {
            case TYPE_EXHIBITION:
                //展览
                mBtnSusLeft.setText(getString(R.string.string_go_exhibition));
                mBtnSusRight.setText(getString(R.string.string_exhibition_list));
                break;
            case TYPE_GIVECAR:
                //赠与
                mBtnSusLeft.setText(getString(R.string.string_go_givecar));
                mBtnSusRight.setText(getString(R.string.string_givecar_list));
                break;
            case TYPE_ACTIVI:
                //活动
                mBtnSusLeft.setText(getString(R.string.string_go_activi));
                mBtnSusRight.setText(getString(R.string.string_activi_list));
                break;
        }
    }

    private void initData() {

    }

    private void initListener() {
        // All four buttons share this activity as their listener, and onClick tells them apart.
        mBtnSusLeft.setOnClickListener(this);
        mBtnSusCenter.setOnClickListener(this);
        mBtnSusRight.setOnClickListener(this);
        mBtnContinue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. The fields are then compared by reference, and a
        // view that matches none of them does nothing more here.
        super.onClick(v);
        if (v == mBtnContinue) {
            continueAdd();
        } else if (v == mBtnSusLeft) {
            back();
        } else if (v == mBtnSusCenter) {
            lookDetail();
        } else if (v == mBtnSusRight) {
            showList();
        }
    }

    private void showList() {
        // finish() only marks the activity to close, so the goToActivity call below still runs
        // from this context.
        finish();
        Bundle bundle = new Bundle();
        switch (mType) {
            case TYPE_EXHIBITION:
                //展览
                bundle.putBoolean("is_from_mine", true);
                goToActivity(ExhibitionManageActivity.class, bundle);
                break;
            case TYPE_GIVECAR:
                //赠与
                bundle.putBoolean("isactivilist", false);
                goToActivity(GiveCarActivity.class, bundle);
                break;
            case TYPE_ACTIVI:
                //活动
                bundle.putBoolean("isactivilist", true);
                goToActivity(GiveCarActivity.class, bundle);
                break;
        }
    }

    private void continueAdd() {
        finish();
        Bundle bundle = new Bundle();
        switch (mType) {
            case TYPE_EXHIBITION:
                //展览
                bundle.putBoolean("from_modification", false);
                goToActivity(AddOrEditExhibitionActivity.class, bundle);
                break;
            case TYPE_GIVECAR:
                //赠与
                bundle.putBoolean("isjn", true);
                bundle.putBoolean("isfrommodification", false);
                goToActivity(AddGiveCarActivity.class, bundle);
                break;
            case TYPE_ACTIVI:

                //活动
                bundle.putBoolean("isjn", false);
                bundle.putBoolean("isfrommodification", false);
                goToActivity(AddGiveCarActivity.class, bundle);
                break;
        }
    }

    private void back() {
        finish();
        // Any subscriber on the default bus receives this tagged event, which lets an earlier
        // screen refresh its data after the new entry.
        EventBus.getDefault().post(new Event("need_update_from_success"));
    }

    private void lookDetail() {
        finish();
        Bundle bundle = new Bundle();
        switch (mType) {
            case TYPE_EXHIBITION:
                //展览
                bundle.putString("id", mId);
                goToActivity(CarDetailActivity.class, bundle);
                break;
            case TYPE_GIVECAR:
                //赠与
                bundle.putString("id", mId);
                bundle.putBoolean("from_down", mIsDown);
                bundle.putBoolean("from_success", true);
                goToActivity(GiveCarDetailActivity.class, bundle);
                break;
            case TYPE_ACTIVI:
                //活动
                bundle.putString("id", mId);
                bundle.putBoolean("from_down", mIsDown);
                bundle.putBoolean("from_success", true);
                goToActivity(ActiviDetailActivity.class, bundle);
                break;
        }
    }


}
