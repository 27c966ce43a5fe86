/*
 * Pairs a url with a time, both kept as Strings. time is never parsed here, so its format is up to
 * whoever reads it.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class Dispatch implements Serializable {

    private String url;
    private String time;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
