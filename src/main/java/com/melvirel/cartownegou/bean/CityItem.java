/*
 * Extends BaseRes with a single ComCarItem as data, null until setData is called.
 */
package com.melvirel.cartownegou.bean;

import com.melvirel.cartownegou.base.BaseRes;

public class CityItem extends BaseRes {
    private ComCarItem data;

    public ComCarItem getData() {
        return data;
    }

    public void setData(ComCarItem data) {
        this.data = data;
    }
}
