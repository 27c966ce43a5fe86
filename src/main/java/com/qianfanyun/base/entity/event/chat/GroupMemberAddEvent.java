/*
 * Event pairing a group id with a list of ContactsDetailEntity members; both are filled through
 * setters, so gid reads 0 and userList null until they are called.
 */
package com.qianfanyun.base.entity.event.chat;

import java.io.Serializable;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import java.util.List;

public class GroupMemberAddEvent implements Serializable {

    private int gid;
    private List<ContactsDetailEntity> userList;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public List<ContactsDetailEntity> getUserList() {
        return userList;
    }

    public void setUserList(List<ContactsDetailEntity> userList) {
        this.userList = userList;
    }
}
