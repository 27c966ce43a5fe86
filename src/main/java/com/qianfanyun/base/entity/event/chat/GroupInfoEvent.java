/*
 * Event built with a success flag, a string arg1 and a group id gid; receivers read the outcome
 * through isSuccess, which is false with the no-argument constructor.
 */
package com.qianfanyun.base.entity.event.chat;

import java.io.Serializable;

public class GroupInfoEvent implements Serializable {

    private boolean success;
    private String arg1;
    private int gid;
    private String text;

    public GroupInfoEvent(boolean success, String arg1, int gid) {
        this.success = success;
        this.arg1 = arg1;
        this.gid = gid;
    }

    public GroupInfoEvent() {
    }

    public boolean isSuccess() {
        return success;
    }
}
