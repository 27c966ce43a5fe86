// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat is served, but it loads Android-only
// native libraries and needs its vendor's cloud): the groups the account has joined, in memory. A group the app names becomes known when
// it is first fetched; renames and announcements change it in place.
package com.hyphenate.chat;

import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {

    private final Map<String, EMGroup> groups = new ConcurrentHashMap<>();
    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMGroupManager() {
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        listeners.add(listener);
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }

    /** Groups are already in memory; nothing to load. */
    public void loadAllGroups() {
    }

    public List<EMGroup> getAllGroups() {
        return new ArrayList<>(groups.values());
    }

    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        return getAllGroups();
    }

    public EMGroup getGroup(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    /**
     * An unknown id makes a new group owned by the signed-in account instead of failing as the SDK
     * does for a group its server doesn't have.
     */
    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        if (groupId == null) {
            throw new HyphenateException(600, "group id is null");
        }
        EMGroup group = groups.get(groupId);
        if (group == null) {
            group = new EMGroup(groupId);
            group.owner = EMClient.getInstance().getCurrentUser();
            if (group.owner != null) {
                group.members.add(group.owner);
            }
            groups.put(groupId, group);
        }
        return group;
    }

    public void changeGroupName(String groupId, String name) throws HyphenateException {
        getGroupFromServer(groupId).groupName = name;
    }

    public void changeGroupDescription(String groupId, String description) throws HyphenateException {
        getGroupFromServer(groupId).description = description;
    }

    public void updateGroupAnnouncement(String groupId, String announcement) throws HyphenateException {
        getGroupFromServer(groupId).announcement = announcement;
        for (EMGroupChangeListener l : listeners) {
            l.onAnnouncementChanged(groupId, announcement);
        }
    }

    void clear() {
        groups.clear();
    }
}
