/*
 * Signals a finished preload for tag; the preloaded object is typed Object, so receivers must cast
 * it to the type they expect, and a wrong cast throws ClassCastException.
 */
package com.qianfanyun.base.entity.event.reward;

import java.io.Serializable;

public class PreloadSuccessEvent implements Serializable {

    private String tag;
    private Object inspreVideo;

    public PreloadSuccessEvent(String tag, Object inspreVideo) {
        this.tag = tag;
        this.inspreVideo = inspreVideo;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Object getInspreVideo() {
        return inspreVideo;
    }

    public void setInspreVideo(Object inspreVideo) {
        this.inspreVideo = inspreVideo;
    }
}
