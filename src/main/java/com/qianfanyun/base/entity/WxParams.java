package com.qianfanyun.base.entity;

import java.io.Serializable;

public class WxParams implements Serializable {

    private String imageUrl;
    private String title;
    private String text;
    private String wxPath;
    private String wxUserName;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getWxPath() {
        return wxPath;
    }

    public String getWxUserName() {
        return wxUserName;
    }
}
