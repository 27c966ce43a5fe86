/*
 * Describes a gift's sending context as four ints: type, toUid, targetId and fid, each defaulting
 * to 0. The setters are declared first and the getters after, and none of them checks or changes a
 * value.
 */
package com.qianfanyun.base.entity.gift;

import java.io.Serializable;

public class GiftSourceEntity implements Serializable {

    private int type;
    private int toUid;
    private int targetId;
    private int fid;

    public void setType(int type) {
        this.type = type;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getType() {
        return type;
    }

    public int getToUid() {
        return toUid;
    }

    public int getTargetId() {
        return targetId;
    }

    public int getFid() {
        return fid;
    }
}
