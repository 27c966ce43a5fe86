package com.qianfanyun.base.entity;

import java.io.Serializable;

public class Dispatch implements Serializable {

    private String url;
    private String time;

    public String getUrl() {
        return url;
    }

    public String getTime() {
        return time;
    }
}
