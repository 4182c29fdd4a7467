package com.melvirel.cartownegou.bean;

/**
 * 我关注的展厅列表，每行与找展厅列表的行相同
 */
public class MyAttenBean extends FindShopBean {
}
