/*
 * Runs the second step of phone registration: it takes the phone number passed in the launching
 * intent, lets the user type a password and toggle its visibility, and requires the agreement
 * checkbox before posting phone and password to the register endpoint. onCreate's four setup calls
 * must run in order, because later ones use the views that initView injects. A response with
 * status 1 opens the login screen and posts a "need_exist" event, which this class's own event
 * handler also answers by finishing.
 */
package com.melvirel.cartownegou.activity.loginandregist;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.activity.AgreementActivity;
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

public class Regist_Step2_Activity extends BaseActivity {

    @InjectView(R.id.password_tips_text)
    TextView mPasswordTipsText;
    @InjectView(R.id.et_password)
    EditText mEtPassword;
    @InjectView(R.id.btn_showpass)
    Button mBtnShowpass;
    @InjectView(R.id.checkbox)
    AppCompatCheckBox mCheckbox;
    @InjectView(R.id.btn_reg)
    Button mBtnReg;
    @InjectView(R.id.root)
    LinearLayout mRoot;

    /**
     * Flipped on each tap of the show button; true means the password is currently shown as plain
     * text.
     */
    private boolean isShowing = false;
    @InjectView(R.id.tv_regist_agreement)
    TextView mTvRegistAgreement;
    /**
     * Phone number from the "number" intent extra; it is sent to the server unchanged and is null
     * if the extra is missing.
     */
    private String mNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
        initView();
        initData();
        initListener();
    }

    private void init() {
        mNumber = getIntent().getStringExtra("number");
    }

    private void initView() {
        // The layout must be set before ButterKnife.inject, or the injected fields stay null and
        // the calls in initData and initListener would fail.
        setContentView(R.layout.activity_regist_step2);
        ButterKnife.inject(this);
        setupTitleBtn();
    }

    private void initData() {
        mTitleText.setText("手机快速注册");
    }

    private void initListener() {
        mBtnShowpass.setOnClickListener(this);
        mBtnReg.setOnClickListener(this);
        mTvRegistAgreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The superclass handles shared clicks first; the switch below only adds this screen's
        // buttons.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btn_showpass:
                showPasswordToggle();
                break;
            case R.id.tv_regist_agreement:
                goToActivity(AgreementActivity.class, null);
                break;
            case R.id.btn_reg:
                registerComplete();
                break;
        }
        // Runs after every click, including ids the switch does not match.
        hideSoftKeyBoard();
    }

    private void registerComplete() {
        // The password is checked before the agreement box, so a bad password only shows its own
        // toast, and nothing is sent unless both checks pass.
        if (checkPassword()) {
            if (mCheckbox.isChecked()) {
                showProgress("正在注册");
                HashMap<String, String> params = new HashMap<>();
                params.put("phone", mNumber);
                // Trimmed the same way checkPassword trims, so the length that passed validation
                // is the length sent.
                params.put("pwd", mEtPassword.getText().toString().trim());
                PostUtil.post(UIUtils.getContext(), "https://www.app-server.example/AppUc/register", params, new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        KLog.d(e.toString());
                        // On network failure only the progress indicator is hidden; no message is
                        // shown and the user stays on this screen.
                        hideProgress();
                    }

                    @Override
                    public void onResponse(String response) {
                        hideProgress();
                        // Only status 1 counts as success; on any other status the screen stays
                        // open, and the server's info text is shown as a toast in both cases.
                        if (JsonUtils.getStatus(response) == 1) {
                            Bundle bundle = new Bundle();
                            goToActivity(LoginActivity.class, bundle);
                            finish();
                            // The event goes out after finish(); handlers listening for
                            // "need_exist", including this class's, close their screens.
                            EventBus.getDefault().post(new Event("need_exist"));
                        }
                        showToast(JsonUtils.getInfo(response));
                        KLog.d(response);
                    }
                });
            } else {
                showToast("请先同意用户注册协议");
            }

        }
    }

    private boolean checkPassword() {
        boolean result = false;
        String password = mEtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showToast(R.string.string_password_empty);
        } else if (!(password.length() >= 6 && password.length() <= 15)) {
            showToast("请输入6到15位的密码");
        } else {
            result = true;
        }
        return result;

    }

    private void showPasswordToggle() {
        isShowing = !isShowing;
        if (isShowing) {
            mEtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mBtnShowpass.setText("不显示");
        } else {
            mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mBtnShowpass.setText("显示");
        }
        // Changing the input type can move the caret, so it is put back at the end of the text.
        Editable etable = mEtPassword.getText();
        Selection.setSelection(etable, etable.length());

    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        String msg = event.getMsg();
        // Comparing from the literal also handles a null message without throwing.
        if ("need_exist".equals(msg)) {
            finish();
        }
    }

}
