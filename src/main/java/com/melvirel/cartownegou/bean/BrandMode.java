/*
 * Reply whose data is a single BrandItem rather than a list.
 */
package com.melvirel.cartownegou.bean;

import com.melvirel.cartownegou.base.BaseRes;

/**
 * 按字母分组的品牌或城市
 */
public class BrandMode extends BaseRes {
    private BrandItem data;

    public BrandItem getData() {
        return data;
    }
}
