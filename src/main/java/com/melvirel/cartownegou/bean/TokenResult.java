/*
 * Maps a response with a single msg field; callers read the token from getMsg.
 */
package com.melvirel.cartownegou.bean;

/**
 * 旧的token接口返回，token放在msg里
 */
public class TokenResult {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
