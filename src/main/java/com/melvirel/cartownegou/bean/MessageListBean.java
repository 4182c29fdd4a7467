/*
 * Models a messaging response as plain data holders: an int status and an info string wrap one
 * DataEntity, which holds two lists, fromTo and toMe, with the same FromToEntity element type.
 * Each FromToEntity is a flat record of String fields plus the int frnums, reachable only through
 * setters and getters that store and return values unchanged, with no validation or copying.
 */
package com.melvirel.cartownegou.bean;

import java.util.List;

public class MessageListBean {

    private DataEntity data;
    private String info;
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
     * Because both lists share one element type, code written for fromTo entries also works on
     * toMe entries; either list is null until its setter runs.
     */
    public static class DataEntity {
        private List<FromToEntity> fromTo;
        private List<FromToEntity> toMe;

        public void setFromTo(List<FromToEntity> fromTo) {
            this.fromTo = fromTo;
        }

        public void setToMe(List<FromToEntity> toMe) {
            this.toMe = toMe;
        }

        public List<FromToEntity> getFromTo() {
            return fromTo;
        }

        public List<FromToEntity> getToMe() {
            return toMe;
        }

        /**
         * A single message record whose status is a String and is unrelated to the int status on
         * MessageListBean.
         */
        public static class FromToEntity {

            private String id;
            private String mid;
            /**
             * fromId and toId, and fromType and toType, are separate Strings; nothing here checks
             * them against each other or against mid.
             */
            private String fromId;
            private String toId;
            private String fromType;
            private String toType;
            private String status;
            private String sendtime;
            /**
             * content and txt are separate Strings, and neither is filled in from the other.
             */
            private String content;
            /**
             * isdele and isdele2 are two independent String fields, so setting one leaves the
             * other unchanged.
             */
            private String isdele;
            private String isdele2;
            private String username;
            private String tx_ico;
            /**
             * The only int field in this record, so it is 0 when never set rather than null.
             */
            private int frnums;
            private String txt;

            public void setId(String id) {
                this.id = id;
            }

            public void setMid(String mid) {
                this.mid = mid;
            }

            public void setFromId(String fromId) {
                this.fromId = fromId;
            }

            public void setToId(String toId) {
                this.toId = toId;
            }

            public void setFromType(String fromType) {
                this.fromType = fromType;
            }

            public void setToType(String toType) {
                this.toType = toType;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setSendtime(String sendtime) {
                this.sendtime = sendtime;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setIsdele(String isdele) {
                this.isdele = isdele;
            }

            public void setIsdele2(String isdele2) {
                this.isdele2 = isdele2;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setTx_ico(String tx_ico) {
                this.tx_ico = tx_ico;
            }

            public void setFrnums(int frnums) {
                this.frnums = frnums;
            }

            public void setTxt(String txt) {
                this.txt = txt;
            }

            public String getId() {
                return id;
            }

            public String getMid() {
                return mid;
            }

            public String getFromId() {
                return fromId;
            }

            public String getToId() {
                return toId;
            }

            public String getFromType() {
                return fromType;
            }

            public String getToType() {
                return toType;
            }

            public String getStatus() {
                return status;
            }

            public String getSendtime() {
                return sendtime;
            }

            public String getContent() {
                return content;
            }

            public String getIsdele() {
                return isdele;
            }

            public String getIsdele2() {
                return isdele2;
            }

            public String getUsername() {
                return username;
            }

            public String getTx_ico() {
                return tx_ico;
            }

            public int getFrnums() {
                return frnums;
            }

            /**
             * Returns txt exactly as stored, which is null if setTxt was never called.
             */
            public String getTxt() {
                return txt;
            }
        }
    }
}
