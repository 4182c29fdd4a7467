/*
 * Common fields of a server reply. Gson fills them from the status and info keys, and subclasses
 * such as BannerBean, BrandMode and CarSeries add their own data field.
 */
package com.melvirel.cartownegou.base;

/**
 * 接口返回的公共部分：status 为 1 表示成功，info 为提示信息
 */
public class BaseRes {
    private int status;
    private String info;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
