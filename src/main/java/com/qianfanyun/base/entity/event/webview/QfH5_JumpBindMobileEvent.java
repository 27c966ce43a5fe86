/*
 * Result of a mobile-binding jump for the page named by tag: the constructor sets only the tag,
 * and the bind outcome and JS function name are filled by setters afterwards.
 */
package com.qianfanyun.base.entity.event.webview;

import java.io.Serializable;

public class QfH5_JumpBindMobileEvent implements Serializable {

    private String tag;
    /**
     * False until setBindSuccess(true) is called.
     */
    private boolean bindSuccess;
    private String functionName;

    public QfH5_JumpBindMobileEvent(String tag) {
        this.tag = tag;
    }

    public QfH5_JumpBindMobileEvent() {
    }

    public String getTag() {
        return tag;
    }

    public boolean isBindSuccess() {
        return bindSuccess;
    }

    public void setBindSuccess(boolean bindSuccess) {
        this.bindSuccess = bindSuccess;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
