// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat is served, but it loads Android-only
// native libraries and needs its vendor's cloud): the action of a command message.
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {

    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
