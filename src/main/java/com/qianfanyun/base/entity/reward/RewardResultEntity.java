/*
 * Holds a gold result and a cash result as strings rather than numbers, so callers must parse them
 * before doing any arithmetic.
 */
package com.qianfanyun.base.entity.reward;

import java.io.Serializable;

public class RewardResultEntity implements Serializable {

    private String gold;
    private String cash;

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }
}
