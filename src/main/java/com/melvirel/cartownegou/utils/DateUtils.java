/*
 * Formats timestamps with a pattern the caller supplies, in the default locale, from either
 * milliseconds or server seconds.
 */
package com.melvirel.cartownegou.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * @param time 毫秒
     */
    public static String formatTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * @param isSecond 为 true 时 time 是秒（服务器给的时间戳）
     */
    public static String formatTime(long time, String pattern, boolean isSecond) {
        // Seconds are scaled with a long multiplier, so 1700 seconds becomes 1700000 milliseconds.
        return formatTime(isSecond ? time * 1000L : time, pattern);
    }
}
