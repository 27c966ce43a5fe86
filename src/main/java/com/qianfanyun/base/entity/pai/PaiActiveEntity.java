/*
 * Record of one user entry: name, icon, badges and tags strings, an int follow flag, an int user
 * id, a display count string and a list of image strings. Accessors pass references only, so
 * getImg returns the stored list and edits to it change this record. The list stays null until
 * set.
 */
package com.qianfanyun.base.entity.pai;

import java.io.Serializable;
import java.util.List;

public class PaiActiveEntity implements Serializable {

    private String user_name;
    private String user_icon;
    private String user_badges;
    /**
     * A single string, not a list, so any splitting happens in the caller.
     */
    private String tags;
    private int is_followed;
    private int user_id;
    /**
     * Already a string, so the caller shows or parses it as it is.
     */
    private String num_str;
    private List<String> img;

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

    public String getNum_str() {
        return num_str;
    }

    public void setNum_str(String num_str) {
        this.num_str = num_str;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }
}
