/*
 * Serializable event reporting a successful share; the int passed to the constructor comes back
 * unchanged from getPlatType.
 */
package com.qianfanyun.base.entity.event.webview;

import java.io.Serializable;

public class QfH5_ShareSuccessEvent implements Serializable {

    private int platform;

    public QfH5_ShareSuccessEvent(int platform) {
        this.platform = platform;
    }

    public QfH5_ShareSuccessEvent() {
    }

    public int getPlatType() {
        return platform;
    }
}
