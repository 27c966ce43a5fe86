/*
 * Serializable event with read-only getters for a function name and a from-tag; nothing in this
 * class assigns either field.
 */
package com.qianfanyun.base.entity.event.webview;

import java.io.Serializable;

public class QfH5_jumpNewWebviewEvent implements Serializable {

    private String functionName;
    private String fromTag;

    public String getFunctionName() {
        return functionName;
    }

    public String getFromTag() {
        return fromTag;
    }
}
