package com.belrivel.forum.entity.live;

import java.io.Serializable;

public class LiveEntity implements Serializable {

    private com.belrivel.forum.entity.live.LiveBean live;

    public com.belrivel.forum.entity.live.LiveBean getLive() {
        return live;
    }

    public void setLive(com.belrivel.forum.entity.live.LiveBean live) {
        this.live = live;
    }

    public static class LiveBean implements Serializable {
    }
}
