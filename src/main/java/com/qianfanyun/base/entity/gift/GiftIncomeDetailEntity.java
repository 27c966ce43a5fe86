package com.qianfanyun.base.entity.gift;

import java.io.Serializable;

public class GiftIncomeDetailEntity implements Serializable {

    private int is_open;
    private String num;
    private String text;

    public int getIs_open() {
        return is_open;
    }

    public String getNum() {
        return num;
    }

    public String getText() {
        return text;
    }
}
