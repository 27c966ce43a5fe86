/*
 * Reports a topic's follow state at a list position. The constructor stores each value twice, and
 * the getters read the copies position and follow, so both pairs agree after construction since
 * nothing else writes them.
 */
package com.qianfanyun.base.entity.event.pai;

import java.io.Serializable;

public class PaiNewTopicFollowEvent implements Serializable {

    private int position;
    private int follow;
    private int newTopicItemPosition;
    private int followState;

    public PaiNewTopicFollowEvent(int newTopicItemPosition, int followState) {
        this.newTopicItemPosition = newTopicItemPosition;
        this.followState = followState;
        this.position = newTopicItemPosition;
        this.follow = followState;
    }

    public PaiNewTopicFollowEvent() {
    }

    public int getPosition() {
        return position;
    }

    public int getFollow() {
        return follow;
    }
}
