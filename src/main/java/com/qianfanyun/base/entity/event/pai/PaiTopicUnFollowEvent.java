/*
 * Records the list position of an unfollowed topic; the no-arg form leaves it 0.
 */
package com.qianfanyun.base.entity.event.pai;

import java.io.Serializable;

public class PaiTopicUnFollowEvent implements Serializable {

    private int followItemPosition;

    public PaiTopicUnFollowEvent(int followItemPosition) {
        this.followItemPosition = followItemPosition;
    }

    public PaiTopicUnFollowEvent() {
    }
}
