/*
 * One row of a gift ranking: the sender's id, name, avatar and VIP flag, a rank and hot value, and
 * cash and gold costs. Hot, rank and both costs are kept as strings, while is_vip and sender_id
 * are ints. GiftListEntity and HotListEntity use it both for their rank lists and for their single
 * user_send entry.
 */
package com.qianfanyun.base.entity.gift;

import java.io.Serializable;
import java.util.List;

public class GiftHotListEntity implements Serializable {

    private String hot;
    private String rank;
    private String avatar;
    /**
     * An int flag rather than a boolean; 0 until set.
     */
    private int is_vip;
    private String sender_name;
    private String cash_cost;
    private String gold_cost;
    private int sender_id;

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getSender_name() {
        return sender_name;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public String getCash_cost() {
        return cash_cost;
    }

    public void setCash_cost(String cash_cost) {
        this.cash_cost = cash_cost;
    }

    public String getGold_cost() {
        return gold_cost;
    }

    public void setGold_cost(String gold_cost) {
        this.gold_cost = gold_cost;
    }

    public int getSender_id() {
        return sender_id;
    }

    public void setSender_id(int sender_id) {
        this.sender_id = sender_id;
    }
}
