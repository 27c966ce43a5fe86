/*
 * Stores one int hide flag from the constructor on top of BaseJsEvent; with the no-arg form it
 * reads 0.
 */
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

import java.io.Serializable;

public class QfH5_SetSharableEvent extends BaseJsEvent {

    private int hide;

    public QfH5_SetSharableEvent(int hide) {
        this.hide = hide;
    }

    public QfH5_SetSharableEvent() {
    }

    public int getHide() {
        return hide;
    }
}
