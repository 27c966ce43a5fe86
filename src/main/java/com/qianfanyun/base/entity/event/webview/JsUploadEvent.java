/*
 * Result of an upload started from a web page: the JS function to call, the tag, the uploaded URLs
 * as one JSON string and an int state, all fixed at construction.
 */
package com.qianfanyun.base.entity.event.webview;

import java.io.Serializable;

public class JsUploadEvent implements Serializable {

    private String tag;
    private String functionName;
    private String jsonUrls;
    private int state;

    /**
     * functionName comes before tag here, the reverse of the field order.
     */
    public JsUploadEvent(String functionName, String tag, String jsonUrls, int state) {
        this.functionName = functionName;
        this.tag = tag;
        this.jsonUrls = jsonUrls;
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
