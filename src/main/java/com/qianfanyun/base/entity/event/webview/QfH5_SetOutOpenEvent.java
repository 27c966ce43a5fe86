package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

import java.io.Serializable;

public class QfH5_SetOutOpenEvent extends BaseJsEvent {

    private String tag;
    private int hideOut;
    private int hide;

    public QfH5_SetOutOpenEvent(int hide) {
        this.hide = hide;
    }

    public QfH5_SetOutOpenEvent() {
    }

    public String getTag() {
        return tag;
    }

    public int getHideOut() {
        return hideOut;
    }
}
