/*
 * Builds a plain-text send intent and always opens the system chooser for it.
 */
package com.melvirel.cartownegou.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * 分享：交给系统的分享面板（ACTION_SEND）。只发文字（标题、内容、链接），图片地址和本地图标不随之发出
 */
public class ShareUtils {

    public static void share(Activity activity, String title, String content, String url, String imgUrl, int icon) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Title, content and link are joined by newlines into one text body.
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + content + "\n" + url);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
