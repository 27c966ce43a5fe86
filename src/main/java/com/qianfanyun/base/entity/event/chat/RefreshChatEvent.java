/*
 * Event built from two strings, eid and emMessageId, set by the two-argument constructor; the
 * no-argument form leaves both null.
 */
package com.qianfanyun.base.entity.event.chat;

import java.io.Serializable;

public class RefreshChatEvent implements Serializable {

    private String eid;
    private String emMessageId;
    private String to;
    private String id;

    public RefreshChatEvent(String eid, String emMessageId) {
        this.eid = eid;
        this.emMessageId = emMessageId;
    }

    public RefreshChatEvent() {
    }
}
