/*
 * A serializable video record: a boxed id, an int time_length, and w, h and url values.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class PublishVideoEntity implements Serializable {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTime_length() {
        return time_length;
    }


    /**
     * A primitive int, so an unset object reports 0 from getTime_length.
     */
    private int time_length;

    public void setTime_length(int time_length) {
        this.time_length = time_length;
    }

    /** The uploaded video's size and file name, sent with the post (not stored). */
    private int h;
    private int w;
    /**
     * Null until setUrl runs; w and h likewise start at 0.
     */
    private String url;

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
