/*
 * Stand-in for the KLog logging library (com.socks.library.KLog), which no registry here serves.
 * Only the members the app calls: log lines go through android.util.Log.
 */
package com.socks.library;

import android.util.Log;

public class KLog {
    private static final String TAG = "KLog";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
