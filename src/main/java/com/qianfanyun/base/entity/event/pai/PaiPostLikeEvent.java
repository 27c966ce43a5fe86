/*
 * Like change keyed by fid; fid is a boxed Integer, so it is null until setFid runs, and unboxing
 * it then would throw a NullPointerException.
 */
package com.qianfanyun.base.entity.event.pai;

import java.io.Serializable;

public class PaiPostLikeEvent implements Serializable {

    private Integer fid;
    private boolean like;

    public Integer getFid() {
        return fid;
    }

    public void setFid(Integer fid) {
        this.fid = fid;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
