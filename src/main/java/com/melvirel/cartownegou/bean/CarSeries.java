/*
 * Grouped reply: data is a list of named groups. CarModelActivity turns each group into a header
 * row followed by that group's list.
 */
package com.melvirel.cartownegou.bean;

import com.melvirel.cartownegou.base.BaseRes;

import java.util.List;

/**
 * 车系列表（categoryList）的返回：按厂商分组的车系
 */
public class CarSeries extends BaseRes {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String name;// 分组名
        private List<ComCarItem> list;// 车系：cat_id, cat_name

        public String getName() {
            return name;
        }

        public List<ComCarItem> getList() {
            return list;
        }
    }
}
