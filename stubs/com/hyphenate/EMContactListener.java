// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat is served, but it loads Android-only
// native libraries and needs its vendor's cloud): contact events.
package com.hyphenate;

public interface EMContactListener {

    default void onContactAdded(String username) {
    }

    default void onContactDeleted(String username) {
    }

    default void onContactInvited(String username, String reason) {
    }

    default void onFriendRequestAccepted(String username) {
    }

    default void onFriendRequestDeclined(String username) {
    }
}
