package com.belrivel.forum.entity;

import java.io.Serializable;

public class JsRewardEntity implements Serializable {

    private String desc;
    private String descplaceholder;
    private int reward_type;
    private int uid;
    private int target_id;

    public String getDesc() {
        return desc;
    }

    public String getDescplaceholder() {
        return descplaceholder;
    }

    public int getReward_type() {
        return reward_type;
    }

    public int getUid() {
        return uid;
    }

    public int getTarget_id() {
        return target_id;
    }
}
