/*
 * Pairs a text value with a selected flag that starts false; setSelected and isSelected form the
 * boolean property named selected.
 */
package com.melvirel.cartownegou.bean;

public class SortType {

    private boolean isSelected;
    private String value;

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getValue() {
        return value;
    }
}
