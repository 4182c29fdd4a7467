/*
 * Plain holder for a banner's url with integer type and count values.
 */
package com.melvirel.cartownegou.bean;

public class BannerInfo {
    public String url;
    public int type;
    public int count;
}
