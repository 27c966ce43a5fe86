/*
 * Holds only a tag, set by the one-arg constructor; no getter reads it.
 */
package com.qianfanyun.base.entity.event.webview;

import java.io.Serializable;

public class ClassifyDetailActivityHideLoadingEvent implements Serializable {

    private String tag;

    public ClassifyDetailActivityHideLoadingEvent(String tag) {
        this.tag = tag;
    }

    public ClassifyDetailActivityHideLoadingEvent() {
    }
}
