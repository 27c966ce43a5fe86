/*
 * Mutable record of one user with a selection flag, follow state, ids, avatar, badges and
 * username. It keeps two follow fields, hasFollowed and is_followed, and two ids, user_id as a
 * string and uid as an int. Each has its own setter, so writing one leaves the other unchanged,
 * and callers must read whichever one was filled.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class PersonEntity implements Serializable {

    private int hasFollowed;
    /**
     * The boolean getter is isSelect() and the setter is setSelect(); the flag starts false.
     */
    private boolean isSelect;
    private String user_id;
    private int uid;


    public int getHasFollowed() {
        return hasFollowed;
    }

    public void setHasFollowed(int hasFollowed) {
        this.hasFollowed = hasFollowed;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    private int is_followed;
    private String avatar;
    private String badges;

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBadges() {
        return badges;
    }

    public void setBadges(String badges) {
        this.badges = badges;
    }

    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
