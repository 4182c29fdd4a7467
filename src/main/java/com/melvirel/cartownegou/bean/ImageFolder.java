/*
 * Describes one image folder for the picker: its path, a cover image and how many images it holds.
 */
package com.melvirel.cartownegou.bean;

/**
 * 图片文件夹：路径、第一张图片、图片数量
 */
public class ImageFolder {
    private String mDir;
    private String mFirstImagePath;
    private String mName;
    private int mCount;

    public String getDir() {
        return mDir;
    }

    /**
     * setDir is the only place mName is set. For example, "/sdcard/DCIM/Camera" gives the name
     * "Camera", a path without a slash gives the whole string, a trailing slash gives "", and a
     * null dir throws.
     */
    public void setDir(String dir) {
        mDir = dir;
        // 文件夹名取路径的最后一段
        mName = dir.substring(dir.lastIndexOf('/') + 1);
    }

    public String getFirstImagePath() {
        return mFirstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        mFirstImagePath = firstImagePath;
    }

    public String getName() {
        return mName;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }
}
