/*
 * Holds one contact row: avatar, nickname, a group flag, a selection flag and three separate id
 * and name strings, each read and written through plain getters and setters with no checks.
 * GroupMemberAddEvent and GroupMemberDeleteEvent carry lists of this type, and being Serializable
 * it goes through Java serialization as a whole.
 */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

public class ContactsDetailEntity implements Serializable {

    private String avatar;
    private String nickname;
    /**
     * An int rather than a boolean, so it defaults to 0 when unset and the code that reads it
     * decides which values count as being in the group.
     */
    private int in_group;
    private boolean choose;
    private String user_id;
    private String uid;
    private String show_name;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getIn_group() {
        return in_group;
    }

    public void setIn_group(int in_group) {
        this.in_group = in_group;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }
}
