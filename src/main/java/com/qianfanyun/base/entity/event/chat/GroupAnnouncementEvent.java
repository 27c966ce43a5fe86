package com.qianfanyun.base.entity.event.chat;

import java.io.Serializable;

public class GroupAnnouncementEvent implements Serializable {

    private String announcement;
    private int groupId;
    private String content;

    public GroupAnnouncementEvent(int groupId, String content) {
        this.groupId = groupId;
        this.content = content;
    }

    public GroupAnnouncementEvent() {
    }

    public String getAnnouncement() {
        return announcement;
    }
}
