/*
 * Holds a min value kept as text and an integer order_id, with plain getters and setters; unset
 * fields stay null and 0.
 */
package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;

public class NewAccountRechargeInfoEntity implements Serializable {

    private String min;
    private int order_id;

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
}
