package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;

public class NewGoldInfoEntity implements Serializable {

    private String price;
    private String gold_name;

    public String getPrice() {
        return price;
    }

    public String getGold_name() {
        return gold_name;
    }
}
