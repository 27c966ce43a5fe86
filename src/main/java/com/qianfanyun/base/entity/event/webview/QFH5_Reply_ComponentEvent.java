package com.qianfanyun.base.entity.event.webview;

import java.io.Serializable;

public class QFH5_Reply_ComponentEvent implements Serializable {

    private String tag;
    private com.qianfanyun.base.wedgit.custom.ReplyConfig replyConfig;
    private String jsCallbackName;

    public QFH5_Reply_ComponentEvent(com.qianfanyun.base.wedgit.custom.ReplyConfig replyConfig, String jsCallbackName) {
        this.replyConfig = replyConfig;
        this.jsCallbackName = jsCallbackName;
    }

    public QFH5_Reply_ComponentEvent() {
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public com.qianfanyun.base.wedgit.custom.ReplyConfig getReplyConfig() {
        return replyConfig;
    }

    public static class ReplyConfig implements Serializable {
    }
}
