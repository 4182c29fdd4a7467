/*
 * Exposes a static makeText entry point that takes a message string.
 */
package com.melvirel.cartownegou.utils;

public class ToastUtils {

    private static final boolean isShowing = false;

    public static void makeText(String msg) {

    }
}
