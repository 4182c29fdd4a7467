/*
 * Response of the home-page special offers. data has three fixed slots, left, rtop and rbottom,
 * and each holds one ItemEntity naming a car series with its price, picture and brand.
 */
package com.melvirel.cartownegou.bean;

import com.melvirel.cartownegou.base.BaseRes;

/**
 * 首页特价：左边、右上、右下三个位置
 */
public class IndexSalePrice extends BaseRes {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * A slot the response does not fill stays null, so check each getter's result before
         * binding it.
         */
        private ItemEntity left;
        private ItemEntity rtop;
        private ItemEntity rbottom;

        public ItemEntity getLeft() {
            return left;
        }

        public ItemEntity getRtop() {
            return rtop;
        }

        public ItemEntity getRbottom() {
            return rbottom;
        }

        /**
         * 一个特价车系，price单位是元
         */
        public static class ItemEntity {
            /**
             * cid is an int while bid is a String, so the two ids need different conversions when
             * passed on.
             */
            private int cid;
            private String name;
            /**
             * price is text, not a number, so parse it before any arithmetic or comparison.
             */
            private String price;
            private String pic;
            private String bid;
            private String bname;

            public int getCid() {
                return cid;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getPic() {
                return pic;
            }

            public String getBid() {
                return bid;
            }

            public String getBname() {
                return bname;
            }
        }
    }
}
