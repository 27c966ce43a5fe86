package com.qianfanyun.base.entity.event.chat;

import java.io.Serializable;
import java.util.List;

public class GroupMemberAddEvent implements Serializable {

    private int gid;
    private List<String> userList;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public List<String> getUserList() {
        return userList;
    }
}
