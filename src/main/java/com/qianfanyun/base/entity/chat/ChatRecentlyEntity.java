/*
 * Describes one recent chat partner: a uid, name, avatar and int chatType, plus eid, cover and
 * im_group_id strings. The four-argument constructor fills only the first four, so the other three
 * stay null until their setters run. The no-argument constructor leaves every string null and
 * chatType at 0.
 */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

public class ChatRecentlyEntity implements Serializable {

    /**
     * An int with no fixed set of values here; the caller passes it to the constructor or to
     * setChatType.
     */
    private int chatType;
    private String uid;
    private String name;
    private String avatar;
    private String eid;
    private String cover;
    private String im_group_id;

    public ChatRecentlyEntity(String uid, String name, String avatar, int chatType) {
        this.uid = uid;
        this.name = name;
        this.avatar = avatar;
        this.chatType = chatType;
    }

    public ChatRecentlyEntity() {
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setIm_group_id(String im_group_id) {
        this.im_group_id = im_group_id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
