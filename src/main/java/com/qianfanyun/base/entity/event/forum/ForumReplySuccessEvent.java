package com.qianfanyun.base.entity.event.forum;

import java.io.Serializable;

public class ForumReplySuccessEvent implements Serializable {

    private String tag;
    private String replyContent;
    private String reply_username;
    private String reply_avatar;
    private String task_reply_info;

    public String getTag() {
        return tag;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReply_username() {
        return reply_username;
    }

    public String getReply_avatar() {
        return reply_avatar;
    }

    public String getTask_reply_info() {
        return task_reply_info;
    }
}
