package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class PublishVideoEntity implements Serializable {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTime_length() {
        return time_length;
    }


    private int time_length;

    public void setTime_length(int time_length) {
        this.time_length = time_length;
    }
}
