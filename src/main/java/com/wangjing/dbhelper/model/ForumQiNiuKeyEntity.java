package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class ForumQiNiuKeyEntity implements Serializable {

    private int type;
    private String duration;

    public int getType() {
        return type;
    }

    public String getDuration() {
        return duration;
    }
}
