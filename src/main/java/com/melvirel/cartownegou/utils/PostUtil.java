/*
 * Wraps OkHttpClientManager for asynchronous POST and GET calls and keeps an access token fresh.
 * getoken reads the stored token and its save time from SPUtils. When more than two hours have
 * passed, it posts a SHA-1 of a fixed salt plus the current time to the retoken endpoint. It then
 * stores the returned message as the new token together with that time. In every branch the
 * TokenCallback receives whatever token SPUtils holds at that moment.
 */
package com.melvirel.cartownegou.utils;

import android.content.Context;

import com.melvirel.cartownegou.Interface.TokenCallback;
import com.melvirel.cartownegou.bean.TokenResult;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.squareup.okhttp.Request;

import java.util.HashMap;

public class PostUtil {
    public static String TAG="POSTUTILS";

    /**
     * 通过OKHTTP post 数据
     * @param context
     * @param path
     * @param  params
     * @param resultCallback
     * @param tag 回调的tag
     */
    public static  void post(Context context, String path, HashMap<String, String> params, final OkHttpClientManager.ResultCallback resultCallback, Object tag){
        // The tag is passed to OkHttpClientManager so that cancelTag, called with the same object,
        // can later cancel this request.
        OkHttpClientManager.postAsyn(path,params,resultCallback,tag);
    }
    public static  void post(Context context, String path, HashMap<String, String> params, final OkHttpClientManager.ResultCallback resultCallback){
        OkHttpClientManager.postAsyn(path,params,resultCallback);
    }
    public static  void get(String url, final OkHttpClientManager.ResultCallback resultCallback){
        OkHttpClientManager.getAsyn(url, resultCallback);
    }
    /**
     *获取token
     */
    public static void getoken(final Context context, final TokenCallback newcallback ){
        final long time=System.currentTimeMillis();
        // A token time of 0, the default when nothing is saved, makes the gap very large, so a
        // refresh is posted. 7200000 ms is two hours. For example, a token saved at 1000000 and a
        // current time of 8300000 give a gap of 7300000, which is above 7200000, so a refresh is
        // posted.
        long tokentime=   SPUtils.getTokenTime(context);
        //控制在token两小时后更新
        if (time-tokentime>7200000){
            System.out.println(""+time);
            // The same captured time is hashed into make, sent as the time parameter, and later
            // saved as the token time, so all three carry one value.
            String key = Sha1Utils.SHA1("YOUR_TOKEN_SALT"+time);
            System.out.println(key);
            HashMap<String,String> params =new HashMap<>();
            params.put("make", key);
            params.put("time", time + "");
            OkHttpClientManager.postAsyn("http://www.shop-main.example/ajax/retoken", params, new OkHttpClientManager.ResultCallback<TokenResult>() {
                @Override
                public void onError(Request request, Exception e) {
                    System.out.println(e.toString());
                    // On failure the saved token time is left unchanged, so the next call tries to
                    // refresh again. The caller gets the old token, which is an empty string if
                    // none was ever saved.
                    newcallback.onResponse(SPUtils.getToken(context));
                }

                @Override
                public void onResponse(TokenResult response) {
                    // The token is written before its time, and the callback reads the token back
                    // from storage rather than from the response, so it sees exactly what was
                    // persisted.
                    SPUtils.setToken(context,response.getMsg());
                    SPUtils.setTokenTime(context,time);
                    newcallback.onResponse(SPUtils.getToken(context));
                }
            });
        }else {
            newcallback.onResponse(SPUtils.getToken(context));
        }
    }
    /**
     * Passes the tag to OkHttpClientManager to cancel requests that were posted with it.
     */
    public static void cancelTag(Object tag){
        OkHttpClientManager.cancelTag(tag);
    }
}
