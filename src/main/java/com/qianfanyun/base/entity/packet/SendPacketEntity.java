/*
 * Gathers what a red packet send needs. That is the kind of target it goes to, the target's id, a
 * message, the recipient's name and head image, a fromJs flag, a function name and an optional
 * type string. Constructors fill only the target kind, the id and, optionally, type. Every other
 * field comes from its setter.
 */
package com.qianfanyun.base.entity.packet;

import java.io.Serializable;

public class SendPacketEntity implements Serializable {

    private int targetId;
    private String packetMsg;
    private String toUserName;
    private String toHeadImageName;
    private boolean fromJs;
    private String funcationName;
    private SendPacketEntity.RedPacketTargetType targetType;
    private String type;

    /**
     * sourceid is stored in targetId; there is no separate sourceid field.
     */
    public SendPacketEntity(SendPacketEntity.RedPacketTargetType targetType, int sourceid, String type) {
        this.targetType = targetType;
        this.targetId = sourceid;
        this.type = type;
    }

    /**
     * Leaves type null.
     */
    public SendPacketEntity(SendPacketEntity.RedPacketTargetType targetType, int sourceid) {
        this.targetType = targetType;
        this.targetId = sourceid;
    }

    /**
     * Leaves targetType null, so it must be set before anyone calls getTargetType().getIndex();
     * otherwise that call throws NullPointerException.
     */
    public SendPacketEntity() {
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getPacketMsg() {
        return packetMsg;
    }

    public void setPacketMsg(String packetMsg) {
        this.packetMsg = packetMsg;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getToHeadImageName() {
        return toHeadImageName;
    }

    public void setToHeadImageName(String toHeadImageName) {
        this.toHeadImageName = toHeadImageName;
    }

    public boolean isFromJs() {
        return fromJs;
    }

    public void setFromJs(boolean fromJs) {
        this.fromJs = fromJs;
    }

    public String getFuncationName() {
        return funcationName;
    }

    public void setFuncationName(String funcationName) {
        this.funcationName = funcationName;
    }

    public SendPacketEntity.RedPacketTargetType getTargetType() {
        return targetType;
    }

    public void setTargetType(SendPacketEntity.RedPacketTargetType targetType) {
        this.targetType = targetType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Writes the same targetId field as setTargetId and the constructors.
     */
    public void setSourceid(int sourceid) {
        this.targetId = sourceid;
    }

    /**
     * Each constant carries an explicit index from 1 to 5, which differs from its ordinal. For
     * example, RED_PACKET_TARGET_TYPE_CHAT.getIndex() is 3 while its ordinal() is 2, so use
     * getIndex wherever the number matters.
     */
    public enum RedPacketTargetType {
        RED_PACKET_TARGET_TYPE_POST(1),
        RED_PACKET_TARGET_TYPE_PAI(2),
        RED_PACKET_TARGET_TYPE_CHAT(3),
        RED_PACKET_TARGET_TYPE_GROUP(4),
        RED_PACKET_TARGET_TYPE_AGAINAGAIN(5);

        private final int index;

        RedPacketTargetType(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }
}
