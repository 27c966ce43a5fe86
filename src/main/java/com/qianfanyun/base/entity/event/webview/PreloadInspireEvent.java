/*
 * Preload request holding a type, a tag and a JS callback name; the constructor order is type,
 * tag, callback, which differs from InspireVideoEvent's tag, type, callback.
 */
package com.qianfanyun.base.entity.event.webview;

import java.io.Serializable;

public class PreloadInspireEvent implements Serializable {

    private int type;
    private String jsCallbackName;
    private String tag;

    public PreloadInspireEvent(int type, String tag, String jsCallbackName) {
        this.type = type;
        this.tag = tag;
        this.jsCallbackName = jsCallbackName;
    }

    public PreloadInspireEvent() {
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
