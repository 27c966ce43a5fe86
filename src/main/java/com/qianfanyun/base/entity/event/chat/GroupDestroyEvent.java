/*
 * Carries one group id, set only by the constructor as gid; the no-argument form leaves it 0.
 */
package com.qianfanyun.base.entity.event.chat;

import java.io.Serializable;

public class GroupDestroyEvent implements Serializable {

    private int gid;

    public GroupDestroyEvent(int groupId) {
        this.gid = groupId;
    }

    public GroupDestroyEvent() {
    }

    public int getGid() {
        return gid;
    }
}
