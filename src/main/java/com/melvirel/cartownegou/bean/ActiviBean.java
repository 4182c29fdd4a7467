package com.melvirel.cartownegou.bean;

/**
 * 活动接口的返回，和交车的 GiveCarItem 结构相同
 */
public class ActiviBean extends GiveCarItem {

    /**
     * 活动列表的一行，字段和展厅里的活动相同
     */
    public static class DataEntity extends ExhibitionBean.DataEntity.ActivityEntity {
    }
}
