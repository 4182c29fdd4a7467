/*
 * Drives the first step of three phone-verification flows: new registration, password recovery and
 * personal account opening, chosen by the int extra "type". onCreate reads the type, inflates and
 * binds the views, resumes any running countdown, then wires the clicks. Requesting a code posts
 * the phone to a type-specific URL. On a status-1 reply it keeps the returned code and phone and
 * starts a countdown on mHandler that holds the request button disabled. Next then checks the
 * typed number and code against that reply and opens the step-two screen for the type, with the
 * number in the bundle.
 */
package com.melvirel.cartownegou.activity.loginandregist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.ValiteCode;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.SPUtils;
import com.melvirel.cartownegou.utils.StringUtils;
import com.melvirel.cartownegou.utils.UIUtils;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity {
    @InjectView(R.id.et_phonenumber)
    EditText mEtPhonenumber;
    @InjectView(R.id.et_validatecode)
    EditText mEtValidatecode;
    @InjectView(R.id.btn_getvalitecode)
    Button mBtnGetvalitecode;
    @InjectView(R.id.btn_next)
    TextView mBtnNext;
    @InjectView(R.id.root)
    LinearLayout mRoot;
    /**
     * Code from the last successful reply; it stays null until then, so any typed code fails the
     * comparison in checkVarification.
     */
    private String validatecode;
    private ValiteCode mValiteCode;
    private String mUrl;
    /**
     * Seconds left on the countdown, shared by initData, mHandler and the request flow; mHandler
     * resets it to DEFAULT_TIME when it reaches zero.
     */
    private long mTime;
    private String mPhone;
    /**
     * Values of the "type" extra; each one selects the title, the request URL and the step-two
     * screen.
     */
    public static final int TYPE_REGIST = 0;
    public static final int TYPE_PERSON_FIND_PASSWORD = 1;
    public static final int TYPE_PERSON_OPEN_CARROOM = 2;
    private int mType;
    private static final long DEFAULT_TIME = 60;//默认验证码获取时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initView();
        initData();
        initListener();
    }

    private void init() {
        Intent intent = getIntent();
        mType = intent.getIntExtra("type", TYPE_REGIST);
    }

    /**
     * Resumes a countdown that began before this screen opened, using the request time saved in
     * preferences. Example: a code requested 25 s ago gives mTime 25, so the button stays disabled
     * and counts down from 35. With no saved time the difference is huge and the button is
     * enabled.
     */
    private void initData() {
        long lastTime = SPUtils.getLong(UIUtils.getContext(), "validatecodetime", 0);
        long nowTime = System.currentTimeMillis();//现在的时间
        mTime = (nowTime - lastTime) / 1000;
        if (mTime < DEFAULT_TIME) {
            mTime = DEFAULT_TIME - mTime;
            mBtnGetvalitecode.setEnabled(false);
            mHandler.sendEmptyMessage(0);
        } else {
            mBtnGetvalitecode.setEnabled(true);
            mTime = 60;
        }
    }

    private void initListener() {
        mBtnGetvalitecode.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
    }

    private void initView() {
        setContentView(R.layout.activity_regist);
        ButterKnife.inject(this);
        // An unknown type leaves mUrl null and the title unchanged.
        switch (mType) {
            case TYPE_REGIST:
                mTitleText.setText(R.string.moble_fast_regist);
                mUrl = "http://www.app-server.example/AppUc/reg_code";
                break;
            case TYPE_PERSON_FIND_PASSWORD:
                mTitleText.setText(R.string.find_pass);
                mUrl = "http://www.app-server.example/AppUc/forget_code.html";
                break;
            case TYPE_PERSON_OPEN_CARROOM:
                mUrl = "http://www.app-server.example/AppUc/reg_code";
                mTitleText.setText(R.string.person_open_carroom);
                break;
        }
        setupTitleBtn();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_getvalitecode:
                getValiteCode();
                break;
            case R.id.btn_next:
                startNextStep();
                break;
        }
    }

    private void startNextStep() {
        // All three types pass the trimmed number under "number"; only the target screen differs,
        // and an unknown type opens nothing.
        if (checkPhoneNumber() && checkVarification()) {
            Bundle bundle = new Bundle();
            switch (mType) {
                case TYPE_REGIST:
                    bundle.putString("number", mEtPhonenumber.getText().toString().trim());
                    goToActivity(Regist_Step2_Activity.class, bundle);
                    break;
                case TYPE_PERSON_FIND_PASSWORD:
                    bundle.putString("number", mEtPhonenumber.getText().toString().trim());
                    goToActivity(PersonFindPassword_Step2Activity.class, bundle);
                    break;
                case TYPE_PERSON_OPEN_CARROOM:
                    bundle.putString("number", mEtPhonenumber.getText().toString().trim());
                    goToActivity(PersonOpenCarroom_step2Activity.class, bundle);
                    break;
            }
        }
    }

    /**
     * Checks run in order: the code is not empty, it equals the code from the reply, the typed
     * number equals the phone the reply returned, and, for password recovery only, an expiry test.
     * Each failure shows its own toast.
     */
    private boolean checkVarification() {
        boolean result = false;
        String vari = mEtValidatecode.getText().toString().trim();
        if (TextUtils.isEmpty(vari)) {
            showToast("验证码不能为空");
        } else if (vari.equals(validatecode)) {
            if (mPhone.equals(mEtPhonenumber.getText().toString().trim())) {
                ValiteCode.DataEntity data = mValiteCode.getData();
                if (mType == TYPE_PERSON_FIND_PASSWORD) {

                    String term = data.getTerm();//有效期
                    long time = data.getTime();
                    long nowTime = System.currentTimeMillis();
                    // term and time are treated as seconds and compared to the clock in
                    // milliseconds. Example: time 1000000000 and term "300" are accepted until
                    // 1000000300000 ms. A non-numeric term makes parseInt throw.
                    int termInt = Integer.parseInt(term);
                    if (nowTime < (termInt + time) * 1000) {
                        result = true;
                    } else {
                        showToast(getString(R.string.string_valite_past_due));
                    }

                } else {
                    result = true;
                }
            } else {
                showToast(getString(R.string.string_phone_error));
            }
        } else {
            showToast(getString(R.string.string_valite_error));
        }
        return result;
    }

    private void getValiteCode() {
        String phoneNumber = mEtPhonenumber.getText().toString();
        if (checkPhoneNumber()) {
            showProgress("正在检查帐号...");
            // The request time is saved before the post is sent, so a later opening counts down
            // from this moment whether or not the request succeeds.
            SPUtils.putLong(UIUtils.getContext(), "validatecodetime", System.currentTimeMillis());//获取验证码的时间
            HashMap<String, String> params = new HashMap<>();
            params.put("phone", phoneNumber);
            PostUtil.post(this, mUrl, params, new OkHttpClientManager.ResultCallback<String>() {

                @Override
                public void onError(Request request, Exception e) {
                    KLog.d(e.toString());
                    hideProgress();
                    showToast(R.string.string_net_error);
                }

                @Override
                public void onResponse(String response) {
                    KLog.d(params);
                    KLog.d(response);

                    hideProgress();

                    // On success the whole parsed reply is kept, because checkVarification later
                    // reads its term and time.
                    if (JsonUtils.getStatus(response) == 1) {
                        Gson gson = new Gson();
                        mValiteCode = gson.fromJson(response, ValiteCode.class);
                        validatecode = mValiteCode.getData().getCode();
                        String phone = mValiteCode.getData().getPhone();
                        mPhone = phone;

                        // Starts the countdown from the current mTime and keeps the button
                        // disabled until it ends.
                        mHandler.sendEmptyMessage(0);
                        mBtnGetvalitecode.setEnabled(false);
                    } else {
                        String info = JsonUtils.getInfo(response);
                        showToast(info);
                    }

                }
            });
        }
    }

    /**
     * Only checks that the number is not empty, after hiding the keyboard; both the request and
     * the next step go through it.
     */
    private boolean checkPhoneNumber() {
        boolean result = false;//默认不通过
        hideSoftKeyBoard();
        String phoneNumber = mEtPhonenumber.getText().toString();
        if (StringUtils.isEmpty(phoneNumber)) {
            showToast(getString(R.string.phone_number_empty), mEtPhonenumber);
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Counts down once per second by posting itself again after 1000 ms. Example: with mTime 3 the
     * label shows 3, 2 and 1 seconds. On the next tick the button is re-enabled, turns green and
     * reads "重新获取", and mTime goes back to 60.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mTime > 0) {
                mBtnGetvalitecode.setText(mTime + "秒后重新获取");
                mBtnGetvalitecode.setTextColor(getResources().getColor(R.color.comp_color_gray));
                mTime--;
                mHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                mBtnGetvalitecode.setEnabled(true);
                mBtnGetvalitecode.setTextColor(getResources().getColor(R.color.main_color_green));
                mBtnGetvalitecode.setText("重新获取");
                mTime = DEFAULT_TIME;
            }
        }
    };

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        String msg = event.getMsg();
        if ("need_exist".equals(msg)) {
            finish();
        }
    }

}
