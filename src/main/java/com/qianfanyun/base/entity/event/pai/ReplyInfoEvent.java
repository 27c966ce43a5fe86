/*
 * Mutable description of the reply being answered: the item sideId, a type string, the reply id
 * and the replied-to user's name. All four are set through setters; a fresh instance has id values
 * 0 and null strings.
 */
package com.qianfanyun.base.entity.event.pai;

import java.io.Serializable;

public class ReplyInfoEvent implements Serializable {

    private int sideId;
    private String type;
    private int replyId;
    private String replyUsername;

    public int getSideId() {
        return sideId;
    }

    public String getType() {
        return type;
    }

    public int getReplyId() {
        return replyId;
    }

    public String getReplyUsername() {
        return replyUsername;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public void setReplyUsername(String replyUsername) {
        this.replyUsername = replyUsername;
    }
}
