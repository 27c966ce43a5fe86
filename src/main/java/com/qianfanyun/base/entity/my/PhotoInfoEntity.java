/*
 * Holds one photo or video entry with server-side values (url, big_url, video_url, key, sizes,
 * type, status, id, sort) and two local values, loaclUrl and localVideo. Every member is a plain
 * getter and setter with no checks. Ints start at 0, strings at null, and localVideo at false
 * until set.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class PhotoInfoEntity implements Serializable {

    /**
     * maskStatus is an int that defaults to 0; nothing in this class links it to status.
     */
    private int maskStatus;
    private String url;
    private String big_url;
    private int width;
    private int height;
    private String video_url;
    private int type;
    /**
     * loaclUrl is a string stored apart from url and big_url; setting one never fills the others.
     */
    private String loaclUrl;
    /**
     * localVideo defaults to false; its getter is named isLocalVideo, following the usual form for
     * a boolean.
     */
    private boolean localVideo;
    private int status;
    private int id;
    private String key;
    /**
     * sort is only stored here; this class never orders a list by it.
     */
    private int sort;

    public int getMaskStatus() {
        return maskStatus;
    }

    public void setMaskStatus(int maskStatus) {
        this.maskStatus = maskStatus;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLoaclUrl() {
        return loaclUrl;
    }

    public void setLoaclUrl(String loaclUrl) {
        this.loaclUrl = loaclUrl;
    }

    public boolean isLocalVideo() {
        return localVideo;
    }

    public void setLocalVideo(boolean localVideo) {
        this.localVideo = localVideo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
