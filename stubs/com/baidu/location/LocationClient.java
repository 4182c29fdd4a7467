/*
 * Stand-in for the device-location SDK's client (com.baidu.location), which no registry here
 * serves, standing for the phone's location service. When started it reports, on the main
 * thread, the city named by the system property cartown.city (for example 广州市) to every
 * registered listener; without the setting it reports a failed fix with no city.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    /**
     * The option is ignored here. The SDK uses it to set how it locates.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void start() {
        mStarted = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mStarted) {
                    return;
                }
                String city = System.getProperty("cartown.city");
                BDLocation location = TextUtils.isEmpty(city)
                        ? new BDLocation(BDLocation.TypeCriteriaException, null)
                        : new BDLocation(BDLocation.TypeNetWorkLocation, city);
                for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        mStarted = false;
    }
}
