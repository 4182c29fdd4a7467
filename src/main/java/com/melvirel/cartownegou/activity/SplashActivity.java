/*
 * Shows the splash layout and opens and closes the local database once. On a pool thread it then
 * records a start time and issues two network requests: one fetches a car type list and decides
 * where to go next, and the other refreshes the stored login token. The car type callbacks hold
 * the splash for at least two seconds from that start time. A successful response is cached in
 * shared preferences, and the screen then opens the guide on first setup or the home screen
 * otherwise.
 */
package com.melvirel.cartownegou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melvirel.cartownegou.R;
import com.melvirel.cartownegou.bean.Token;
import com.melvirel.cartownegou.db.DBManager;
import com.melvirel.cartownegou.factory.ThreadPoolExecutorProxyFactrory;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.SPUtils;
import com.melvirel.cartownegou.utils.UIUtils;
import com.socks.library.KLog;
import com.squareup.okhttp.Request;

import java.util.HashMap;

public class SplashActivity extends AppCompatActivity {


    /**
     * Start time of the network work, read by both car type callbacks to pad the splash duration.
     */
    private long mFirstTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();

    }

    private void initView() {
        setContentView(R.layout.activity_splash);
    }

    private void initData() {
        //预先创建库
        DBManager dbManager = new DBManager(SplashActivity.this);
        dbManager.openDatabase();
        dbManager.closeDatabase();

        // mFirstTime is written on the pool thread just before the car type request, so the delay
        // is measured from when the request starts rather than from onCreate.
        ThreadPoolExecutorProxyFactrory.getThreadPoolExecutorProxy().execute(new Runnable() {
            @Override
            public void run() {
                mFirstTime = System.currentTimeMillis();
                getDataFromNet();// 处理联网请求数据部分
                getTokenFromNet();//重新刷新token
            }
        });

    }

    /**
     * Runs only when the user is flagged as logged in and a non-empty token is stored.
     */
    private void getTokenFromNet() {
        boolean isLogin = SPUtils.getBoolean(UIUtils.getContext(), "loginState", false);
        if(isLogin)
        {
            HashMap<String, String> params = new HashMap<String, String>();
            String token = SPUtils.getToken(UIUtils.getContext());
            if(!TextUtils.isEmpty(token))
            {
                params.put("token",token);
                PostUtil.post(UIUtils.getContext(), "https://www.app-host.example/ajax/retoken",params,new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }
                    @Override
                    public void onResponse(String s) {
                        // A status of 1 replaces the stored token with the one parsed into Token;
                        // any other status, or a network error, leaves the old token in place.
                        int status = JsonUtils.getStatus(s);
                        if(status==1)
                        {
                            Gson gson = new Gson();
                            Token token1 = gson.fromJson(s, Token.class);
                            SPUtils.setToken(UIUtils.getContext(),token1.getData().getToken());
                        }
                    }
                });
            }
        }
    }

    /**
     * 获取到网络数据
     */
    private void getDataFromNet() {
        HashMap<String, String> params = new HashMap<String, String>();

        PostUtil.post(UIUtils.getContext(), "http://www.app-host.example/mobile/ajax/carTypeList", params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

                long nowTime = System.currentTimeMillis();

                // Pads the splash to two seconds. For example, a failure after 700 ms sleeps 1300
                // ms, and an elapsed time over 2000 is clamped to zero, which returns
                // immediately.
                SystemClock.sleep(Math.max(0, 2000+mFirstTime-nowTime));
                // Errors skip the first-setup check and always go to the home screen, finishing
                // the splash so Back does not return to it.
                Intent intent = new Intent(UIUtils.getContext(), HomeActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onResponse(String s) {
                long nowTime = System.currentTimeMillis();

                // The sleep comes before the status check, so the cache write and the navigation
                // both wait for the padding.
                SystemClock.sleep(Math.max(0, 2000+mFirstTime-nowTime));
                int status = JsonUtils.getStatus(s);
                KLog.d(s);
                if(status==1)
                {   //请求成功
                    // Only a status of 1 overwrites the cached list, so a failed reply keeps
                    // whatever was saved before; the key comes from a string resource.
                    SPUtils.savesp(UIUtils.getContext(),getString(R.string.string_carsource_typekey),s);
                }

                // While is_setup_finish is still false, the guide is shown instead of the home
                // screen.
                boolean isFirst = SPUtils.getBoolean(UIUtils.getContext(), "is_setup_finish", false);

                if (!isFirst) {
                    Intent intent = new Intent(UIUtils.getContext(), GuideActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(UIUtils.getContext(), HomeActivity.class);
                    startActivity(intent);
                }
                finish();

            }
        });


    }

}
