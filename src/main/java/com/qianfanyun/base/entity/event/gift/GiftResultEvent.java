/*
 * Mutable result of a gift send, filled through setters after construction: a success flag, an
 * order id, what was sent and the JS callback to report to. The nested DisplayEntityEntity holds
 * the gift's display name and count as text.
 */
package com.qianfanyun.base.entity.event.gift;

import java.io.Serializable;

public class GiftResultEvent implements Serializable {

    private String tag;
    /**
     * An int, not a boolean; a fresh instance reads 0 until setIsSuccess is called.
     */
    private int isSuccess;
    private String orderId;
    private GiftResultEvent.DisplayEntityEntity displayEntity;
    private String jsCallbackName;

    public String getTag() {
        return tag;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public String getOrderId() {
        return orderId;
    }

    public GiftResultEvent.DisplayEntityEntity getDisplayEntity() {
        return displayEntity;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setDisplayEntity(GiftResultEvent.DisplayEntityEntity displayEntity) {
        this.displayEntity = displayEntity;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

    /**
     * Static nested, so it can be created without a GiftResultEvent, and Serializable, which the
     * outer class needs for its displayEntity field to serialize without a
     * NotSerializableException.
     */
    public static class DisplayEntityEntity implements Serializable {

        private String giftName;
        /**
         * The count is a String, so any number formatting is left to the sender.
         */
        private String giftCount;

        public String getGiftName() {
            return giftName;
        }

        public String getGiftCount() {
            return giftCount;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setGiftCount(String giftCount) {
            this.giftCount = giftCount;
        }
    }
}
