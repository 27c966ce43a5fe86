/*
 * Payment result handed to the waiting page: tag and functionName are set at construction, while
 * the result code, order id and text are filled in by setters afterwards.
 */
package com.qianfanyun.base.entity.event.my;

import java.io.Serializable;

public class PayResultEvent implements Serializable {

    private int resultCode;
    private String tag;
    /**
     * An int order id; a result built without setOrderId reads 0.
     */
    private int orderId;
    private String functionName;
    private String resultText;
    private int status;

    /**
     * Leaves resultCode, orderId and status at 0 and resultText null until the setters run.
     */
    public PayResultEvent(String tag, String functionName) {
        this.tag = tag;
        this.functionName = functionName;
    }

    public PayResultEvent() {
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getTag() {
        return tag;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getResultText() {
        return resultText;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }
}
