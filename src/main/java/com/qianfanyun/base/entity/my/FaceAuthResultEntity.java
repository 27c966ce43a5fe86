/*
 * Holds the result of a face check as an int status and a text reason; a new instance has status 0
 * and reason null.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class FaceAuthResultEntity implements Serializable {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
