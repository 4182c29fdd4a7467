/*
 * Second step of personal password recovery. It takes a new password for the phone number passed
 * in the number extra and posts both to the forgot-password endpoint. A show button toggles the
 * password between hidden and plain text. On a status of 1 it opens the login screen and
 * broadcasts need_exist, which finishes this activity and any other listener.
 */
package com.melvirel.cartownegou.activity.loginandregist;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.UIUtils;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class PersonFindPassword_Step2Activity extends BaseActivity{

    @InjectView(R.id.et_password)
    EditText mEtPassword;
    @InjectView(R.id.btn_showpass)
    Button mBtnShowpass;
    @InjectView(R.id.tv_regist_agreement)
    TextView mTvRegistAgreement;
    @InjectView(R.id.btn_reg)
    Button mBtnReg;
    @InjectView(R.id.root)
    LinearLayout mRoot;

    /**
     * Starts false to match the masked field, so the first toggle reveals the password.
     */
    private boolean isShowing = false;
    private String mPhoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initView();
        initData();
        initListener();
    }

    private void init() {
        // Sent later as the phone parameter. It is read before the view is built and before any
        // submit click.
        mPhoneNumber = getIntent().getStringExtra("number");
    }

    private void initView() {
        setContentView(R.layout.activity_person_findpass2);
        ButterKnife.inject(this);
        setupTitleBtn();
        mTitleText.setText("找回密码");
    }

    private void initData() {

    }

    private void initListener() {
        mBtnShowpass.setOnClickListener(this);
        mBtnReg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Matches the clicked view by reference to the bound fields rather than by id.
        if (v == mBtnShowpass){
            showPasswordToggle();
        }else if (v == mBtnReg){//提交新密码
            modificationPhoneNumber();
        }
    }

    /**
     * Posts only after checkPassword passes, and the trimmed password is sent. The server's info
     * message is shown on every response, success or not, and progress is hidden in both
     * callbacks.
     */
    private void modificationPhoneNumber() {
        if (checkPassword()){
            showProgress(getString(R.string.string_modificationing));
            final HashMap<String, String> params = new HashMap<>();
            params.put("phone", mPhoneNumber);
            params.put("pwd", mEtPassword.getText().toString().trim());
            PostUtil.post(UIUtils.getContext(), "http://www.carshop.example/AppUc/user_forgetpwd.html", params, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    KLog.d(e.toString());
                    hideProgress();
                    showToast(R.string.string_net_error);
                }

                @Override
                public void onResponse(String response) {
                    KLog.d(response);
                    hideProgress();
                    int status = JsonUtils.getStatus(response);
                    String info = JsonUtils.getInfo(response);
                    showToast(info);
                    if (status == 1){
                        goToActivity(LoginActivity.class, null );
                        EventBus.getDefault().post(new Event("need_exist"));
                    }
                }
            });
        }
    }

    /**
     * Accepts a trimmed length from 6 to 15 inclusive. For example, "abc" fails with a toast,
     * while " abcdef " trims to 6 characters and passes.
     */
    private boolean checkPassword() {
        boolean valid;
        String password = mEtPassword.getText().toString().trim();
        if (password.length() >= 6 && password.length() <= 15){
            valid = true;
        }else{
            showToast("请输入6到15位的密码");
            valid = false;
        }
        return valid;
    }

    /**
     * Flips isShowing and swaps the input type between visible and masked password. The cursor is
     * then put back at the end of the text, since changing the input type can move it.
     */
    private void showPasswordToggle() {
        isShowing = !isShowing ;
        if (isShowing){
            //显示密码
            mEtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mBtnShowpass.setText("不显示");
        }else{
            mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mBtnShowpass.setText("显示");
        }
        Editable etable = mEtPassword.getText();
        Selection.setSelection(etable, etable.length());
    }

    /**
     * Finishes on need_exist, including the one this screen posts after a successful reset.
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
