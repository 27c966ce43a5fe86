package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

public class PaiParticipateActivityEntity implements Serializable {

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

    public String getUser_icon() {
        return user_icon;
    }

    public String getUser_badges() {
        return user_badges;
    }

    public String getTags() {
        return tags;
    }

    public String getUser_sign_message() {
        return user_sign_message;
    }

    public String getUser_id() {
        return user_id;
    }
}
