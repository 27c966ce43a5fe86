/*
 * Carries a price and a gold_name, both kept as strings, so any number formatting or parsing of
 * price is left to the code that reads them.
 */
package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;

public class NewGoldInfoEntity implements Serializable {

    private String price;
    private String gold_name;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGold_name() {
        return gold_name;
    }

    public void setGold_name(String gold_name) {
        this.gold_name = gold_name;
    }
}
