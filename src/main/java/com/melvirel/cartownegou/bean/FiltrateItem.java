/*
 * Holds the car-source filter the user builds. Every criterion is a String that starts as ""
 * rather than null, so readers can test isEmpty without a null check. Ids are kept beside the
 * display text shown for them.
 */
package com.melvirel.cartownegou.bean;

/**
 * 车源筛选条件，各项为空表示不限
 */
public class FiltrateItem {
    /**
     * Each id field pairs with a ...Value field holding its display text, such as tid with
     * tidValue, bid with bidValue, cid with cidValue and mid with midValue.
     */
    private String tid = "";
    private String tidValue = "";
    private String bid = "";
    private String bidValue = "";
    private String cid = "";
    private String cidValue = "";
    private String mid = "";
    private String midValue = "";
    /**
     * min_price and max_price are stored exactly as given, with no parsing or ordering check, so
     * callers must format and validate them.
     */
    private String min_price = "";
    private String max_price = "";
    private String in_color = "";
    private String out_color = "";
    private String kindCar = "";
    /**
     * area_id and area_name pair up the same way as the id and value fields above.
     */
    private String area_id = "";
    private String area_name = "";
    private String keyword = "";

    public String getTid() {
        return tid;
    }

    /**
     * Setting an id leaves its paired value text untouched, so callers must also call setTidValue
     * to keep the two consistent. The same holds for every other id and value pair.
     */
    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTidValue() {
        return tidValue;
    }

    public void setTidValue(String tidValue) {
        this.tidValue = tidValue;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getBidValue() {
        return bidValue;
    }

    public void setBidValue(String bidValue) {
        this.bidValue = bidValue;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCidValue() {
        return cidValue;
    }

    public void setCidValue(String cidValue) {
        this.cidValue = cidValue;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMidValue() {
        return midValue;
    }

    public void setMidValue(String midValue) {
        this.midValue = midValue;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getIn_color() {
        return in_color;
    }

    public void setIn_color(String in_color) {
        this.in_color = in_color;
    }

    public String getOut_color() {
        return out_color;
    }

    public void setOut_color(String out_color) {
        this.out_color = out_color;
    }

    public String getKindCar() {
        return kindCar;
    }

    public void setKindCar(String kindCar) {
        this.kindCar = kindCar;
    }

    public String getArea_id() {
        return area_id;
    }

    /**
     * Like the other setters, this stores the argument as is. Passing null undoes the "" default,
     * so later isEmpty checks would throw.
     */
    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getKeyword() {
        return keyword;
    }
}
