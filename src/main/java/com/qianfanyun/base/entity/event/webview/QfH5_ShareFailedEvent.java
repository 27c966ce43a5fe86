/*
 * Serializable event carrying why a share failed; the reason is set only by the one-argument
 * constructor and read by getFailedReason.
 */
package com.qianfanyun.base.entity.event.webview;

import java.io.Serializable;

public class QfH5_ShareFailedEvent implements Serializable {

    private String failedReason;
    private String message;

    public QfH5_ShareFailedEvent(String failedReason) {
        this.failedReason = failedReason;
    }

    public QfH5_ShareFailedEvent() {
    }

    public String getFailedReason() {
        return failedReason;
    }
}
