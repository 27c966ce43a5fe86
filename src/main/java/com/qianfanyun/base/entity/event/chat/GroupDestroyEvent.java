package com.qianfanyun.base.entity.event.chat;

import java.io.Serializable;

public class GroupDestroyEvent implements Serializable {

    private int gid;
    private int groupId;

    public GroupDestroyEvent(int groupId) {
        this.groupId = groupId;
    }

    public GroupDestroyEvent() {
    }

    public int getGid() {
        return gid;
    }
}
