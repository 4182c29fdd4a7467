/*
 * Response with the three counts shown on the My page: favourites, follows and browsing history,
 * all as strings.
 */
package com.melvirel.cartownegou.bean;

import com.melvirel.cartownegou.base.BaseRes;

/**
 * 我的页面的三个计数：收藏、关注、浏览记录
 */
public class MyRecordBean extends BaseRes {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * The counts arrive as text, so parse them before comparing or adding; a field never set
         * stays null.
         */
        private String favs;
        private String follows;
        private String historys;

        public String getFavs() {
            return favs;
        }

        public String getFollows() {
            return follows;
        }

        public String getHistorys() {
            return historys;
        }
    }
}
