package com.melvirel.cartownegou.Interface;

/**
 * 宿主给 CarFragment 设置后，品牌列表创建时立即加载
 */
public interface ICarFragmentCallBack {
}
