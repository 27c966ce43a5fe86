/*
 * Holds a JS function name and a tag, set once; the constructor order is functionName then tag,
 * the reverse of the getters' order.
 */
package com.qianfanyun.base.entity.event.webview;

import java.io.Serializable;

public class PostThreadEvent implements Serializable {

    private String tag;
    private String functionName;

    public PostThreadEvent(String functionName, String tag) {
        this.functionName = functionName;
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
