/*
 * Car-source list response: the BaseRes status fields plus a list of CarDataEntity rows.
 */
package com.melvirel.cartownegou.bean;

import com.melvirel.cartownegou.base.BaseRes;

import java.util.List;

/**
 * 车源列表（carlist 等接口）的返回
 */
public class SaleItem extends BaseRes {
    private List<CarDataEntity> data;

    public List<CarDataEntity> getData() {
        return data;
    }
}
