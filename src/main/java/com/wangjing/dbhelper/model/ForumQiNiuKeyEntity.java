package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class ForumQiNiuKeyEntity implements Serializable {

    private int type;
    private String duration;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
