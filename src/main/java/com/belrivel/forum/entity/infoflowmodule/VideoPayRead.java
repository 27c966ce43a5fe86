/*
 * Serializable bean of six values, held by ContentPayVideoInfo through its pay_read field: two int
 * flags, three Strings and an int count of seconds. Nothing is derived: getters return what the
 * setters stored.
 */
package com.belrivel.forum.entity.infoflowmodule;

import java.io.Serializable;

public class VideoPayRead implements Serializable {

    /**
     * pay_read_enable and can_read are both ints that read 0 when never set, and nothing here
     * relates one to the other.
     */
    private int pay_read_enable;
    private int can_read;
    private String buy_num;
    /**
     * Kept as a String, so any arithmetic on it needs parsing by the caller.
     */
    private String pay_read_fee;
    /**
     * free_time_friendly and free_seconds are set separately, and nothing keeps the text in step
     * with the number.
     */
    private String free_time_friendly;
    private int free_seconds;

    public int getPay_read_enable() {
        return pay_read_enable;
    }

    public void setPay_read_enable(int pay_read_enable) {
        this.pay_read_enable = pay_read_enable;
    }

    public int getCan_read() {
        return can_read;
    }

    public void setCan_read(int can_read) {
        this.can_read = can_read;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public String getPay_read_fee() {
        return pay_read_fee;
    }

    public void setPay_read_fee(String pay_read_fee) {
        this.pay_read_fee = pay_read_fee;
    }

    public String getFree_time_friendly() {
        return free_time_friendly;
    }

    public void setFree_time_friendly(String free_time_friendly) {
        this.free_time_friendly = free_time_friendly;
    }

    public int getFree_seconds() {
        return free_seconds;
    }

    public void setFree_seconds(int free_seconds) {
        this.free_seconds = free_seconds;
    }
}
