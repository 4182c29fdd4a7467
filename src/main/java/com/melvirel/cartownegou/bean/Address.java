/*
 * One row from the area list. Its ids are ints here, while ComCarItem keeps area ids as strings.
 */
package com.melvirel.cartownegou.bean;

/**
 * 地址库里的一个省、市或区
 */
public class Address {
    private int id;
    private String area_name;
    private int area_id;
    private int parent_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }
}
