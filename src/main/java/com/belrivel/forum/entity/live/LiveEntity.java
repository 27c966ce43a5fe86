/*
 * Serializable live-room result: a status int, push stream strings, a message, a permission, gift
 * and live counts held as Strings, and a LiveBean. Field declarations are split around the
 * methods, but each field still has one plain getter and setter.
 */
package com.belrivel.forum.entity.live;

import java.io.Serializable;

public class LiveEntity implements Serializable {

    private int status;
    /**
     * A String that is neither parsed nor compared with the clock here.
     */
    private String push_stream_expire;
    private String push_stream;
    private String message;
    private String permission;

    /**
     * The fully qualified type names the package-level LiveBean, not the nested
     * LiveEntity.LiveBean declared below, so the two are different types.
     */
    private com.belrivel.forum.entity.live.LiveBean live;

    public com.belrivel.forum.entity.live.LiveBean getLive() {
        return live;
    }

    public void setLive(com.belrivel.forum.entity.live.LiveBean live) {
        this.live = live;
    }

    public static class LiveBean implements Serializable {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPush_stream_expire() {
        return push_stream_expire;
    }

    public void setPush_stream_expire(String push_stream_expire) {
        this.push_stream_expire = push_stream_expire;
    }

    public String getPush_stream() {
        return push_stream;
    }

    public void setPush_stream(String push_stream) {
        this.push_stream = push_stream;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    /**
     * Counts kept as Strings, so any arithmetic on them needs parsing first.
     */
    private String gift_num;
    private String live_num;

    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public String getLive_num() {
        return live_num;
    }

    public void setLive_num(String live_num) {
        this.live_num = live_num;
    }
}
