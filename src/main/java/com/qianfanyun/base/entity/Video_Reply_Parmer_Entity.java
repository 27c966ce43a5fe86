/*
 * Parameter holder for a video reply: an int vid, an int reply_id and the content string.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class Video_Reply_Parmer_Entity implements Serializable {

    private int vid;
    /**
     * Reads 0 until setReply_id runs; nothing here tells a zero id from an unset one.
     */
    private int reply_id;
    private String content;

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public int getReply_id() {
        return reply_id;
    }

    public void setReply_id(int reply_id) {
        this.reply_id = reply_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
