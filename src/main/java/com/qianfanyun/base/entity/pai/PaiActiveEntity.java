package com.qianfanyun.base.entity.pai;

import java.io.Serializable;
import java.util.List;

public class PaiActiveEntity implements Serializable {

    private String user_name;
    private String user_icon;
    private String user_badges;
    private String tags;
    private int is_followed;
    private String user_id;
    private String num_str;
    private List<String> img;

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

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNum_str() {
        return num_str;
    }

    public List<String> getImg() {
        return img;
    }
}
