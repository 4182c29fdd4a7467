/*
 * Sends form POSTs and GETs through one shared OkHttp client. Each response body is read and
 * parsed on OkHttp's thread, and the outcome is posted to the main thread through a Handler. The
 * body is delivered raw when the callback's type argument is String; otherwise Gson turns it into
 * that type. Network failures and exceptions from reading or parsing both end in onError. Every
 * URL first passes through serverUrl, so one system property redirects all traffic.
 */
package com.melvirel.cartownegou.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.socks.library.KLog;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * 网络请求：异步的表单POST和GET，结果回到主线程。
 * 设置了系统属性 cartown.server（如 http://127.0.0.1:8080）时，请求和 URLUtils 的图片地址的协议、主机和端口换成它，路径和参数不变。
 */
public class OkHttpClientManager {
    /**
     * All calls share this one client, and cancelTag relies on it being the same client that ran
     * the tagged request.
     */
    private static final OkHttpClient mOkHttpClient = new OkHttpClient();
    /**
     * The Handler is bound to the main Looper, so both callbacks can touch views.
     */
    private static final Handler mDelivery = new Handler(Looper.getMainLooper());
    private static final Gson mGson = new Gson();

    public static void postAsyn(String url, Map<String, String> params, ResultCallback callback) {
        postAsyn(url, params, callback, null);
    }

    public static void postAsyn(String url, Map<String, String> params, ResultCallback callback, Object tag) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // 空值不发送
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
        }
        // tag may be null. Only requests given a caller-chosen tag can be cancelled through
        // cancelTag.
        Request request = new Request.Builder().url(serverUrl(url)).post(builder.build()).tag(tag).build();
        deliverResult(request, callback);
    }

    public static void getAsyn(String url, ResultCallback callback) {
        // getAsyn sets no tag, so cancelTag cannot target these requests by a caller-chosen tag.
        deliverResult(new Request.Builder().url(serverUrl(url)).build(), callback);
    }

    public static void cancelTag(Object tag) {
        mOkHttpClient.cancel(tag);
    }

    /**
     * 按 cartown.server 设置替换请求的主机
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("cartown.server");
        if (TextUtils.isEmpty(server)) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(server);
        return HttpUrl.parse(url).newBuilder().scheme(target.scheme()).host(target.host())
                .port(target.port()).build().toString();
    }

    private static void deliverResult(Request request, final ResultCallback callback) {
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                sendFailedCallback(request, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // string() reads the whole body into memory. Every HTTP status reaches this
                    // point, and its body is handled the same way.
                    String body = response.body().string();
                    // mType is compared by identity, so only String.class takes the raw-text path.
                    if (callback.mType == String.class) {
                        sendSuccessCallback(body, callback);
                    } else {
                        // Gson returns null for an empty body, and that null reaches onResponse. A
                        // JsonSyntaxException goes to the catch below.
                        sendSuccessCallback(mGson.fromJson(body, callback.mType), callback);
                    }
                } catch (Exception e) {
                    KLog.e(e.toString());
                    // Failures inside onResponse are reported with the response's own request, the
                    // same way as network failures.
                    sendFailedCallback(response.request(), e, callback);
                }
            }
        });
    }

    private static void sendFailedCallback(final Request request, final Exception e, final ResultCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                // onError always runs on the main thread, whether the failure came from the
                // network, from reading the body or from parsing.
                callback.onError(request, e);
            }
        });
    }

    private static void sendSuccessCallback(final Object object, final ResultCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(object);
            }
        });
    }

    /**
     * 回调：T 为 String 时拿到原始文本，其他类型由 Gson 解析，解析失败走 onError
     */
    public static abstract class ResultCallback<T> {
        /**
         * mType is final and set once in the constructor; deliverResult reads it later on OkHttp's
         * thread.
         */
        final Type mType;

        public ResultCallback() {
            // The type argument is only visible when a subclass names it. For example, new
            // ResultCallback<SaleItem>(){} yields SaleItem, while a subclass that extends the raw
            // type falls back to String.
            Type superclass = getClass().getGenericSuperclass();
            mType = superclass instanceof ParameterizedType
                    ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : String.class;
        }

        public abstract void onError(Request request, Exception e);

        /**
         * Runs on the main thread with the parsed object, or with the raw body when T is String.
         */
        public abstract void onResponse(T response);
    }
}
