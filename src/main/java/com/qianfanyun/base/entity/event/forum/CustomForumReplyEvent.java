/*
 * Immutable carrier for a custom forum reply request: four strings are fixed by the constructor
 * and read back through getters, with no setters, so a receiver gets exactly what the sender
 * passed.
 */
package com.qianfanyun.base.entity.event.forum;

import java.io.Serializable;

public class CustomForumReplyEvent implements Serializable {

    private String tag;
    private String callbackParams;
    private String anonymous;
    private String callbackName;

    public String getTag() {
        return tag;
    }

    public String getCallbackParams() {
        return callbackParams;
    }

    public String getAnonymous() {
        return anonymous;
    }

    public String getCallbackName() {
        return callbackName;
    }

    /**
     * anonymous is kept as a String, not a boolean, so its encoding is whatever the sender
     * supplies.
     */
    public CustomForumReplyEvent(String tag, String callbackParams, String anonymous, String callbackName) {
        this.tag = tag;
        this.callbackParams = callbackParams;
        this.anonymous = anonymous;
        this.callbackName = callbackName;
    }
}
