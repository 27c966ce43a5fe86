/*
 * Holds arg0 and a function name set by the constructor; neither has a getter here, and the no-arg
 * form leaves both null.
 */
package com.qianfanyun.base.entity.event.webview;

import java.io.Serializable;

public class QfH5_JumpPostThread_CancelEvent implements Serializable {

    private String arg0;
    private String functionName;

    public QfH5_JumpPostThread_CancelEvent(String arg0, String functionName) {
        this.arg0 = arg0;
        this.functionName = functionName;
    }

    public QfH5_JumpPostThread_CancelEvent() {
    }
}
