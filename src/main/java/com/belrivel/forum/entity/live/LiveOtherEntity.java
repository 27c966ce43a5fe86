package com.belrivel.forum.entity.live;

import java.io.Serializable;

public class LiveOtherEntity implements Serializable {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
