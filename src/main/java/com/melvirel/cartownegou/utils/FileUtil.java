/*
 * Checks whether external storage is mounted, and creates a directory path with any missing
 * parents if it is absent.
 */
package com.melvirel.cartownegou.utils;

import android.os.Environment;

import java.io.File;

/**
 * 文件相关的工具
 */
public class FileUtil {

    /**
     * SD卡是否可用
     */
    public static boolean existSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static void mkdir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
