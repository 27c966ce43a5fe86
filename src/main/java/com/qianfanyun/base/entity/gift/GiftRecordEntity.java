package com.qianfanyun.base.entity.gift;

import java.io.Serializable;

public class GiftRecordEntity implements Serializable {

    private int user_id;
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

    public int getType() {
        return type;
    }

    public int getTarget_id() {
        return target_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGift_info() {
        return gift_info;
    }

    public String getType_name() {
        return type_name;
    }

    public String getCost() {
        return cost;
    }

    public int getIs_vip() {
        return is_vip;
    }
}
