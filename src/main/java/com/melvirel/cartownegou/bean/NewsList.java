/*
 * News list response. Unlike the BaseRes beans, it declares its own int status next to the list of
 * articles.
 */
package com.melvirel.cartownegou.bean;

import java.util.List;

/**
 * 资讯列表
 */
public class NewsList {
    private int status;
    private List<DataEntity> data;

    public int getStatus() {
        return status;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Each article carries a title, summary, add time and thumbnail for its list row, plus the url
     * used to open the full article. add_time is kept as the raw string.
     */
    public static class DataEntity {
        private String title;
        private String description;
        private String add_time;
        private String thumb;
        //资讯详情页的地址
        private String url;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getThumb() {
            return thumb;
        }

        public String getUrl() {
            return url;
        }
    }
}
