/*
 * SMS verification-code response: the code sent, the target phone, the validity term and the send
 * time.
 */
package com.melvirel.cartownegou.bean;

import com.melvirel.cartownegou.base.BaseRes;

/**
 * 获取短信验证码的返回
 */
public class ValiteCode extends BaseRes {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String code;
        private String phone;
        /**
         * 有效期（秒）
         */
        private String term;
        /**
         * 发送时间（秒）
         */
        private long time;

        public String getCode() {
            return code;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * term is a String and time is a long, both in seconds. Expiry is time plus the parsed
         * term; for example, time 1000 with term "300" expires at 1300.
         */
        public String getTerm() {
            return term;
        }

        public long getTime() {
            return time;
        }
    }
}
