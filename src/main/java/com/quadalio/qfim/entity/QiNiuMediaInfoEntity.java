/*
 * A serializable record of a media item's key, url and thumbnail url, plus its w and h values.
 */
package com.quadalio.qfim.entity;

import java.io.Serializable;

public class QiNiuMediaInfoEntity implements Serializable {

    private String key;
    private String url;
    private String thumbnailUrl;
    private int w;
    private int h;

    /**
     * Takes its arguments in the order url, w, h, key, thumbnailUrl, which differs from the field
     * order, so a caller passing key first would fill url with it.
     */
    public QiNiuMediaInfoEntity(String url, int w, int h, String key, String thumbnailUrl) {
        this.url = url;
        this.w = w;
        this.h = h;
        this.key = key;
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Leaves every string null and w and h at 0 until the setters fill them.
     */
    public QiNiuMediaInfoEntity() {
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

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setW(int w) {
        this.w = w;
    }

    public void setH(int h) {
        this.h = h;
    }
}
