/*
 * Reply of the home banner request; success is read from the inherited status.
 */
package com.melvirel.cartownegou.bean;

import com.melvirel.cartownegou.base.BaseRes;

import java.util.List;

/**
 * 首页轮播图：data是图片地址
 */
public class BannerBean extends BaseRes {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
