/*
 * Gathers the inputs for a reward action in one mutable bean: the receiver's face URL, user name
 * and toUid, the target's type, tid, link and source, two step arrays, two texts and two on/off
 * switches. Every field goes through a plain getter and setter pair, with no checks and no derived
 * values. Callers can fill it field by field in any order.
 */
package com.qianfanyun.base.entity.reward;

import java.io.Serializable;

public class RewardDataEntity implements Serializable {

    private String faceUrl;
    private int targetType;
    private int toUid;
    private int targetTid;
    private String targetLink;
    private int targetSource;
    /**
     * Booleans start false, so an unset needUrl, openGold or openCash reads as off, and the int
     * fields such as toUid and targetTid read 0 until they are set.
     */
    private boolean needUrl;
    /**
     * The array is kept by reference: setGoldStep stores the caller's array and getGoldStep
     * returns that same object. Changing its elements afterwards changes what this bean reports.
     * It is null until set.
     */
    private float[] goldStep;
    /**
     * Follows the same reference rule as goldStep and stays null until setCashStep is called.
     */
    private float[] cashStep;
    private String desc;
    private String userName;
    private String defaultReply;
    private boolean openGold;
    private boolean openCash;

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public int getTargetTid() {
        return targetTid;
    }

    public void setTargetTid(int targetTid) {
        this.targetTid = targetTid;
    }

    public String getTargetLink() {
        return targetLink;
    }

    public void setTargetLink(String targetLink) {
        this.targetLink = targetLink;
    }

    public int getTargetSource() {
        return targetSource;
    }

    public void setTargetSource(int targetSource) {
        this.targetSource = targetSource;
    }

    public boolean isNeedUrl() {
        return needUrl;
    }

    public void setNeedUrl(boolean needUrl) {
        this.needUrl = needUrl;
    }

    public float[] getGoldStep() {
        return goldStep;
    }

    public void setGoldStep(float[] goldStep) {
        this.goldStep = goldStep;
    }

    public float[] getCashStep() {
        return cashStep;
    }

    public void setCashStep(float[] cashStep) {
        this.cashStep = cashStep;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDefaultReply() {
        return defaultReply;
    }

    public void setDefaultReply(String defaultReply) {
        this.defaultReply = defaultReply;
    }

    public boolean isOpenGold() {
        return openGold;
    }

    public void setOpenGold(boolean openGold) {
        this.openGold = openGold;
    }

    public boolean isOpenCash() {
        return openCash;
    }

    public void setOpenCash(boolean openCash) {
        this.openCash = openCash;
    }
}
