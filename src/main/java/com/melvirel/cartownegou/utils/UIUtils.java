/*
 * Resource helpers read from the context that MyApplication provides, so callers need no Activity.
 * The HTML helpers parse markup with Html.fromHtml into styled text.
 */
package com.melvirel.cartownegou.utils;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.melvirel.cartownegou.Application.MyApplication;

/**
 * 界面相关的工具
 */
public class UIUtils {

    /**
     * Every helper here except the TextView overloads goes through this context.
     */
    public static Context getContext() {
        return MyApplication.getContext();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static int getColor(int resId) {
        return getContext().getResources().getColor(resId);
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getWidthPx() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 解析带html标记的字符串资源，如必填项前的红色星号
     */
    public static CharSequence formatHtml(int resId) {
        return Html.fromHtml(getString(resId));
    }

    /**
     * 把控件里的html文字解析后显示
     */
    public static void formatHtml(TextView textView) {
        // Reads the view's current text as markup source, such as text set from layout XML.
        formatHtml(textView, textView.getText().toString());
    }

    public static void formatHtml(TextView textView, String html) {
        textView.setText(Html.fromHtml(html));
    }
}
