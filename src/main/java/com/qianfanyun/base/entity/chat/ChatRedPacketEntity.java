/*
 * Holds one red packet shown in chat: ids, status, sender name and avatar, text, message, failure
 * and message ids, and string amounts and read settings. Two constructors fill nearly the same
 * fields. The first takes a RedPacketTargetType and a target id, and the second takes arg0 and
 * arg3 instead. All amounts and read values stay strings, so any arithmetic needs parsing first.
 */
package com.qianfanyun.base.entity.chat;

import com.qianfanyun.base.entity.packet.SendPacketEntity;
import java.io.Serializable;

public class ChatRedPacketEntity implements Serializable {

    private int status;
    /**
     * targetType and redPacketTargetType are two fields of the same type. Only the first
     * constructor sets both; afterwards setTargetType and setRedPacketTargetType each change just
     * one, so the two can differ. getTargetType reads targetType.
     */
    private SendPacketEntity.RedPacketTargetType targetType;
    private int uid;
    private int pid;
    private String failureMsg;
    private String emMessageId;
    private String msg;
    private String eid;
    /**
     * userAvatar and userName each have their own setter. The constructors write avatar and
     * userName, and getAvatar returns avatar, not userAvatar.
     */
    private String userAvatar;
    private String userName;
    private SendPacketEntity.RedPacketTargetType redPacketTargetType;
    private int targetId;
    private String text;
    private String avatar;
    private String need_read;
    private String read_time_max;
    private String amt;
    private String read_amt;
    private int arg0;
    private String arg3;

    /**
     * Copies the target type into both targetType and redPacketTargetType; arg0, arg3, failureMsg,
     * emMessageId, eid and userAvatar stay unset.
     */
    public ChatRedPacketEntity(SendPacketEntity.RedPacketTargetType redPacketTargetType, int targetId, int pid, int status, String text, String msg, String userName, String avatar, int uid, String need_read, String read_time_max, String amt, String read_amt) {
        this.redPacketTargetType = redPacketTargetType;
        this.targetType = redPacketTargetType;
        this.targetId = targetId;
        this.pid = pid;
        this.status = status;
        this.text = text;
        this.msg = msg;
        this.userName = userName;
        this.avatar = avatar;
        this.uid = uid;
        this.need_read = need_read;
        this.read_time_max = read_time_max;
        this.amt = amt;
        this.read_amt = read_amt;
    }

    /**
     * Leaves targetType, redPacketTargetType and targetId unset, so for objects built this way
     * getTargetType returns null until setTargetType runs.
     */
    public ChatRedPacketEntity(int arg0, int status, int pid, String arg3, String text, String msg, String userName, String avatar, int uid, String need_read, String read_time_max, String amt, String read_amt) {
        this.arg0 = arg0;
        this.status = status;
        this.pid = pid;
        this.arg3 = arg3;
        this.text = text;
        this.msg = msg;
        this.userName = userName;
        this.avatar = avatar;
        this.uid = uid;
        this.need_read = need_read;
        this.read_time_max = read_time_max;
        this.amt = amt;
        this.read_amt = read_amt;
    }

    /**
     * Leaves every field at its default: null for strings and the target types, zero for ints.
     */
    public ChatRedPacketEntity() {
    }

    /**
     * status is stored as given; nothing here restricts it to known values.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public SendPacketEntity.RedPacketTargetType getTargetType() {
        return targetType;
    }

    public void setTargetType(SendPacketEntity.RedPacketTargetType targetType) {
        this.targetType = targetType;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getFailureMsg() {
        return failureMsg;
    }

    public void setFailureMsg(String failureMsg) {
        this.failureMsg = failureMsg;
    }

    public String getEmMessageId() {
        return emMessageId;
    }

    public void setEmMessageId(String emMessageId) {
        this.emMessageId = emMessageId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setRedPacketTargetType(SendPacketEntity.RedPacketTargetType redPacketTargetType) {
        this.redPacketTargetType = redPacketTargetType;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNeed_read(String need_read) {
        this.need_read = need_read;
    }

    public void setRead_time_max(String read_time_max) {
        this.read_time_max = read_time_max;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public void setRead_amt(String read_amt) {
        this.read_amt = read_amt;
    }

    public void setArg0(int arg0) {
        this.arg0 = arg0;
    }

    public void setArg3(String arg3) {
        this.arg3 = arg3;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getText() {
        return text;
    }
}
