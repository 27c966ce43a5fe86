/*
 * Image body of a type 2 message, filled by QfMessage.getContentObject from the content JSON; it
 * holds a remote url, a local path, a cover, and the size as width and height.
 */
package com.wangjing.dbhelper.model.im.content;

import java.io.Serializable;

public class QfImageMessageContent implements Serializable {

    private String url;
    private String local_path;
    /**
     * Floats that stay 0 when the JSON lacks them, so a size of 0 by 0 means no size was given.
     */
    private float width;
    private float height;
    private String cover;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
