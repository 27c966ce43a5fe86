package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

import java.io.Serializable;

public class QfH5_OpenShareEvent extends BaseJsEvent {

    private String tag;
    private int platform;
    private int sType;

    public QfH5_OpenShareEvent(int sType) {
        this.sType = sType;
    }

    public QfH5_OpenShareEvent() {
    }

    public String getTag() {
        return tag;
    }

    public int getPlatform() {
        return platform;
    }
}
