package com.qianfanyun.base.entity.event.pai;

import com.qianfanyun.base.entity.packet.SendPacketEntity;
import java.io.Serializable;

public class RedPacketReceiveEvent implements Serializable {

    private SendPacketEntity.RedPacketTargetType type;
    private int id;

    public SendPacketEntity.RedPacketTargetType getType() {
        return type;
    }

    public int getId() {
        return id;
    }
}
