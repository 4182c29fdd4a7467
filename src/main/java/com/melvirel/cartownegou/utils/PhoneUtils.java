/*
 * Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more. Null or empty input
 * gives false.
 */
package com.melvirel.cartownegou.utils;

import android.text.TextUtils;

/**
 * 电话号码相关的工具
 */
public class PhoneUtils {

    /**
     * 是否为11位手机号
     */
    public static boolean isPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }
}
