package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

public class ChatRecentlyEntity implements Serializable {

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

    public String getUid() {
        return uid;
    }
}
