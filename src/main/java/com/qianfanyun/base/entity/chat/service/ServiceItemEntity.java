/*
 * Describes one item inside a service message: cover, title, direct string, push time, integer
 * width and height, a type code and a divider type. All accessors are plain, so the meaning of the
 * int codes lives in the code that reads them.
 */
package com.qianfanyun.base.entity.chat.service;

import java.io.Serializable;

public class ServiceItemEntity implements Serializable {

    private int dividerType;
    private String pushAt;
    /**
     * Sizes are ints here, unlike the float sizes in ServicePushImageEntity; integer division
     * truncates, so width 3 over height 2 gives 1, and a ratio needs a cast to float or double
     * first.
     */
    private int width;
    private int height;
    private String cover;
    private String title;
    private String direct;
    private int type;

    public int getDividerType() {
        return dividerType;
    }

    public void setDividerType(int dividerType) {
        this.dividerType = dividerType;
    }

    public String getPushAt() {
        return pushAt;
    }

    public void setPushAt(String pushAt) {
        this.pushAt = pushAt;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
