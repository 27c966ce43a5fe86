/*
 * Carries one participant's profile fields as a serializable bean; each setter stores its argument
 * as given and each getter returns it, with no validation or derived values.
 */
package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or removing a
 * member makes earlier serialized instances unreadable.
 */
public class PaiParticipateActivityEntity implements Serializable {

    /**
     * An int rather than a boolean, so any integer is accepted; it reads 0 until setIs_followed is
     * called.
     */
    private int is_followed;
    private String user_name;
    private String user_icon;
    private String user_badges;
    private String tags;
    private String user_sign_message;
    private String user_id;

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public String getUser_badges() {
        return user_badges;
    }

    public void setUser_badges(String user_badges) {
        this.user_badges = user_badges;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getUser_sign_message() {
        return user_sign_message;
    }

    public void setUser_sign_message(String user_sign_message) {
        this.user_sign_message = user_sign_message;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
