/*
 * Stores two ints, w and h, and a url string for one image; w and h default to 0 and no setter
 * checks their sign or range.
 */
package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

public class Pai_Publish_ImagesEntity implements Serializable {

    private int w;
    private int h;
    private String url;

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
