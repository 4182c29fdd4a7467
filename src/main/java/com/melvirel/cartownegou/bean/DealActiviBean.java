package com.melvirel.cartownegou.bean;

/**
 * 活动或交车列表接口的返回，和 GiveCarItem 结构相同
 */
public class DealActiviBean extends GiveCarItem {
}
