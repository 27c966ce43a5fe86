package com.qianfanyun.base.entity.event.webview;

import java.io.Serializable;

public class QfH5_ShowEvent implements Serializable {

    private String tag;
    private int show;

    public QfH5_ShowEvent(int show) {
        this.show = show;
    }

    public QfH5_ShowEvent() {
    }

    public String getTag() {
        return tag;
    }
}
