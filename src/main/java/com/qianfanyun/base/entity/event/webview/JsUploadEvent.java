package com.qianfanyun.base.entity.event.webview;

import java.io.Serializable;

public class JsUploadEvent implements Serializable {

    private String tag;
    private String functionName;
    private String jsonUrls;
    private int state;
    private String callbackName;
    private String webviewTag;
    private String requestTag;
    private String jsCallbackName;

    public JsUploadEvent(String callbackName, String webviewTag, String tag, int state) {
        this.callbackName = callbackName;
        this.webviewTag = webviewTag;
        this.tag = tag;
        this.state = state;
    }

    public JsUploadEvent() {
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getJsonUrls() {
        return jsonUrls;
    }

    public int getState() {
        return state;
    }
}
