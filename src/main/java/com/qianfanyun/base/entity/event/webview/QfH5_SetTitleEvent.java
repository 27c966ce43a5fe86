/*
 * Carries a page title string on top of BaseJsEvent; the no-arg form leaves it null.
 */
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

import java.io.Serializable;

public class QfH5_SetTitleEvent extends BaseJsEvent {

    private String title;

    public QfH5_SetTitleEvent(String title) {
        this.title = title;
    }

    public QfH5_SetTitleEvent() {
    }

    public String getTitle() {
        return title;
    }
}
