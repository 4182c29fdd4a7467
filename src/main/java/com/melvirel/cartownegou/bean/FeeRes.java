/*
 * Response of the fee list: the BaseRes status fields plus a list of Fee rows.
 */
package com.melvirel.cartownegou.bean;

import com.melvirel.cartownegou.base.BaseRes;

import java.util.List;

/**
 * 手续列表
 */
public class FeeRes extends BaseRes {
    private List<Fee> data;

    public List<Fee> getData() {
        return data;
    }

    /**
     * Each Fee carries ListItem's name and position plus its own p_name.
     */
    public static class Fee extends ListItem {
        private String p_name;

        public String getP_name() {
            return p_name;
        }
    }
}
