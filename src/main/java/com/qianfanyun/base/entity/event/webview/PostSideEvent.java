/*
 * Pairs a JS function name with a tag; the constructor takes functionName first, so passing (tag,
 * name) swaps them silently.
 */
package com.qianfanyun.base.entity.event.webview;

import java.io.Serializable;

public class PostSideEvent implements Serializable {

    private String tag;
    private String functionName;

    public PostSideEvent(String functionName, String tag) {
        this.functionName = functionName;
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
