/*
 * Holds one car record as flat fields, mostly strings, each with its own getter and setter, plus a
 * boolean selection flag kept alongside the data. No method reads one field to fill another, so
 * every value is exactly what was last set, or null (false for the flag) if it was never set.
 * Fields named for prices, times and ids are all strings, so any sorting or arithmetic on them
 * needs parsing by the caller, which must also handle null or non-numeric text.
 */
package com.melvirel.cartownegou.bean;

public class CarDataEntity {

    /**
     * allprice holds its value as text, and nothing here computes it from the other price fields.
     */
    private String allprice;
    private String brand_id;
    private String brand_logo;
    private String car_inside_color;
    private String car_outside_color;
    private String cat_name;
    private String com_id;
    private String id;
    /**
     * pic is typed Object, so whatever was assigned, a string, a list or anything else, comes back
     * untyped and must be checked before casting.
     */
    private Object pic;
    private String price_gzs;
    private String price_zdj;
    private String type_name;
    private String updatetime;
    private String url;
    private String user_id;
    private String yhprice;
    private String type_id;
    private String city;
    private String shopname;
    private String shoplogo;
    private String price_zhx;
    private String name;
    private String price_other;
    private String price_spf;
    /**
     * haspic is a string rather than a boolean, so callers compare its text instead of testing it
     * directly.
     */
    private String haspic;
    private String addtime;
    /**
     * Starts false and changes only through setSelected.
     */
    private boolean isSelected;

    public String getHaspic() {
        return haspic;
    }

    public void setHaspic(String haspic) {
        this.haspic = haspic;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShoplogo() {
        return shoplogo;
    }

    public void setShoplogo(String shoplogo) {
        this.shoplogo = shoplogo;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice_other() {
        return price_other;
    }

    public void setPrice_other(String price_other) {
        this.price_other = price_other;
    }

    public String getPrice_spf() {
        return price_spf;
    }

    public void setPrice_spf(String price_spf) {
        this.price_spf = price_spf;
    }

    public String getPrice_zhx() {
        return price_zhx;
    }

    public void setPrice_zhx(String price_zhx) {
        this.price_zhx = price_zhx;
    }

    /**
     * This boolean getter uses the is prefix, so the property name is selected while the field is
     * isSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * The setters from here on and the getters below keep the underscored field names, for example
     * setBrand_id and getBrand_id, so they must be matched by that exact spelling.
     */
    public void setAllprice(String allprice) {
        this.allprice = allprice;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public void setCar_inside_color(String car_inside_color) {
        this.car_inside_color = car_inside_color;
    }

    public void setCar_outside_color(String car_outside_color) {
        this.car_outside_color = car_outside_color;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void setCom_id(String com_id) {
        this.com_id = com_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Accepts any object, including null, with no check of its type.
     */
    public void setPic(Object pic) {
        this.pic = pic;
    }

    public void setPrice_gzs(String price_gzs) {
        this.price_gzs = price_gzs;
    }

    public void setPrice_zdj(String price_zdj) {
        this.price_zdj = price_zdj;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setYhprice(String yhprice) {
        this.yhprice = yhprice;
    }

    public String getAllprice() {
        return allprice;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public String getCar_inside_color() {
        return car_inside_color;
    }

    public String getCar_outside_color() {
        return car_outside_color;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCom_id() {
        return com_id;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the same Object that was given to setPic, without conversion.
     */
    public Object getPic() {
        return pic;
    }

    public String getPrice_gzs() {
        return price_gzs;
    }

    public String getPrice_zdj() {
        return price_zdj;
    }

    public String getType_name() {
        return type_name;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getUrl() {
        return url;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getYhprice() {
        return yhprice;
    }
}
