/*
 * Holds an image url with h and w as text, not numbers; h and w have setters but no getters in
 * this class.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class PaiImageEntity implements Serializable {

    private String url;
    private String h;
    private String w;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setH(String h) {
        this.h = h;
    }

    public void setW(String w) {
        this.w = w;
    }
}
