// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat is served, but it loads Android-only
// native libraries and needs its vendor's cloud): the push settings of the account: the groups whose messages give no notification.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class EMPushManager {

    private final Set<String> noPushGroups = new CopyOnWriteArraySet<>();

    EMPushManager() {
    }

    /** The settings are kept here already; nothing to fetch. */
    public void getPushConfigsFromServer() throws HyphenateException {
    }

    /**
     * Only edits the in-memory set and never throws, where the SDK sends the change to its server.
     */
    public void updatePushServiceForGroup(List<String> groupIds, boolean noPush) throws HyphenateException {
        if (noPush) {
            noPushGroups.addAll(groupIds);
        } else {
            noPushGroups.removeAll(groupIds);
        }
    }

    public List<String> getNoPushGroups() {
        return new ArrayList<>(noPushGroups);
    }

    void clear() {
        noPushGroups.clear();
    }

    private String pushNickname;

    /** The name that this account's push notifications show; an empty name is refused. */
    public boolean updatePushNickname(String nickname) {
        if (nickname == null || nickname.trim().isEmpty()) {
            return false;
        }
        pushNickname = nickname;
        return true;
    }
}
