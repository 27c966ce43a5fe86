package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

public class InfoFlowNearByPeople implements Serializable {

    private String user_name;
    private String user_icon;
    private String badges;
    private String tags;
    private String user_gender;
    private String user_sign_message;
    private String user_id;
    private String near_last_time;
    private String near_distance;

    public String getUser_name() {
        return user_name;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public String getBadges() {
        return badges;
    }

    public String getTags() {
        return tags;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public String getUser_sign_message() {
        return user_sign_message;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNear_last_time() {
        return near_last_time;
    }

    public String getNear_distance() {
        return near_distance;
    }
}
