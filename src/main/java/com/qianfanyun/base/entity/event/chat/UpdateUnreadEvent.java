/*
 * Event built with one int, counted; the no-argument form leaves it 0.
 */
package com.qianfanyun.base.entity.event.chat;

import java.io.Serializable;

public class UpdateUnreadEvent implements Serializable {

    private int counted;
    private int unreadTotal;

    public UpdateUnreadEvent(int counted) {
        this.counted = counted;
    }

    public UpdateUnreadEvent() {
    }
}
