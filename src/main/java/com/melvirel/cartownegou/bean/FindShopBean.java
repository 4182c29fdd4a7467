/*
 * Response of the shop search: the BaseRes status fields plus a list of DataEntity rows. Each row
 * holds a dealer's ids, title, city, follow flag, counts and avatar. MyAttenBean reuses this shape
 * unchanged for the followed-shops list.
 */
package com.melvirel.cartownegou.bean;

import com.melvirel.cartownegou.base.BaseRes;

import java.util.List;

/**
 * 找商家的结果
 */
public class FindShopBean extends BaseRes {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String uid;
        private String cid;
        private String title;
        private String city;
        /**
         * 是否已关注，空或"0"为未关注
         */
        private String atten;
        private String experience;
        private String count;
        private String tx_ico;

        public String getUid() {
            return uid;
        }

        public String getCid() {
            return cid;
        }

        public String getTitle() {
            return title;
        }

        public String getCity() {
            return city;
        }

        /**
         * Returns the raw string. Callers must treat an empty value and "0" alike as not followed,
         * and a field never set stays null.
         */
        public String getAtten() {
            return atten;
        }

        public String getExperience() {
            return experience;
        }

        public String getCount() {
            return count;
        }

        public String getTx_ico() {
            return tx_ico;
        }
    }
}
