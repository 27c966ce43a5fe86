/*
 * Holds a single order_id string behind a getter and setter; it is null until set.
 */
package com.qianfanyun.base.entity.gift;

import java.io.Serializable;

/** gift/send: the order the gift was booked under. */
public class GiftSendApiEntity implements Serializable {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
