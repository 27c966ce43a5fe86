/*
 * Public-field record of a progress value with an optional key and time.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class ProgressLogEntity implements Serializable {

    public String time;
    public float progress;
    public String key;

    /**
     * None of the constructors sets time, so it stays null unless assigned directly.
     */
    public ProgressLogEntity(float progress) {
        this.progress = progress;
    }

    public ProgressLogEntity(float progress, String key) {
        this.progress = progress;
        this.key = key;
    }

    public ProgressLogEntity() {
    }
}
