package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class PublishVideoEntity implements Serializable {

    private int time_length;

    public void setTime_length(int time_length) {
        this.time_length = time_length;
    }
}
