/*
 * Holds a reward's two text fields, desc and descplaceholder, and three ints, reward_type, uid and
 * target_id, each set and read through its own accessor.
 */
package com.belrivel.forum.entity;

import java.io.Serializable;

public class JsRewardEntity implements Serializable {

    private String desc;
    private String descplaceholder;
    /**
     * The three ints default to 0 when unset, and nothing here tells that apart from a value of 0
     * that was set.
     */
    private int reward_type;
    private int uid;
    private int target_id;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDescplaceholder() {
        return descplaceholder;
    }

    public void setDescplaceholder(String descplaceholder) {
        this.descplaceholder = descplaceholder;
    }

    public int getReward_type() {
        return reward_type;
    }

    public void setReward_type(int reward_type) {
        this.reward_type = reward_type;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }
}
