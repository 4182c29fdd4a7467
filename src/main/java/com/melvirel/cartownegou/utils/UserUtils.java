/*
 * Maps a numeric category code given as a string to its display label.
 */
package com.melvirel.cartownegou.utils;

public class UserUtils {
    public static String getCategories(String categories){
        // Integer.parseInt throws NumberFormatException for null or non-numeric input; codes
        // outside 20–24 match no case, so the original string comes back unchanged.
        switch (Integer.parseInt(categories)){
            case 23:
                categories = "资源公司";
                break;
            case 21:
                categories = "4S店";
                break;
            case 24:
                categories = "综合销售店";
                break;
            case 22:
                categories = "个人商铺";
                break;
            case 20:
                categories = "港口批发商";
                break;
        }
        return categories;
    }
}
