package com.qianfanyun.base.entity;

import java.io.Serializable;

public class PrivacyEntity implements Serializable {

    private int user_list_how_long;
    private int user_list_who;

    public int getUser_list_how_long() {
        return user_list_how_long;
    }

    public int getUser_list_who() {
        return user_list_who;
    }
}
