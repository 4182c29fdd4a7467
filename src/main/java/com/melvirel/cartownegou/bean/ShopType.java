/*
 * Extends BaseRes with a list of ComCarItem entries, stored and returned as the same reference.
 */
package com.melvirel.cartownegou.bean;

import com.melvirel.cartownegou.base.BaseRes;

import java.util.List;

public class ShopType extends BaseRes {

    private List<ComCarItem> data;

    public List<ComCarItem> getData() {
        return data;
    }

    public void setData(List<ComCarItem> data) {
        this.data = data;
    }
}
