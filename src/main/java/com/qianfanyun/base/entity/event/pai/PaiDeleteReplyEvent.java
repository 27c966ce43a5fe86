package com.qianfanyun.base.entity.event.pai;

import java.io.Serializable;

public class PaiDeleteReplyEvent implements Serializable {

    private String sideId;
    private String replyId;
    private int type;
    private String deleteAdapter;

    public String getSideId() {
        return sideId;
    }

    public String getReplyId() {
        return replyId;
    }

    public int getType() {
        return type;
    }

    public String getDeleteAdapter() {
        return deleteAdapter;
    }
}
