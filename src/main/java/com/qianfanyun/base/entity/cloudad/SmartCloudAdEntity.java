/*
 * Carries ad display settings: a full-screen flag, timeout, time, retry, a start and expiry pair
 * and a position type, all through plain accessors.
 */
package com.qianfanyun.base.entity.cloudad;

import java.io.Serializable;

public class SmartCloudAdEntity implements Serializable {

    private int full_screen;
    private int timeout;
    private int time;
    /**
     * Typed as Object, so whatever was stored comes back uncast and callers must test its runtime
     * type before use.
     */
    private Object retry;
    /**
     * expire_at and start_at are longs, so values beyond the int range fit; both default to 0 when
     * unset, and this class fixes no unit for them.
     */
    private long expire_at;
    private long start_at;

    private int position_type;

    public int getPosition_type() {
        return position_type;
    }

    public void setPosition_type(int position_type) {
        this.position_type = position_type;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public Object getRetry() {
        return retry;
    }

    public void setRetry(Object retry) {
        this.retry = retry;
    }

    public long getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(long expire_at) {
        this.expire_at = expire_at;
    }

    public long getStart_at() {
        return start_at;
    }

    public void setStart_at(long start_at) {
        this.start_at = start_at;
    }
}
