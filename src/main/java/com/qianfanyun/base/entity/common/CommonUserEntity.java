/*
 * Holds a user for shared lists: name, avatar, signature, badges, gender, a direct string, a
 * UserTagEntity for tags and several int flags. It has two int ids, uid and user_id, with separate
 * setters, so nothing keeps them equal.
 */
package com.qianfanyun.base.entity.common;

import com.qianfanyun.base.entity.my.UserTagEntity;
import java.io.Serializable;

public class CommonUserEntity implements Serializable {

    private String username;
    private int uid;
    private String avatar;
    /**
     * is_vip, is_followed and is_avatar_verify are ints defaulting to 0, so an unset flag reads
     * the same as an explicit 0.
     */
    private int is_vip;
    private int is_followed;
    private int user_id;
    private String badges;
    private int is_avatar_verify;
    private String signature;
    /**
     * Tags are a UserTagEntity object here, while InfoFlowNearByPeople keeps tags as a String, so
     * the two cannot be copied field for field.
     */
    private UserTagEntity tags;
    /**
     * Gender is an int defaulting to 0, so an unset gender cannot be told apart from an explicit
     * 0.
     */
    private int gender;
    private String direct;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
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

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getBadges() {
        return badges;
    }

    public void setBadges(String badges) {
        this.badges = badges;
    }

    public int getIs_avatar_verify() {
        return is_avatar_verify;
    }

    public void setIs_avatar_verify(int is_avatar_verify) {
        this.is_avatar_verify = is_avatar_verify;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
