/*
 * Immutable record of a red packet added from a web page: order id, package id and the JS callback
 * name.
 */
package com.qianfanyun.base.entity.event.pai;

import java.io.Serializable;

public class JsAddRedPacketEvent implements Serializable {

    private int order_id;
    private int package_id;
    private String funcationName;

    public JsAddRedPacketEvent(int order_id, int package_id, String funcationName) {
        this.order_id = order_id;
        this.package_id = package_id;
        this.funcationName = funcationName;
    }

    /**
     * The no-arg form leaves both ids 0 and the callback name null.
     */
    public JsAddRedPacketEvent() {
    }

    public int getOrder_id() {
        return order_id;
    }

    public int getPackage_id() {
        return package_id;
    }

    public String getFuncationName() {
        return funcationName;
    }
}
