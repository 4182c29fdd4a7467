/*
 * Pairs an int state with a vericode string. toString prints both and quotes vericode, so state 1
 * with "1234" gives SmSResd{state=1, vericode='1234'}, and a null vericode prints as 'null'.
 */
package com.melvirel.cartownegou.bean;

public class SmSResd {
    private int state;
    private String vericode;

    public void setState(int state) {
        this.state = state;
    }

    public void setVericode(String vericode) {
        this.vericode = vericode;
    }

    public int getState() {
        return state;
    }

    public String getVericode() {
        return vericode;
    }

    @Override
    public String toString() {
        return "SmSResd{" +
                "state=" + state +
                ", vericode='" + vericode + '\'' +
                '}';
    }
}
