/*
 * One row of a list that carries only a category name.
 */
package com.melvirel.cartownegou.bean;

/**
 * 商户性质
 */
public class Cat extends ListItem {
    private String cat_name;

    public String getCat_name() {
        return cat_name;
    }
}
