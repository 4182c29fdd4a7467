/*
 * Holds a response made of an int status, a text info message and a list of DataEntity records,
 * each a flat set of text fields plus a pic list of strings. Setters store exactly what they are
 * given and getters return those same references. A list passed to setData or setPic is therefore
 * shared with the caller rather than copied, and changes made on either side show up on the other.
 * Nothing here validates, sorts or fills defaults: unset fields read back as null, and status as
 * 0.
 */
package com.melvirel.cartownegou.bean;

import java.util.List;

public class ShangXinItem {
    private String info;
    private int status;
    /**
     * Null until setData is called; an empty list and a null list are different states, so code
     * that iterates over getData must guard against null.
     */
    private List<DataEntity> data;

    public void setInfo(String info) {
        this.info = info;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One record in the data list; static nested, so instances exist independently of any
     * ShangXinItem.
     */
    public static class DataEntity {
        /**
         * Prices, like the ids and updatetime below, are kept as Strings, so comparing or summing
         * them needs parsing first; compared as text, "100" sorts before "9".
         */
        private String allprice;
        private String yhprice;
        private String brand_id;
        private String shopname;
        private String cat_name;
        /**
         * id, user_id, brand_id and com_id are text, so equality checks must use equals rather
         * than ==.
         */
        private String id;
        private String user_id;
        private String brand_logo;
        private String car_inside_color;
        private String car_outside_color;
        private String com_id;
        private String url;
        private String updatetime;
        private String shoplogo;
        private String price_zdj;       //  指导价
        private String price_gzs;


        /**
         * Stored and returned by reference, and null when never set.
         */
        private List<String> pic;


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

        public void setPrice_gzs(String price_gzs) {
            this.price_gzs = price_gzs;
        }

        public void setPrice_zdj(String price_zdj) {
            this.price_zdj = price_zdj;
        }

        public void setShoplogo(String shoplogo) {
            this.shoplogo = shoplogo;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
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

        public void setPic(List<String> pic) {
            this.pic = pic;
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

        public String getPrice_gzs() {
            return price_gzs;
        }

        public String getPrice_zdj() {
            return price_zdj;
        }

        public String getShoplogo() {
            return shoplogo;
        }

        public String getShopname() {
            return shopname;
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

        public List<String> getPic() {
            return pic;
        }

    }
}
