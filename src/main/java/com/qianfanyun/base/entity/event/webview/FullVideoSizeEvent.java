/*
 * Video width and height for the page named by tag; the constructor takes tag first, then width,
 * then height, and the no-arg form gives 0 by 0.
 */
package com.qianfanyun.base.entity.event.webview;

import java.io.Serializable;

public class FullVideoSizeEvent implements Serializable {

    private int width;
    private int height;
    private String tag;

    public FullVideoSizeEvent(String tag, int width, int height) {
        this.tag = tag;
        this.width = width;
        this.height = height;
    }

    public FullVideoSizeEvent() {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getTag() {
        return tag;
    }
}
