/*
 * Event built with a group id and an announcement text.
 */
package com.qianfanyun.base.entity.event.chat;

import java.io.Serializable;

public class GroupAnnouncementEvent implements Serializable {

    private String announcement;
    private int groupId;

    /**
     * The second argument is stored as announcement, so getAnnouncement returns exactly the
     * content passed here.
     */
    public GroupAnnouncementEvent(int groupId, String content) {
        this.groupId = groupId;
        this.announcement = content;
    }

    public GroupAnnouncementEvent() {
    }

    public String getAnnouncement() {
        return announcement;
    }
}
