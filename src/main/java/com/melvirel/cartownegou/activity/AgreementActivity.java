/*
 * Shows the user registration agreement: the text is fetched with a GET request and rendered into
 * a TextView as HTML.
 */
package com.melvirel.cartownegou.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity;
import com.melvirel.cartownegou.bean.URL;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.UIUtils;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

/**
 * 用户注册协议
 */
public class AgreementActivity extends BaseActivity {
    private TextView mTvAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.inject(this);
        setupTitleBtn();
        mTitleText.setText(R.string.string_regist_agreement);
        // Must be assigned before getDataFromNet, because the response callback writes into this
        // view.
        mTvAgreement = (TextView) findViewById(R.id.tv_agreement_content);
        getDataFromNet();
    }

    /**
     * A progress dialog covers the request. Both the error path and the success path hide it, so
     * it never stays up after a reply. The error path also shows a network error toast.
     */
    private void getDataFromNet() {
        showProgress(getString(R.string.string_loading_data));
        PostUtil.get(URL.AGREEMENT, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                KLog.d(e.toString());
                hideProgress();
                showToast(R.string.string_net_error);
            }

            @Override
            public void onResponse(String response) {
                hideProgress();
                UIUtils.formatHtml(mTvAgreement, response);
            }
        });
    }
}
