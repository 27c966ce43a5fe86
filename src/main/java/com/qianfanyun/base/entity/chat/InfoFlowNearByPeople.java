/*
 * Carries one user entry: name, icon, badges, tags, gender, signature, id, a last time and a
 * distance. Every field is a String with a plain getter and setter, so no parsing or validation
 * happens here and any unset field stays null.
 */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

public class InfoFlowNearByPeople implements Serializable {

    private String user_name;
    private String user_icon;
    private String badges;
    private String tags;
    /**
     * Gender is kept as a String here, while CommonUserEntity keeps gender as an int, so values
     * from the two classes cannot be compared or copied directly.
     */
    private String user_gender;
    private String user_sign_message;
    private String user_id;
    /**
     * Time and distance are text rather than numbers, so any sorting or arithmetic has to convert
     * them first; an unset value is null, not zero.
     */
    private String near_last_time;
    private String near_distance;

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

    public String getBadges() {
        return badges;
    }

    public void setBadges(String badges) {
        this.badges = badges;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public void setUser_gender(String user_gender) {
        this.user_gender = user_gender;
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

    public String getNear_last_time() {
        return near_last_time;
    }

    public void setNear_last_time(String near_last_time) {
        this.near_last_time = near_last_time;
    }

    public String getNear_distance() {
        return near_distance;
    }

    public void setNear_distance(String near_distance) {
        this.near_distance = near_distance;
    }
}
