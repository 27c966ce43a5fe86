package com.belrivel.forum.entity.infoflowmodule;

import java.io.Serializable;

public class VideoPayRead implements Serializable {

    private int pay_read_enable;
    private int can_read;
    private String buy_num;
    private String pay_read_fee;
    private String free_time_friendly;
    private int free_seconds;

    public int getPay_read_enable() {
        return pay_read_enable;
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

    public String getPay_read_fee() {
        return pay_read_fee;
    }

    public String getFree_time_friendly() {
        return free_time_friendly;
    }

    public int getFree_seconds() {
        return free_seconds;
    }
}
