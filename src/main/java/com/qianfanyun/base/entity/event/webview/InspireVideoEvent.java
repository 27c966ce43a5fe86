/*
 * Request with a type, a JS callback name and a tag; the constructor takes tag first, unlike
 * PreloadInspireEvent, which takes type first.
 */
package com.qianfanyun.base.entity.event.webview;

import java.io.Serializable;

public class InspireVideoEvent implements Serializable {

    private int type;
    private String jsCallbackName;
    private String tag;

    public InspireVideoEvent(String tag, int type, String jsCallbackName) {
        this.tag = tag;
        this.type = type;
        this.jsCallbackName = jsCallbackName;
    }

    public InspireVideoEvent() {
    }

    public int getType() {
        return type;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public String getTag() {
        return tag;
    }
}
