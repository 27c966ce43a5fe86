package com.qianfanyun.base.entity.gift;

import java.io.Serializable;

/**
 * One entry of a gift log: a user's id, name, avatar and VIP flag, a type code with its type_name
 * text, a target id, a gift_info string and a cost. type and target_id are bare ints whose meaning
 * is not fixed here, and cost is kept as a String. Every field is private behind a getter and
 * setter; ints default to 0 and strings to null.
 */
public class GiftRecordEntity implements Serializable {

    private int user_id;
    /**
     * Numeric code; type_name holds the text that goes with it.
     */
    private int type;
    private int target_id;
    private String user_name;
    private String avatar;
    private String gift_info;
    private String type_name;
    private String cost;
    private int is_vip;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGift_info() {
        return gift_info;
    }

    public void setGift_info(String gift_info) {
        this.gift_info = gift_info;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }
}
