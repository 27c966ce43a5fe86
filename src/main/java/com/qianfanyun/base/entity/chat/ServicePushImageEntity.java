/*
 * Describes an image push by its icon string and float width and height; unset sizes read as 0.0f,
 * so ratio math must guard a zero height.
 */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

public class ServicePushImageEntity implements Serializable {

    private String icon;
    private float width;
    private float height;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
