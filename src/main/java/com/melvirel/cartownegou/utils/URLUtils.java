/*
 * Turns stored image or resource paths into full addresses. A path with the +local+ prefix loses
 * that prefix and is returned as it is. Any other path has one leading dot dropped, is appended to
 * a fixed host and is passed through OkHttpClientManager.serverUrl. A null path yields just the
 * host. removeDoit uses the main host and removeDoit2 the test host.
 */
package com.melvirel.cartownegou.utils;

import com.melvirel.cartownegou.manager.OkHttpClientManager;

public class URLUtils {
    public static String removeDoit(String url) {
        if (url != null) {
            // The prefix sits at position 0, so the substring starts right after it. For example,
            // "+local+/sdcard/a.jpg" becomes "/sdcard/a.jpg".
            if (url.startsWith("+local+")) {
                int index = url.indexOf("+local+");
                index += "+local+".length();
                url = url.substring(index);
            } else {
                // replaceFirst takes a regex, where the dot matches any character. Because the
                // string starts with a dot, exactly that dot is removed, so "./img/a.jpg" becomes
                // "/img/a.jpg" before the host is added.
                if (url.startsWith(".")) {
                    url = url.replaceFirst(".", "");
                }
                url = OkHttpClientManager.serverUrl("http://www.shop-main.example" + url);

            }
        } else {
            url = OkHttpClientManager.serverUrl("http://www.shop-main.example");
        }
        return url;
    }
    public static String removeDoit2(String url) {
        if (url != null) {
            if (url.startsWith("+local+")) {
                int index = url.indexOf("+local+");
                index += "+local+".length();
                url = url.substring(index);
            } else {
                if (url.startsWith(".")) {
                    url = url.replaceFirst(".", "");
                }
                url = OkHttpClientManager.serverUrl("http://www.shop-test.example" + url);

            }
        } else {
            url = OkHttpClientManager.serverUrl("http://www.shop-test.example");
        }
        return url;
    }
}
