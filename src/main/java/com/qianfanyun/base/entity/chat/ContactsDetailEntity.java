package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

public class ContactsDetailEntity implements Serializable {

    private String avatar;
    private String nickname;
    private int in_group;
    private boolean choose;
    private String user_id;
    private String uid;
    private String show_name;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getIn_group() {
        return in_group;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUid() {
        return uid;
    }

    public String getShow_name() {
        return show_name;
    }
}
