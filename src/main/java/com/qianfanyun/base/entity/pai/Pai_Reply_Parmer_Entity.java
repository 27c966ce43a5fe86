/*
 * Groups the values carried with a reply: an int sid, a string reply_id, the content text and an
 * int type.
 */
package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

public class Pai_Reply_Parmer_Entity implements Serializable {

    private int sid;
    private String reply_id;
    private String content;
    /**
     * Any int is stored; the class defines no named values for type, so its meaning is fixed only
     * where it is read.
     */
    private int type;

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
