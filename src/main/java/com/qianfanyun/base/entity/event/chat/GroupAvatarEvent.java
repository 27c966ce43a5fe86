/*
 * Carries a success flag, a text and a group id gid, set only by the three-argument constructor
 * since there are no setters; the no-argument form leaves false, null and 0.
 */
package com.qianfanyun.base.entity.event.chat;

import java.io.Serializable;

public class GroupAvatarEvent implements Serializable {

    private boolean success;
    private String text;
    private int gid;

    public GroupAvatarEvent(boolean success, String text, int gid) {
        this.success = success;
        this.text = text;
        this.gid = gid;
    }

    public GroupAvatarEvent() {
    }

    public boolean isSuccess() {
        return success;
    }

    public String getText() {
        return text;
    }

    public int getGid() {
        return gid;
    }
}
