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
}
