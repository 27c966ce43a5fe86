/*
 * Groups five strings (image url, title, text, wxPath and wxUserName) that travel together as one
 * Serializable object. Each is null until set, and none is checked or trimmed.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class WxParams implements Serializable {

    private String imageUrl;
    private String title;
    private String text;
    /**
     * wxPath and wxUserName are separate fields, so setting one does not fill the other.
     */
    private String wxPath;
    private String wxUserName;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getWxPath() {
        return wxPath;
    }

    public void setWxPath(String wxPath) {
        this.wxPath = wxPath;
    }

    public String getWxUserName() {
        return wxUserName;
    }

    public void setWxUserName(String wxUserName) {
        this.wxUserName = wxUserName;
    }
}
