/*
 * Wraps one Toast built once from the application context, so repeated show calls update the same
 * toast instead of creating new ones.
 */
package com.melvirel.cartownegou.view;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示框：同一个实例反复显示时只替换文字
 */
public class TipsToast {
    private final Toast mToast;

    public TipsToast(Context context) {
        mToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
    }

    public void setText(String text) {
        mToast.setText(text);
    }

    public void setText(int resId) {
        mToast.setText(resId);
    }

    public void show() {
        mToast.show();
    }

    public void cancel() {
        mToast.cancel();
    }
}
