/*
 * Parsed reply of the activity list; data holds the rows as a plain list.
 */
package com.melvirel.cartownegou.bean;

import java.util.List;

/**
 * 活动列表接口的返回，每行按 ActiviBean.DataEntity 解析
 */
public class ActiviBean2 {
    private List<ActiviBean.DataEntity> data;

    public List<ActiviBean.DataEntity> getData() {
        return data;
    }
}
