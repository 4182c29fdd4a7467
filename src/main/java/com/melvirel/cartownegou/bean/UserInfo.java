/*
 * Plain holder of 16 String values, each with a getter and a setter and no logic between them;
 * unlike UserData it is not Parcelable. Values stay null until set, and setters store whatever
 * they receive.
 */
package com.melvirel.cartownegou.bean;

/**
 * No constructor is declared, so Java's default one creates an instance with every field null.
 */
public class UserInfo {

    private String add;


    /**
     * count is a String, so callers needing a number must parse it and handle null or non-numeric
     * text.
     */
    private String count;


    private String address;
    private String categories;
    private String categories1;
    private String city;
    private String com_ctusername;
    private String district;
    private String experience;
    private String province;
    private String user_ico;
    private String user_mobile;
    private String user_skype;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTx_ico() {
        return tx_ico;
    }

    public void setTx_ico(String tx_ico) {
        this.tx_ico = tx_ico;
    }

    /**
     * tx_ico and the fields below are declared after accessors that use them, which Java allows
     * for instance fields referenced in methods.
     */
    private String tx_ico;

    public String getAdd() {
        return add;
    }

    public void setAdd(String add) {
        this.add = add;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public void setCategories1(String categories1) {
        this.categories1 = categories1;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCom_ctusername(String com_ctusername) {
        this.com_ctusername = com_ctusername;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setUser_ico(String user_ico) {
        this.user_ico = user_ico;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public void setUser_skype(String user_skype) {
        this.user_skype = user_skype;
    }

    /**
     * Stores into the username field declared further down, with no check for null or empty input.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    private String display;

    private String username;

    public String getAddress() {
        return address;
    }

    public String getCategories() {
        return categories;
    }

    public String getCategories1() {
        return categories1;
    }

    public String getCity() {
        return city;
    }

    public String getCom_ctusername() {
        return com_ctusername;
    }

    public String getDistrict() {
        return district;
    }

    public String getExperience() {
        return experience;
    }

    public String getProvince() {
        return province;
    }

    public String getUser_ico() {
        return user_ico;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public String getUser_skype() {
        return user_skype;
    }

    /**
     * Returns null if setUsername was never called.
     */
    public String getUsername() {
        return username;
    }
}
