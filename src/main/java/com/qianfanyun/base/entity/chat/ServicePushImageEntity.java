package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

public class ServicePushImageEntity implements Serializable {

    private String icon;
    private float width;
    private float height;

    public String getIcon() {
        return icon;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
