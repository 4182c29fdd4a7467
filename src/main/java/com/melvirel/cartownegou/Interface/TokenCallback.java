/*
 * Single-method callback through which a token string is handed back.
 */
package com.melvirel.cartownegou.Interface;

public interface TokenCallback {
    void onResponse(String token);
}
