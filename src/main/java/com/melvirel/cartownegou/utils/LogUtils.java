/*
 * Forwards debug messages to KLog's debug log.
 */
package com.melvirel.cartownegou.utils;

import com.socks.library.KLog;

public class LogUtils {

    public static void d(String msg) {
        KLog.d(msg);
    }
}
