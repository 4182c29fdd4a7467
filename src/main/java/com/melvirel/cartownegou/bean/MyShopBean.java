/*
 * Holds a response with an int status, a text info message and one nested DataEntity record of
 * nine text fields. Both classes are plain holders: each setter stores the value it is given and
 * each getter hands back that same value, with no checks or conversions. Anything read back is
 * exactly what was last set, or null (0 for status) if nothing was.
 */
package com.melvirel.cartownegou.bean;

public class MyShopBean {
    private DataEntity data;
    private String info;
    /**
     * Defaults to 0 when never set, so a caller cannot tell an unset status from one explicitly
     * set to 0.
     */
    private int status;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataEntity getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Static nested, so it can be created without an outer MyShopBean; the outer object refers to
     * one only through its data field, which stays null until setData is called.
     */
    public static class DataEntity {
        /**
         * Every field is a String, including ones that may carry counts, so a caller that needs a
         * number must parse it and handle null or non-numeric text itself.
         */
        private String display_banner;
        private String display_msg;
        private String display_title;
        private String experience;
        private String jc_count;
        private String browse;
        private String showcar;
        private String tx_ico;
        private String username;

        public String getBrowse() {
            return browse;
        }

        public void setBrowse(String browse) {
            this.browse = browse;
        }


        public String getJc_count() {
            return jc_count;
        }

        public void setJc_count(String jc_count) {
            this.jc_count = jc_count;
        }

        public String getShowcar() {
            return showcar;
        }

        public void setShowcar(String showcar) {
            this.showcar = showcar;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setDisplay_banner(String display_banner) {
            this.display_banner = display_banner;
        }

        public void setDisplay_msg(String display_msg) {
            this.display_msg = display_msg;
        }

        public void setDisplay_title(String display_title) {
            this.display_title = display_title;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public void setTx_ico(String tx_ico) {
            this.tx_ico = tx_ico;
        }

        public String getDisplay_banner() {
            return display_banner;
        }

        public String getDisplay_msg() {
            return display_msg;
        }

        public String getDisplay_title() {
            return display_title;
        }

        public String getExperience() {
            return experience;
        }

        public String getTx_ico() {
            return tx_ico;
        }

    }
}
