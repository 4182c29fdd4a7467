/*
 * Holds process-wide static state: the application context, the current user, the shared filter,
 * the location client and the city found by locating. onCreate clears the statics, installs the
 * leak watcher and registers SplashLocationListener on a new LocationClient. Nothing here starts
 * that client; callers get it through getLocationClient. When a fix arrives, the listener stops
 * the client and sends the city name to the server. A successful reply is stored as the tag and
 * announced with a SPLASH_LOCATION event. The user and filter getters load lazily from SPUtils.
 */
package com.melvirel.cartownegou.Application;

import android.app.Application;
import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.melvirel.cartownegou.bean.CityItem;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.bean.FiltrateItem;
import com.melvirel.cartownegou.bean.UserInfoBean;
import com.melvirel.cartownegou.event.Event;
import com.melvirel.cartownegou.manager.OkHttpClientManager;
import com.melvirel.cartownegou.utils.JsonUtils;
import com.melvirel.cartownegou.utils.PostUtil;
import com.melvirel.cartownegou.utils.SPUtils;
import com.socks.library.KLog;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.okhttp.Request;

import java.util.HashMap;

import de.greenrobot.event.EventBus;

/**
 * 全局：当前用户、共享的筛选条件、定位和内存泄漏检测
 */
public class MyApplication extends Application {
    private static Context mContext;
    private static UserInfoBean mUserInfoBean;
    private static FiltrateItem mFiltrateItem;
    private static LocationClient mLocationClient;
    /**
     * 定位得到的城市
     */
    private static ComCarItem mTag;
    /**
     * Owned here because getRefWatcher reaches it through the application instance rather than
     * through a static.
     */
    private RefWatcher mRefWatcher;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        mUserInfoBean = null;
        mFiltrateItem = null;
        mTag = null;
        mRefWatcher = LeakCanary.install(this);
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(new SplashLocationListener());
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * 冷启动后没有登录过时从本地保存的用户信息恢复
     */
    public static UserInfoBean getUserInfoBean() {
        // Null means "not loaded", so after setUserInfoBean(null) the next call reads the saved
        // user back from SPUtils instead of returning null.
        if (mUserInfoBean == null) {
            mUserInfoBean = SPUtils.getUserData(mContext);
        }
        return mUserInfoBean;
    }

    public static void setUserInfoBean(UserInfoBean userInfoBean) {
        mUserInfoBean = userInfoBean;
    }

    /**
     * 全局唯一的筛选条件，各界面直接修改它
     */
    public static FiltrateItem getFiltrateItem() {
        // There is no setter, so the same instance is handed out on every call and changes made by
        // one screen are seen by all others.
        if (mFiltrateItem == null) {
            mFiltrateItem = SPUtils.getFiltrateItem(mContext);
        }
        return mFiltrateItem;
    }

    public static LocationClient getLocationClient() {
        return mLocationClient;
    }

    /**
     * Stays null until a location lookup succeeds; callers must cast it to ComCarItem themselves.
     */
    public static Object getTag() {
        return mTag;
    }

    public static RefWatcher getRefWatcher(Context context) {
        // Precondition: the app's Application class is MyApplication, otherwise this cast throws.
        return ((MyApplication) context.getApplicationContext()).mRefWatcher;
    }

    /**
     * 启动定位的结果：向服务器查出城市后通知首页
     */
    private static class SplashLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping on the first callback means each start of the client yields at most one
            // server lookup.
            mLocationClient.stop();
            String city = location.getCity();
            KLog.d(city);
            // Without a city, or without 市 in the name, no request is made, mTag keeps its
            // previous value and no event is posted.
            if (city == null || !city.contains("市")) {
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            // Drops the last character, so 杭州市 is sent as 杭州.
            params.put("cityname", city.substring(0, city.length() - 1));
            PostUtil.post(mContext, "http://www.carshop.example/AppUc/get_position.html", params, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    KLog.d(e.toString());
                }

                @Override
                public void onResponse(String response) {
                    // The tag is replaced and the event posted only when the status is 1; any
                    // other reply or an error leaves mTag as it was.
                    if (JsonUtils.getStatus(response) == 1) {
                        mTag = new Gson().fromJson(response, CityItem.class).getData();
                        EventBus.getDefault().post(new Event(Event.SPLASH_LOCATION));
                    }
                }
            });
        }
    }
}
