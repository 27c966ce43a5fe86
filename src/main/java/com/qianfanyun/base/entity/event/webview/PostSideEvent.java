package com.qianfanyun.base.entity.event.webview;

import java.io.Serializable;

public class PostSideEvent implements Serializable {

    private String tag;
    private String functionName;
    private String secondName;

    public PostSideEvent(String secondName, String tag) {
        this.secondName = secondName;
        this.tag = tag;
    }

    public PostSideEvent() {
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }
}
