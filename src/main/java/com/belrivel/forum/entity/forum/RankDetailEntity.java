/*
 * Holds one row of a ranking, listed by RankInfoEntity: the amount as text, the floor number, the
 * user's tags and the user, with plain getters and setters.
 */
package com.belrivel.forum.entity.forum;

import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.my.UserTagEntity;

public class RankDetailEntity {

    /**
     * Kept as a String, so the value is shown as received rather than computed.
     */
    private String amount;
    private int floor;
    private UserTagEntity tags;
    private CommonUserEntity user;

    public String getAmount() {
        return amount;
    }

    public int getFloor() {
        return floor;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public CommonUserEntity getUser() {
        return user;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }

    public void setUser(CommonUserEntity user) {
        this.user = user;
    }
}
