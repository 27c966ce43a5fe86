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

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public String getImId() {
        return imId;
    }
}
