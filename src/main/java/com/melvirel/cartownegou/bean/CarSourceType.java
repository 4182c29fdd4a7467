/*
 * One row of a source-type list, with a string id and a display name.
 */
package com.melvirel.cartownegou.bean;

/**
 * 车源性质（中规、平行进口…）
 */
public class CarSourceType extends ListItem {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
