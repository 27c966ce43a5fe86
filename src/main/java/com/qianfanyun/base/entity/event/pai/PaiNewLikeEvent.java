/*
 * Mutable like change for one item: sideId and like are both set through setters before sending,
 * and a fresh instance reads id 0, not liked.
 */
package com.qianfanyun.base.entity.event.pai;

import java.io.Serializable;

public class PaiNewLikeEvent implements Serializable {

    private int sideId;
    private boolean like;

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
