/*
 * Converts dp to pixels and reads the screen width from display metrics.
 */
package com.melvirel.cartownegou.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtils {

    public static int dip2px(int dip) {
        float density = UIUtils.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds the result. For example, 22dp at density 2.75 is 60.5, which becomes
        // 61.
        return (int) (dip * density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
