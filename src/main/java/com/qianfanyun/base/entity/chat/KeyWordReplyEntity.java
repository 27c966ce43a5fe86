package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

public class KeyWordReplyEntity implements Serializable {

    private String title;
    private String color;

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }
}
