/*
 * Carries a message made of a String key, such as one of the constants declared here, an int code
 * and an optional payload object. Every constructor chains into Event(String, int), so code
 * defaults to 0 and data to null unless they are supplied.
 */
package com.melvirel.cartownegou.event;

public class Event {
    public static final String NEED_UPDATE = "need_update";
    public static final String NEED_EXIST = "need_exist";
    public static final String NEED_UPDATE_FROM_SUCCESS = "need_update_from_success";
    public static final String UPDATE_RECORD = "update_record";
    public static final String UPDATE_BROWSE = "update_browse";
    public static final String CITY_CHANGE = "city_change";
    public static final String SPLASH_LOCATION = "splash_location";
    public static final String LOGIN_SUCCESS = "login_success";
    public static final String LOGIN_EXIT = "login_exit";
    public static final String UPDATE_USERINFO = "update_userinfo";



    public static final String UPDATE_PRICE = "update_price";

    public static final String IS_ADD_OR_EDIT_EXHIBITION_CAR = "is_add_or_edit_exhibition_car"; // 参加添加或则修改展车信息

    public static final String BRAND_NEED_UPDATE = "brand_need_update"; //车型信息需要更新

    /**
     * Unlike the other keys, these two values are camelCase. Matching must use the constant rather
     * than a retyped snake_case string.
     */
    public static final String FROM_BRAND_GUIDE_ACTIVITY = "isFromBrandGuide"; //是否来自 品牌引导页
    public static final String FROM_FILTRATE_ACTIVITY = "isFromFiltrate"; //筛选 点击车型

    public static final String FROM_CARMODEL_EXIT = "from_carmodel_exit"; // 从车型页退出
    public static final String FROM_BRAND_SECOND_CLICK = "isFromBrandSecondClick";

    public static final int CODE_FROM_CARMARKET = 100;
    /**
     * msg and code have no setters, so code outside this package cannot change them after
     * construction; data can still be replaced through setData.
     */
    int code = 0;
    String msg;

    Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Event(String msg) {
        this(msg, 0);
    }

    public Event(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }

    public Event(String msg, Object data) {
        this(msg, 0);
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
}
