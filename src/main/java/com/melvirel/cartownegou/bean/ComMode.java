package com.melvirel.cartownegou.bean;

/**
 * 通用的 {status, info, data:[ComCarItem]} 返回（车源类型、颜色等），与 ShopType 同形
 */
public class ComMode extends ShopType {
}
