/*
 * BaseJsEvent subclass holding one int value, set only through the one-argument constructor.
 */
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

import java.io.Serializable;

public class QfH5_ShowEvent extends BaseJsEvent {

    private int show;

    public QfH5_ShowEvent(int show) {
        this.show = show;
    }

    public QfH5_ShowEvent() {
    }
}
