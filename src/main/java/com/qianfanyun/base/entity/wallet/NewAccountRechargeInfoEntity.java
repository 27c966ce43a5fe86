package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;

public class NewAccountRechargeInfoEntity implements Serializable {

    private String min;
    private int order_id;

    public String getMin() {
        return min;
    }

    public int getOrder_id() {
        return order_id;
    }
}
