/*
 * One income figure: an int is_open flag, a num string and a text string.
 * GiftIncomeEntity.DataEntity holds one for cash and one for gold.
 */
package com.qianfanyun.base.entity.gift;

import java.io.Serializable;

public class GiftIncomeDetailEntity implements Serializable {

    private int is_open;
    private String num;
    private String text;

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
