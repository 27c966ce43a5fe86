package com.qianfanyun.base.entity.gift;

import java.io.Serializable;
import java.util.List;

public class GiftHotListEntity implements Serializable {

    private String hot;
    private List<GiftHotListEntity> rank;
    private String avatar;
    private int is_vip;
    private String sender_name;
    private String cash_cost;
    private String gold_cost;
    private int sender_id;

    public String getHot() {
        return hot;
    }

    public List<GiftHotListEntity> getRank() {
        return rank;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getSender_name() {
        return sender_name;
    }

    public String getCash_cost() {
        return cash_cost;
    }

    public String getGold_cost() {
        return gold_cost;
    }

    public int getSender_id() {
        return sender_id;
    }
}
