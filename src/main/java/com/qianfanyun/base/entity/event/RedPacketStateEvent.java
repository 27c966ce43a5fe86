/*
 * Event carrying a red packet change: the RedPacketListEntity.RedPacketEntity itself, an int id
 * and an int state. The id has its own setter apart from the entity, so nothing keeps the two in
 * step.
 */
package com.qianfanyun.base.entity.event;

import com.qianfanyun.base.entity.my.RedPacketListEntity;

import java.io.Serializable;

public class RedPacketStateEvent implements Serializable {

    private RedPacketListEntity.RedPacketEntity redPacketEntity;
    private int id;
    private int state;

    public RedPacketListEntity.RedPacketEntity getRedPacketEntity() {
        return redPacketEntity;
    }

    public void setRedPacketEntity(RedPacketListEntity.RedPacketEntity redPacketEntity) {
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
