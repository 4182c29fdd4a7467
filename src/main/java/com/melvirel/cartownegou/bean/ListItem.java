/*
 * Holds one option of a list-selection page, its name and index. It is Serializable, so it can be
 * put into an Intent or Bundle.
 */
package com.melvirel.cartownegou.bean;

import java.io.Serializable;

/**
 * 列表选择页的一项，postion是它在列表里的位置（自定义时为-1）
 */
public class ListItem implements Serializable {
    private String postionname;
    /**
     * A new item has postion 0, which is a real position, so a custom entry must set -1
     * explicitly.
     */
    private int postion;

    public String getPostionname() {
        return postionname;
    }

    public void setPostionname(String postionname) {
        this.postionname = postionname;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
