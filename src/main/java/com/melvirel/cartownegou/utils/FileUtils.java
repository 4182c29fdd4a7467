/*
 * Resolves app folders on external storage, or in the cache directory when there is none, and
 * sizes or empties them recursively.
 */
package com.melvirel.cartownegou.utils;

import android.os.Environment;

import java.io.File;

/**
 * 应用在存储卡上的文件夹：取路径、建目录、算大小、清空
 */
public class FileUtils {

    /**
     * SD卡是否可用
     */
    public static boolean existSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 存储卡根目录下的name文件夹（没有存储卡时用应用缓存目录），不存在则创建
     */
    public static String getDir(String name) {
        File root = existSDCard() ? Environment.getExternalStorageDirectory() : UIUtils.getContext().getCacheDir();
        String path = new File(root, name).getAbsolutePath();
        createDirs(path);
        return path;
    }

    public static boolean createDirs(String dirPath) {
        File dir = new File(dirPath);
        // Returns true when the directory already exists or was just created. Returns false when a
        // file occupies the path or creation fails.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * 文件夹里所有文件的总字节数
     */
    public static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files == null) {
            // listFiles gives null for a plain file or an unreadable path. A file counts its own
            // length; anything else counts as zero.
            return file.isFile() ? file.length() : 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * 删除文件夹里的所有内容，deleteThisPath为true时连文件夹本身一起删除
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        File file = new File(filePath);
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteFolderFile(f.getAbsolutePath(), true);
            }
        }
        // Children are always deleted with true, so only the top folder survives when
        // deleteThisPath is false. A plain file path is deleted either way.
        if (deleteThisPath || !file.isDirectory()) {
            file.delete();
        }
    }
}
