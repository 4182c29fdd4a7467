/*
 * Wraps one UserInfoBean under data next to the BaseRes status fields.
 */
package com.melvirel.cartownegou.bean;

import com.melvirel.cartownegou.base.BaseRes;

/**
 * 登录和用户资料接口的返回：data 为用户信息
 */
public class UserDataBean extends BaseRes {
    private UserInfoBean data;

    public UserInfoBean getData() {
        return data;
    }
}
