/*
 * Opens the web page given in the "url" extra inside a WebView.
 */
package com.melvirel.cartownegou.activity.gonglve;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.base.BaseActivity;

/**
 * 资讯详情：在 WebView 里打开传来的 "url"
 */
public class NewsDetailActivity extends BaseActivity {
    private WebView mWvNewsDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsdetail);
        ButterKnife.inject(this);
        setupTitleBtn();
        mTitleText.setText(getString(R.string.string_news_detail));
        mWvNewsDetail = (WebView) findViewById(R.id.wv_news_detail);
        //页面里的链接仍在本界面打开
        mWvNewsDetail.setWebViewClient(new WebViewClient());
        // The "url" extra is loaded without a check, so the caller must supply it.
        mWvNewsDetail.loadUrl(getIntent().getStringExtra("url"));
    }
}
