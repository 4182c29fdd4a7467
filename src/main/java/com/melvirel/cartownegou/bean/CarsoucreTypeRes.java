/*
 * Extends BaseRes with a data list of CarSourceType entries, stored and returned by reference.
 */
package com.melvirel.cartownegou.bean;

import com.melvirel.cartownegou.base.BaseRes;

import java.util.List;

public class CarsoucreTypeRes extends BaseRes {
    private List<CarSourceType> data;

    public List<CarSourceType> getData() {
        return data;
    }

    public void setData(List<CarSourceType> data) {
        this.data = data;
    }
}
