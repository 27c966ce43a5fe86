package com.qianfanyun.base.entity.event.webview;

import java.io.Serializable;

public class QfH5_SetTitleEvent implements Serializable {

    private String tag;
    private String title;

    public QfH5_SetTitleEvent(String title) {
        this.title = title;
    }

    public QfH5_SetTitleEvent() {
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }
}
