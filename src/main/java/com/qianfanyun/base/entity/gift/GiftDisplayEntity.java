/*
 * Data for showing one gift: a user's avatar and name, the gift's name and cover, and a count.
 * Each value sits in a private field behind a getter and setter.
 */
package com.qianfanyun.base.entity.gift;

import java.io.Serializable;

public class GiftDisplayEntity implements Serializable {

    private String avatar;
    private String giftName;
    private String userName;
    private String giftCover;
    /**
     * An int count that stays 0 until setGiftCount is called.
     */
    private int giftCount;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGiftCover() {
        return giftCover;
    }

    public void setGiftCover(String giftCover) {
        this.giftCover = giftCover;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }
}
