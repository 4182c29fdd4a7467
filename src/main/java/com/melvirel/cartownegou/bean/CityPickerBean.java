/*
 * Extends BaseRes with a list of ComCarItem as data, and the setter keeps the caller's list
 * reference rather than a copy.
 */
package com.melvirel.cartownegou.bean;

import com.melvirel.cartownegou.base.BaseRes;

import java.util.List;

public class CityPickerBean extends BaseRes {
    private List<ComCarItem> data;

    public List<ComCarItem> getData() {
        return data;
    }

    public void setData(List<ComCarItem> data) {
        this.data = data;
    }
}
