/*
 * Reports a successful forum reply: who replied, what they wrote, any reply-task info and whether
 * the reply is hidden. The one constructor fixes every value, and the class only exposes getters.
 */
package com.qianfanyun.base.entity.event.forum;

import com.qianfanyun.base.entity.forum.TaskReplyInfo;

import java.io.Serializable;

public class ForumReplySuccessEvent implements Serializable {

    private String tag;
    private String replyContent;
    private String reply_username;
    private String reply_avatar;
    /**
     * Stored by reference, not copied, so later changes to the same TaskReplyInfo object show
     * through this event.
     */
    private TaskReplyInfo task_reply_info;
    // 1: the reply was sent anonymously (hide_user), and the page shows it as 匿名用户.
    private int hide_user;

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

    public TaskReplyInfo getTask_reply_info() {
        return task_reply_info;
    }

    public int getHide_user() {
        return hide_user;
    }

    /**
     * Argument order matters: username comes before avatar and hide_user is last, and swapping the
     * two string arguments still compiles but stores them in the wrong fields.
     */
    public ForumReplySuccessEvent(String tag, String replyContent, String reply_username, String reply_avatar, TaskReplyInfo task_reply_info, int hide_user) {
        this.tag = tag;
        this.replyContent = replyContent;
        this.reply_username = reply_username;
        this.reply_avatar = reply_avatar;
        this.task_reply_info = task_reply_info;
        this.hide_user = hide_user;
    }
}
