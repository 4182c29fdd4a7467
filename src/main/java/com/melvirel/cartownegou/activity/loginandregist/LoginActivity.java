/*
 * Runs the account login screen and its links to opening a car room, phone registration and
 * password recovery. onCreate inflates and binds the layout, builds the recovery popup, and then
 * wires the clicks to onClick, which dispatches by view id. A valid form is posted to the login
 * endpoint. A response status of 1 stores the returned token and user data, marks the session
 * logged in, broadcasts a login event and closes the screen. The recovery popup appears at the
 * bottom while the window dims to 0.7 alpha, and dismissing it brightens the window back.
 */
package com.melvirel.cartownegou.activity.loginandregist;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.melvirel.cartownegou.Application.MyApplication;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.UserDataBean;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.SPUtils;
import com.melvirel.cartownegou.utils.StringUtils;
import com.melvirel.cartownegou.utils.ToastUtils;
import com.melvirel.cartownegou.utils.UIUtils;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements View.OnClickListener{


    @InjectView(R.id.root)
    LinearLayout mRoot;
    @InjectView(R.id.et_username)
    EditText mEtUsername;
    @InjectView(R.id.et_password)
    EditText mEtPassword;
    @InjectView(R.id.button)
    TextView mButton;
    @InjectView(R.id.open_carroom)
    TextView mOpenCarroom;
    @InjectView(R.id.password_find)
    TextView mPasswordFind;
    @InjectView(R.id.reg_btn)
    Button mRegBtn;

    /**
     * Popup offering personal or company password recovery. It is built once in initPw and reused
     * for every show.
     */
    private PopupWindow mPW;
    private TextView mTvCancel;
    private TextView mTvPersonFindpass;
    private TextView mTvCompanyFindpass;

    /**
     * initView must run before initListener, because the listeners go on views that exist only
     * after binding and after initPw creates the popup and its three options.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initView();
        initData();
        initListener();
    }

    private void init() {
    }

    private void initView() {
        setContentView(R.layout.activity_login);
        ButterKnife.inject(this);
        setupTitleBtn();
        mTitleText.setText("账户登陆");
        initPw();
    }


    private void initData() {

    }

    private void initListener() {
        mOpenCarroom.setOnClickListener(this);
        mPasswordFind.setOnClickListener(this);
        mRegBtn.setOnClickListener(this);
        mButton.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvPersonFindpass.setOnClickListener(this);
        mTvCompanyFindpass.setOnClickListener(this);
        // Fires on every dismissal, whether from cancel, an option tap or an outside touch, so the
        // dim applied on show is undone.
        mPW.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                animiBgNormal();
            }
        });
    }


    /**
     * Inflates the popup content with the application context and keeps its three options for
     * click wiring. The popup is full-width, as tall as its content and focusable. The non-null
     * background together with outside-touchable lets a tap outside the popup dismiss it.
     */
    private void initPw() {
        View ppView = View.inflate(UIUtils.getContext(), R.layout.pw_findpassword_personorcompany, null);
        mTvPersonFindpass = (TextView) ppView.findViewById(R.id.tv_person_findpass);
        mTvCompanyFindpass = (TextView) ppView.findViewById(R.id.tv_company_findpass);
        mTvCancel = (TextView) ppView.findViewById(R.id.tv_cancel_findpass);
        mPW = new PopupWindow(ppView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPW.setAnimationStyle(R.style.anim_popup_dir);
        mPW.setBackgroundDrawable(new ColorDrawable(UIUtils.getColor(R.color.bgk_gray)));
        mPW.setOutsideTouchable(true);
        mPW.setFocusable(true);

    }


    /**
     * Fades the window from 0.7 back to full opacity over 500 ms. The same LayoutParams object is
     * changed and reapplied on each frame, so the last frame leaves alpha at 1.0.
     */
    private void animiBgNormal() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.7f, 1.0f);
        valueAnimator.setDuration(500);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float)animation.getAnimatedValue();
                lp.alpha = value;
                getWindow().setAttributes(lp);
            }
        });
        valueAnimator.start();
    }

    /**
     * Mirror of animiBgNormal, dimming from 1.0 to 0.7. It starts right after the popup shows, so
     * the two animate together.
     */
    private void animiBgDark() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.7f);
        valueAnimator.setDuration(500);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float)animation.getAnimatedValue();
                lp.alpha = value;
                getWindow().setAttributes(lp);
            }
        });
        valueAnimator.start();
    }


    /**
     * The base class sees the click first, and ids not listed here do nothing more. Registration
     * opens RegisterActivity with type 0, and personal recovery opens it with type 1. Both
     * recovery options close the popup before leaving, so the dismiss listener restores the
     * window.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.button:
                login();
                break;
            case R.id.open_carroom:
                goToActivity(SelectOpenCarRoomActivity.class, null);
                break;
            case R.id.password_find:
                ToastUtils.makeText("点击了找回密码");
                showPasswordFind();
                break;
            case R.id.reg_btn:
                ToastUtils.makeText("点击了手机注册");
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                goToActivity(RegisterActivity.class, bundle);
                break;
            case R.id.tv_person_findpass://个人找回密码
                closePopwindow();
                Bundle bunldePerson = new Bundle();
                bunldePerson.putInt("type", 1);
                goToActivity(RegisterActivity.class, bunldePerson);
                break;
            case R.id.tv_company_findpass://企业找回密码
                closePopwindow();
                goToActivity(CompanyFindPasswordActivity.class, null);
                break;
            case R.id.tv_cancel_findpass:
                closePopwindow();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Guarded so that a call while the popup is already closed does nothing and starts no extra
     * fade.
     */
    private void closePopwindow() {
        if (mPW.isShowing()){
            mPW.dismiss();
        }
    }

    private void showPasswordFind() {
        mPW.showAtLocation(mRoot, Gravity.BOTTOM, 0, 0);
        animiBgDark();
    }

    /**
     * Sends nothing unless checkForm passes. The checks trim the fields but the raw text is
     * posted, so " bob " passes and goes out with its spaces. Both callbacks hide the progress
     * first. On status 1 the token is stored, earlier user data is cleared, and the new data is
     * cached in the application and in preferences before the login_success event is posted and
     * the screen finishes. Any other status shows the server's info message.
     */
    private void login() {
        if (checkForm()){
            showProgress("正在登陆");
            final HashMap<String, String> params = new HashMap<>();
            params.put("username", mEtUsername.getText().toString());
            params.put("password", mEtPassword.getText().toString());
            PostUtil.post(this, "http://www.carshop.example/ajax/login", params, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    e.printStackTrace();
                    hideProgress();
                    showToast(getString(R.string.string_net_error));
                }

                @Override
                public void onResponse(String response) {
                    hideProgress();
                    int status = JsonUtils.getStatus(response);
                    String info = JsonUtils.getInfo(response);
                    if (status == 1){
                        Gson gson = new Gson();
                        UserDataBean userDataBean = gson.fromJson(response, UserDataBean.class);
                        String token = userDataBean.getData().getToken();
                        SPUtils.setToken(UIUtils.getContext(), token);
                        SPUtils.clearUserdata(UIUtils.getContext());
                        MyApplication.setUserInfoBean(userDataBean.getData());
                        SPUtils.saveUserInfoBean(UIUtils.getContext(), userDataBean.getData());
                        SPUtils.putBoolean(UIUtils.getContext(), "loginState", true);
                        EventBus.getDefault().post (new Event("login_success"));
                        finish();
                    }else {
                        showToast(info);
                    }
                }
            });
        }
    }

    /**
     * Hides the keyboard, then checks the username before the password, so at most one toast
     * appears. Whitespace-only input counts as empty.
     */
    private boolean checkForm() {
        boolean valid = false;
        hideSoftKeyBoard();
        if (StringUtils.isEmpty(mEtUsername.getText().toString().trim())){
            showToast(R.string.username_empty);
        }
        else if (StringUtils.isEmpty(mEtPassword.getText().toString().trim())){
            showToast(R.string.password_empty);
        }else {
            valid = true;
        }
        return valid;
    }





    /**
     * Dismisses a still-open popup so its window does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPW!=null&& mPW.isShowing()){
            mPW.dismiss();
        }
    }
}
