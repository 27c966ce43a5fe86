package com.qianfanyun.base.entity.event.pai;

import java.io.Serializable;

public class RedPacketReceiveEvent implements Serializable {

    private String type;
    private int id;

    public String getType() {
        return type;
    }

    public int getId() {
        return id;
    }
}
