/*
 * Holds an audio clip's url, an int attach_time, a text string and two int codes, each stored
 * through plain accessors with no checks.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class AudioInfoEntity implements Serializable {

    private String url;
    /**
     * attach_time is an int, so a clip whose value was never set reads as 0 rather than as absent.
     */
    private int attach_time;
    private String txt;
    private int is_delete;
    private int status;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAttach_time() {
        return attach_time;
    }

    public void setAttach_time(int attach_time) {
        this.attach_time = attach_time;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
