/*
 * Holds only a tag, given by the one-arg constructor; no getter reads it.
 */
package com.qianfanyun.base.entity.event.webview;

import java.io.Serializable;

public class QFH5CloseEvent implements Serializable {

    private String tag;

    public QFH5CloseEvent(String tag) {
        this.tag = tag;
    }

    public QFH5CloseEvent() {
    }
}
