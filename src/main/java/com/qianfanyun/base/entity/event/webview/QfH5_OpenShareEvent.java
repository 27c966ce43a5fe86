/*
 * Carries the requested share platform as an int on top of BaseJsEvent.
 */
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.event.BaseJsEvent;

import java.io.Serializable;

public class QfH5_OpenShareEvent extends BaseJsEvent {

    private int platform;

    /** The platform the page asks for (openShare's shareType): 1-5 the share platforms, 6 a chat. */
    public QfH5_OpenShareEvent(int sType) {
        this.platform = sType;
    }

    /**
     * The no-arg form gives platform 0, outside the 1 to 6 range the page sends.
     */
    public QfH5_OpenShareEvent() {
    }

    public int getPlatform() {
        return platform;
    }
}
