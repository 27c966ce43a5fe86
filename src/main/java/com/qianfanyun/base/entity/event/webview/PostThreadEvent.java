package com.qianfanyun.base.entity.event.webview;

import java.io.Serializable;

public class PostThreadEvent implements Serializable {

    private String tag;
    private String functionName;
    private String secondName;

    public PostThreadEvent(String secondName, String tag) {
        this.secondName = secondName;
        this.tag = tag;
    }

    public PostThreadEvent() {
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }
}
