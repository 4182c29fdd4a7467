/*
 * Collects server addresses as string constants, one per endpoint. Every constant from BANNER down
 * is built by appending a path to BASE_URL, so changing the host for all of them means editing one
 * value. BASE_URL2 and APPKEY stand alone beside them. The class holds no state and has no
 * methods, only public static final fields.
 */
package com.melvirel.cartownegou.bean;

/**
 * 链接的URL
 */

public class URL {

    /**
     * Has no trailing slash, and every path appended to it begins with one, so each join gives a
     * single slash, e.g. BASE_URL plus "/ajax/index_banner".
     */
    public static final String BASE_URL = "https://www.shop-main.example";
    /**
     * Defined alongside BASE_URL, but no constant below is built from it.
     */
    public static final String BASE_URL2 = "https://www.shop-second.example";

    public static final String APPKEY = "YOUR_APP_KEY";

    /**
     * Each concatenation of constants is itself a compile-time constant, so the Java compiler
     * copies the final text into every class that reads it. After changing BASE_URL or a path,
     * classes that use these fields must be recompiled too, or they keep the old string.
     */
    public static final String BANNER = URL.BASE_URL + "/ajax/index_banner";

    public static final String CAR_BRAND_TYPE = URL.BASE_URL + "/mobile/ajax/brandList";

    public static final String GET_TOKEN = URL.BASE_URL + "/ajax/retoken";

    public static final String CITY_PICKER = URL.BASE_URL + "/mobile/ajax/ajax_get_cty.html"; //地市接口

    public static final String SHOP_TYPE = URL.BASE_URL + "/mobile/ajax/get_shop_type.html"; //商户类型

    public static final String SHOW_CAR = URL.BASE_URL + "/mobile/ajax/carlist.html"; //我的车辆（人）

    public static final String INDEX_SALE_PRICE = URL.BASE_URL + "/ajax/special_price"; //特价

    /**
     * Ends with a slash, unlike the other entries, so a segment appended to it must not start with
     * another slash.
     */
    public static final String MESSAGE_LIST = URL.BASE_URL + "/message/appindex/"; //信息列表

    public static final String MESSAGE_DETAIL = URL.BASE_URL + "/message/appsend/toId/28/toname/23423423/totype/4.html"; //信息详情

    public static final String DELETE_MESSAGE = URL.BASE_URL + "/message/del/ajax/1"; //删除信息

    public static final String MY_ATTENTION = URL.BASE_URL + "/attention/lists/ajax/1"; //我收藏的商家

    public static final String SMS = URL.BASE_URL + "/AppUc/reg_code"; //发送 短信

    public static final String REGISTER = URL.BASE_URL + "/AppUc/register"; //注册

    public static final String LOGIN = URL.BASE_URL + "/ajax/login"; //登陆

    public static final String PERSON_FIND_PASSWORD = URL.BASE_URL + "/AppUc/forget_code.html"; //个人找回密码

    public static final String COMPANY_FIND_PASSWORD = URL.BASE_URL + "/AppUc/com_forgetpwd.html"; //商户找回密码

    public static final String MODIFICATION_PASSWORD = URL.BASE_URL + "/AppUc/user_forgetpwd.html"; //修改密码

    /**
     * Written with bare BASE_URL rather than URL.BASE_URL; inside this class both name the same
     * field, so the result is identical.
     */
    public static final String BROWSE_HISTORY = BASE_URL + "/browse/lists/ajax/1"; //浏览记录

    public static final String CLEAN_BROWSE = BASE_URL + "/browse/del/ajax/1"; //清空浏览记录

    public static final String COLLECT = BASE_URL + "/collect/lists/ajax/1"; //我收藏的车辆

    public static final String MESSAGE_SEND_OR_GET = BASE_URL + "/message/appchat";//1.获取消息 ，2.发送信息

    /**
     * The .html suffix is part of the constant, so any path segment appended to it would land
     * after the suffix, as in .../ajax/1.html/x.
     */
    public static final String CHANGE_ICON = URL.BASE_URL + "/Ajaxb/change_user_ico/ajax/1.html"; //上传头像

    public static final String USER_INFO_CHANGE = URL.BASE_URL + "/Ajaxb/change_user_info/ajax/1.html"; //修改用户信息

    public static final String GET_USER_INFO = URL.BASE_URL + "/Ajaxb/get_user_info/ajax/1.html"; //获取用户资料

    public static final String AUTHENTICATION_QUERY = URL.BASE_URL + "/mobile/newapp/authen";//认证查询

    public static final String AUTHENTICATION_COMMIT = URL.BASE_URL + "/mobile/newapp/updateauthen"; //提交个人认证信息

    public static final String MY_RECORD = URL.BASE_URL + "/user/stats/ajax/1"; //我的记录

    public static final String MY_SHOP = URL.BASE_URL + "/mobile/newapp/getsetting"; //我的店铺

    public static final String CAR_SERIES = URL.BASE_URL + "/mobile/ajax/categoryList";//车系

    public static final String CAR_MODEL = URL.BASE_URL + "/mobile/ajax/catmodelList";//车型

    public static final String CAR_DETAIL = URL.BASE_URL + "/mobile/AppUc/carInfo";//查询车型信息

    public static final String COLLECT_CAR = URL.BASE_URL + "/AppUc/change_displaycar_fav.html";//收藏车辆

    public static final String HELP_SELL = URL.BASE_URL + "/AppUc/copy_displaycar_car.html";
    public static final String CAR_SOURCE_TYPE = URL.BASE_URL + "/mobile/ajax/carTypeList";

    public static final String CITY_LOCATION = URL.BASE_URL + "/AppUc/get_position.html";//个人定位
    public static final String ADD_EXHIBITION_CAR = URL.BASE_URL + "/mobile/newapp/addshowcar";//添加车辆

    //店铺查找
    public static final String FIND_SHOP = URL.BASE_URL + "/mobile/AppUc/ajax_s_search";

    //城市列表
    public static final String CITY_LIST = URL.BASE_URL + "/mobile/ajax/get_allcity.html";

    public static final String PERSON_OPEN_CAR_ROOM = URL.BASE_URL + "/AppUc/reg_personal_business.html";//个人开通认证
    public static final String COMPANY_OPEN_CAR_ROOM = URL.BASE_URL + "/AppUc/reg_company_business.html";//企业开通认证

    public static final String MY_SHOP_SETTING = URL.BASE_URL + "/mobile/newapp/updatesetting";//我的店铺设置
    public static final String MY_SHOP_INFO = URL.BASE_URL + "/mobile/newapp/getcount";//我的店铺信息

    public static final String SHAI_DAN = URL.BASE_URL + "/mobile/ajaxy/dealList"; //晒单数据列表

    public static final String ADD_GIVE_CAR = URL.BASE_URL + "/mobile/ajaxy/add_deal"; //添加欧宝券

    public static final String ADD_ACTIVI = URL.BASE_URL + "/mobile/ajaxy/add_act"; //添加活动

    public static final String ACTIVI = URL.BASE_URL + "/mobile/ajaxy/activityList"; //活动列表

    /**
     * Uses Newapp with a capital N while its neighbours use newapp. The string is sent exactly as
     * written and server paths may be case sensitive, so the capital must not be normalized when
     * editing.
     */
    public static final String ACTIVI_MYSELF = URL.BASE_URL + "/mobile/Newapp/displaylist"; //我的活动列表

    public static final String AGREEMENT=URL.BASE_URL+"/appuc/xy.html"; //用户协议

    public static final String DELETE_CAR=URL.BASE_URL+"/mobile/newapp/showcaraction"; //删除车辆

    public static final String DEAL_GIVECAR=URL.BASE_URL+"/mobile/ajaxy/act_deal"; //领取报名活动欧宝券

    public static final String DEAL_ACTIVI=URL.BASE_URL+"/mobile/ajaxy/act_act"; //活动报名

    /**
     * These four addresses already hold a query string after ?, so extra parameters must be joined
     * with &, for example appending "&page=2" rather than "?page=2".
     */
    public static final String GONGLVE_NEWS=URL.BASE_URL+"/index.php?g=mobile&m=discover&a=iajax_news&ajax=1"; //攻略新闻列表

    public static final String SALE_SELL=URL.BASE_URL+"/index.php?g=mobile&m=discover&a=iajax_cars&ajax=1"; //好车卖好价 列表

    public static final String NEWS_LIST=URL.BASE_URL+"/index.php?g=mobile&m=news&a=ajaxlist";//车生活 新闻列表

    public static final String SHANG_XIN=URL.BASE_URL+"/index.php?g=mobile&m=discover&a=ajaxlist";//商信列表

    public static final String ATTENTION=URL.BASE_URL+"/mobile/newapp/attenionshop"; //关注店铺

    public static final String CANCEL_ATTENTION=URL.BASE_URL+"/mobile/newapp/cancel_attenionshop"; //取消关注

    public static final String BROWSE_EXHIBITION=URL.BASE_URL+"/mobile/newapp/my_display";//浏览展示室

    public static final String MY_EXHIBITION_CAR_MANAGE=URL.BASE_URL+"/mobile/newapp/showcarmage"; //展示车功能维护

    public static final String ONE_COPY_TO_MY=URL.BASE_URL+"/mobile/newapp/onecopy"; //共享车辆

}
