/*
 * Carries a sent share red packet's target id and its data.
 */
package com.qianfanyun.base.entity.event.pai;

import com.qianfanyun.base.entity.wallet.SendShareRedPacketEntity;
import java.io.Serializable;

public class SendShareRedPacketEvent implements Serializable {

    private String sideId;
    private SendShareRedPacketEntity.DataEntity dataEntity;
    private int targetId;
    private SendShareRedPacketEntity.DataEntity data;

    public SendShareRedPacketEvent(int targetId, SendShareRedPacketEntity.DataEntity data) {
        this.targetId = targetId;
        this.data = data;
    }

    public SendShareRedPacketEvent() {
    }

    /**
     * Built from targetId rather than a stored string: targetId 123 gives "123", and the no-arg
     * form gives "0".
     */
    public String getSideId() {
        return String.valueOf(targetId);
    }

    /**
     * Returns data, the value given to the constructor.
     */
    public SendShareRedPacketEntity.DataEntity getDataEntity() {
        return data;
    }
}
