package com.qianfanyun.base.entity.event.pai;

import java.io.Serializable;

public class JsAddRedPacketEvent implements Serializable {

    private String order_id;
    private int package_id;
    private String funcationName;
    private String id;

    public JsAddRedPacketEvent(String order_id, String id, String funcationName) {
        this.order_id = order_id;
        this.id = id;
        this.funcationName = funcationName;
    }

    public JsAddRedPacketEvent() {
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getPackage_id() {
        return package_id;
    }

    public String getFuncationName() {
        return funcationName;
    }
}
