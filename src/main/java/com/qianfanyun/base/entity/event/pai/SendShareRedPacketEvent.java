package com.qianfanyun.base.entity.event.pai;

import com.qianfanyun.base.entity.wallet.SendShareRedPacketEntity;
import java.io.Serializable;

public class SendShareRedPacketEvent implements Serializable {

    private String sideId;
    private SendShareRedPacketEntity.DataEntity dataEntity;
    private String targetId;
    private SendShareRedPacketEntity.DataEntity data;

    public SendShareRedPacketEvent(String targetId, SendShareRedPacketEntity.DataEntity data) {
        this.targetId = targetId;
        this.data = data;
    }

    public SendShareRedPacketEvent() {
    }

    public String getSideId() {
        return targetId;
    }

    public SendShareRedPacketEntity.DataEntity getDataEntity() {
        return data;
    }
}
