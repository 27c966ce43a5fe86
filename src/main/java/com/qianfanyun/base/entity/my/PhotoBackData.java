/*
 * Holds one media item with four text values and int width and height. Every member is a plain
 * getter and setter, with strings null and sizes 0 until set.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class PhotoBackData implements Serializable {

    private String video_url;
    private String big_url;
    /**
     * width and height are ints, unlike the text h and w in PaiImageEntity, so a value of 0 can
     * mean either unset or a real zero.
     */
    private int width;
    private int height;
    private String key;
    private String url;

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getBig_url() {
        return big_url;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
