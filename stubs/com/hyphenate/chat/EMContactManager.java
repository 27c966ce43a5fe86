// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat is served, but it loads Android-only
// native libraries and needs its vendor's cloud): the account's contacts and blacklist, in memory. The vendor's server keeps each
// account's blacklist (by the signed-in account, as the chat manager keeps its conversations), so it stays across signing out and in.
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class EMContactManager {

    private final Set<String> contacts = new CopyOnWriteArraySet<>();
    private final Map<String, Set<String>> blackLists = new ConcurrentHashMap<>();
    private EMContactListener contactListener;

    EMContactManager() {
    }

    public void setContactListener(EMContactListener listener) {
        contactListener = listener;
    }

    /**
     * Nothing in this stub adds contacts, so the list is always empty, whereas the SDK fetches the
     * account's contacts from the server.
     */
    public List<String> getAllContactsFromServer() throws HyphenateException {
        return new ArrayList<>(contacts);
    }

    /** The account's other devices: none here. */
    public List<String> getSelfIdsOnOtherPlatform() throws HyphenateException {
        return new ArrayList<>();
    }

    public List<String> getBlackListFromServer() throws HyphenateException {
        return getBlackListUsernames();
    }

    /** The signed-in account's blacklist. */
    private Set<String> blackList() {
        return blackLists.computeIfAbsent(String.valueOf(EMClient.getInstance().getCurrentUser()), account -> new CopyOnWriteArraySet<>());
    }

    public List<String> getBlackListUsernames() {
        return new ArrayList<>(blackList());
    }

    public void addUserToBlackList(String username, boolean both) throws HyphenateException {
        if (username == null) {
            throw new HyphenateException(204, "user name is null");
        }
        blackList().add(username);
    }

    public void removeUserFromBlackList(String username) throws HyphenateException {
        blackList().remove(username);
    }

    void clear() {
        contacts.clear();
    }
}
