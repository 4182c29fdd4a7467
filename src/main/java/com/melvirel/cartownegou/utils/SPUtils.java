/*
 * Persists app state in several SharedPreferences files. The userdata file holds typed key-value
 * pairs, the user profile and the recent brand history. The info file holds the access token and
 * its save time. Separate files hold JSON snapshots of the filter and the chosen city, plus one
 * car-series response per brand. User profile fields are copied by reflection over the declared
 * fields of UserInfoBean, and only String and Integer fields are handled. getFiltrateItem merges
 * the saved filter with the saved city, so saveCity changes what later filter reads return. Each
 * write uses commit, which writes synchronously before returning.
 */
package com.melvirel.cartownegou.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvirel.cartownegou.bean.ComCarItem;
import com.melvirel.cartownegou.bean.FiltrateItem;
import com.melvirel.cartownegou.bean.UserInfoBean;
import com.socks.library.KLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SPUtils {
    /**
     * One shared Gson instance serves the filter and city JSON; getCity and saveHistory create
     * their own instances.
     */
    static  Gson gson=new Gson();
    public static void putBoolean(Context context, String key,
                                  boolean value) {
        // The generic getters and setters use the same userdata file that the reflective profile
        // methods read and write. A generic key that matches a UserInfoBean field name therefore
        // shares its value with the profile.
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key,
                                     boolean defValue) {
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }

    public static void putString(Context context, String key,
                                 String value) {
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        sp.edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key,
                                   String defValue) {
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    public static void putInt(Context context, String key,
                              int value) {
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key,
                             int defValue) {
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }

    public static void putLong(Context context, String key,
                               long value) {
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        sp.edit().putLong(key, value).commit();
    }

    public static long getLong(Context context, String key,
                               long defValue) {
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return sp.getLong(key, defValue);
    }

    /**
     * The token and token time live in the info file, not in userdata, so clearUserdata leaves
     * them untouched.
     */
    public static String getToken(Context mContext) {
        SharedPreferences share = mContext.getSharedPreferences("info", Context.MODE_PRIVATE);
        String string = share.getString("token", "");
        return string;
    }

    public static void setToken(Context mContext, String token) {
        SharedPreferences share = mContext.getSharedPreferences("info", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = share.edit();
        edit.putString("token", token);
        edit.commit();
    }

    public static long getTokenTime(Context mContext) {
        SharedPreferences share = mContext.getSharedPreferences("info", Context.MODE_PRIVATE);
        long time = share.getLong("tokentime", 0);
        return time;
    }

    public static void setTokenTime(Context mContext, long time) {
        SharedPreferences share = mContext.getSharedPreferences("info", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = share.edit();
        edit.putLong("tokentime", time);
        edit.commit();
    }
    /*
    * 查询对应的sp内容
    * getSharedPreferences
    * */
    public static String getjsonstringsp(String cat, Context mContext) {
        // The key names both the preferences file and the entry inside it, matching how savesp
        // writes, so the two methods form a pair. An unknown key yields an empty string.
        SharedPreferences share = mContext.getSharedPreferences(cat, Context.MODE_PRIVATE);
        String string = share.getString(cat, "");
        return string;
    }
    /**
     * 获取筛选条件
     *
     */
    public  static FiltrateItem getFiltrateItem(Context context) {
        SharedPreferences share = context.getSharedPreferences("filtrateitem", Context.MODE_PRIVATE);
        String historoyJson = share.getString("filtrateitem", "");
        FiltrateItem carlistItem;
        // When no filter has been saved, a new default FiltrateItem is used.
        if (TextUtils.isEmpty(historoyJson)) {
            carlistItem = new FiltrateItem();
        }else {
           carlistItem= gson.fromJson(historoyJson, FiltrateItem.class);
        }
        // When a city has been saved, its area id and name override the area fields.
        // saveFiltrateItem copies only the brand and price fields, so area values come from the
        // saved city, or from the FiltrateItem defaults when no city is saved.
        ComCarItem item= getCity(context);
        if (item!=null){
            carlistItem.setArea_id(item.getArea_id());
            carlistItem.setArea_name(item.getArea_name());
        }
        return carlistItem;
    }

    /**
     * 保存筛选条件
     *
     */
    public static void saveFiltrateItem(Context context, FiltrateItem filtrateItem) {
        SharedPreferences share = context.getSharedPreferences("filtrateitem", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = share.edit();
        // Only bid, bidValue, min_price and max_price are copied into a fresh item before it is
        // serialized. Any other fields of the passed filter are dropped and later read back as
        // FiltrateItem defaults.
        FiltrateItem filtrateItem2 =new FiltrateItem();
        filtrateItem2.setBid(filtrateItem.getBid());
        filtrateItem2.setBidValue(filtrateItem.getBidValue());
        filtrateItem2.setMin_price(filtrateItem.getMin_price());
        filtrateItem2.setMax_price(filtrateItem.getMax_price());
        edit.putString("filtrateitem", gson.toJson(filtrateItem2));
        edit.commit();
    }

    /**
     * 保存车系内容
     *
     */
    public static void saveCarseries(Context mContext, String brand_name, String response) {
        // The carseries file keeps one entry per brand name, holding the raw response string. A
        // later save for the same brand replaces the entry, and getCarseries returns an empty
        // string for a brand that was never saved.
        SharedPreferences share = mContext.getSharedPreferences("carseries", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = share.edit();
        edit.putString(brand_name, response);
        edit.commit();
    }

    /**
     * 获取车系内容
     *
     */
    public static String getCarseries(Context mContext, String brand_name) {
        SharedPreferences share = mContext.getSharedPreferences("carseries", Context.MODE_PRIVATE);
        String string = share.getString(brand_name, "");
        return string;
    }

    /**
     * 保存sp
     *
     */
    public static void savesp(Context mContext, String key,String value) {
        // The key serves as both the file name and the entry name; getjsonstringsp reads the value
        // back.
        SharedPreferences sp = mContext.getSharedPreferences(key, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).commit();
    }

    /**
     * @return 获取UserInfo
     */
    public static UserInfoBean getUserInfo(Context context) {
       return getUserData(context);
    }
    public  static ComCarItem getCity(Context context){
        // Returns null when no city has been saved; otherwise returns a ComCarItem rebuilt from
        // the JSON that saveCity wrote.
        SharedPreferences sharedPreferences = context.getSharedPreferences("city_data", Context.MODE_PRIVATE);
        String city_data = sharedPreferences.getString("city_data", "");
        ComCarItem carItem =null;
        if (TextUtils.isEmpty(city_data)){
        }else {
            Gson gson = new Gson();
            carItem= gson.fromJson(city_data, ComCarItem.class);
        }
        return carItem;
    }
    public static void saveCity(Context context, String areaName, String areaID) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("city_data", Context.MODE_PRIVATE);
        // Only the area id and name are filled in before the item is serialized.
        ComCarItem carItem=new ComCarItem();
        carItem.setArea_id(areaID);
        carItem.setArea_name(areaName);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("city_data",gson.toJson(carItem)).commit();
    }
    /***
     * 修改用户信息，保存信息
     * @param userInfoBean
     */
    public static void saveUserInfoBean(Context context, UserInfoBean userInfoBean) {
        // Integer.parseInt throws NumberFormatException when getRid is null or is not a decimal
        // integer string. A rid of "0" stores no rid entry, because the overload skips 0.
        saveUserInfoBean(context, userInfoBean, Integer.parseInt(userInfoBean.getRid()));
    }

    /**
     * 通过反射，保存修改的信息，保存sp
     * @param user
     * @param rid 用户id
     */
    public static void saveUserInfoBean(Context context, UserInfoBean user, int rid) {
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        Class<? extends UserInfoBean> aClass = user.getClass();
        Field[] fields = aClass.getDeclaredFields();
        SharedPreferences.Editor edit = sp.edit();
        // A rid of 0 leaves any previously stored rid as it was.
        if (rid != 0) {
            edit.putInt("rid", rid);
        }
        // Each declared field is written under its own name. Null values and fields of other types
        // are skipped, so a null field keeps its old stored value. A primitive int field reports
        // its type as int rather than class java.lang.Integer, so it is skipped as well.
        for (Field field : fields) {
            field.setAccessible(true);
            String name = field.getName();
            String type = field.getType().toString();
            try {
                Object object = field.get(user);
                if (object != null) {
                    if (type.equals("class java.lang.String")) {
                        edit.putString(field.getName(), String.valueOf(object));
                    } else if (type.equals("class java.lang.Integer")) {
                        edit.putInt(name, (Integer) object);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // All puts go through one editor and are saved together by a single commit.
        edit.commit();
    }

    /**
     * 通过反射，获取修改的信息
     * @return 获取信息
     */
    public static UserInfoBean getUserData(Context context) {
        // Builds a fresh UserInfoBean from userdata. String fields default to an empty string and
        // Integer fields default to 0 when nothing is stored.
        UserInfoBean user = new UserInfoBean();
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        Class<? extends UserInfoBean> aClass = user.getClass();
        Field[] fields = aClass.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            String name = field.getName();
            // rid is skipped in this loop and set separately below through setRid.
            if (name.equals("rid")) {
                continue;
            }
            try {
                String type = field.getType().toString();
                if (type.equals("class java.lang.String")) {
                    String value = sp.getString(name, "");
                    field.set(user, value);
                } else if (type.equals("class java.lang.Integer")) {
                    int value = sp.getInt(name, 0);
                    field.set(user, value);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // rid is read with getString and a default of "0", so when nothing is stored the bean gets
        // "0".
        String rid = sp.getString("rid", "0");
        user.setRid(rid);
        return user;
    }

    /**
     * 清除用户数据
     * @param context
     */
    public static void clearUserdata(Context context) {
        // Overwrites the entry of each String field with an empty string and each Integer field
        // with 0, rather than removing the entries. A later getUserData therefore returns the same
        // values as for a user who was never saved. Keys that are not named after a field are left
        // alone.
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        Class<?> aClass = UserInfoBean.class;
        Field[] fields = aClass.getDeclaredFields();
        SharedPreferences.Editor edit = sp.edit();
        for (Field field : fields) {
            field.setAccessible(true);
            String name = field.getName();
            String type = field.getType().toString();
            try {
                if (type.equals("class java.lang.String")) {
                    edit.putString(field.getName(), String.valueOf(""));
                } else if (type.equals("class java.lang.Integer")) {
                    edit.putInt(name, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        edit.commit();
    }

    /**
     * 车源--品牌选择--保存品牌最近选择
     *
     */
    public static void saveHistory(Context context, ComCarItem carItem) {
        // The history is a JSON array of ComCarItem stored in userdata under brandhistory, newest
        // first, with at most four entries.
        String brandhistory = getString(context, "brandhistory", "");
        String json = "";
        List<ComCarItem> array;
        //第一次保存
        if (TextUtils.isEmpty(brandhistory)) {
            array = new ArrayList<>();
            array.add(carItem);
            Gson gson = new Gson();
            json = gson.toJson(array);
            KLog.d(json);
        } else {
            // Duplicates are detected by a substring search for the quoted brand_id pair in the
            // stored JSON. A brand that is already listed is neither added again nor moved to the
            // front.
            if (brandhistory.contains("\"brand_id\":\"" + carItem.getBrand_id() + "\"")) {
                return;
            }
            Gson gson = new Gson();
             array = gson.fromJson(brandhistory, new TypeToken<List<ComCarItem>>() {
            }.getType());
            // Example: with four saved brands, the last and oldest is removed and the new brand
            // goes in at index 0, leaving four. With two saved brands, nothing is removed and
            // three remain.
            if (array.size() >= 4) {
                array.remove(array.size() - 1);
            }
            array.add(0, carItem);
            json = gson.toJson(array);
            KLog.d(json);
        }
        putString(context, "brandhistory", json);
    }
}
