/*
 * Token refresh response: data.token holds the new token, and the status fields come from BaseRes.
 */
package com.melvirel.cartownegou.bean;

import com.melvirel.cartownegou.base.BaseRes;

/**
 * 刷新token的返回
 */
public class Token extends BaseRes {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
