package com.wangjing.dbhelper.model.im;

import java.io.Serializable;
import java.util.List;

public class QfConversation implements Serializable {


    private List<QfMessage> messageList;
    private int type;
    private String id;
    private String unReadMessageCount;
    private String imId;

    public List<QfMessage> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<QfMessage> messageList) {
        this.messageList = messageList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public void setUnReadMessageCount(String unReadMessageCount) {
        this.unReadMessageCount = unReadMessageCount;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }
}
