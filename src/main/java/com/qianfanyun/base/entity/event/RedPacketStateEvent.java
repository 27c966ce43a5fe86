package com.qianfanyun.base.entity.event;

import java.io.Serializable;

public class RedPacketStateEvent implements Serializable {

    private String redPacketEntity;
    private int id;
    private int state;

    public String getRedPacketEntity() {
        return redPacketEntity;
    }

    public void setRedPacketEntity(String redPacketEntity) {
        this.redPacketEntity = redPacketEntity;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
