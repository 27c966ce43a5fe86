// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat is served, but it loads Android-only
// native libraries and needs its vendor's cloud): a group with its name, description, announcement, owner and members.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {

    private final String groupId;
    String groupName;
    String description = "";
    String announcement = "";
    String owner;
    final List<String> members = new ArrayList<>();
    boolean pushEnabled = true;

    EMGroup(String groupId) {
        this.groupId = groupId;
        this.groupName = groupId;
    }

    public String getGroupId() { return groupId; }
    public String getGroupName() { return groupName; }
    public String getDescription() { return description; }
    public String getAnnouncement() { return announcement; }
    public String getOwner() { return owner; }
    public List<String> getMembers() { return new ArrayList<>(members); }
    public int getMemberCount() { return members.size(); }
    public boolean isPushNotificationEnabled() { return pushEnabled; }
}
