/*
 * Stores one int hideOut flag from the constructor on top of BaseJsEvent; the no-arg form leaves
 * it 0.
 */
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

import java.io.Serializable;

public class QfH5_SetOutOpenEvent extends BaseJsEvent {

    private int hideOut;

    public QfH5_SetOutOpenEvent(int hide) {
        this.hideOut = hide;
    }

    public QfH5_SetOutOpenEvent() {
    }

    public int getHideOut() {
        return hideOut;
    }
}
