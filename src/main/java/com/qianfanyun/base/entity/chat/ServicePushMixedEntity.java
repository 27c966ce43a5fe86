package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

public class ServicePushMixedEntity implements Serializable {

    private String icon;
    private String direct;
    private String title;

    public String getIcon() {
        return icon;
    }

    public String getDirect() {
        return direct;
    }

    public String getTitle() {
        return title;
    }
}
