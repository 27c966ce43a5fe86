/*
 * Outcome of opening a red packet held in public fields; only functionName also has a getter.
 */
package com.qianfanyun.base.entity.event.my;

import java.io.Serializable;

public class JsOpenRedPacketEvent implements Serializable {

    public int open;
    public String err;
    public Object object;
    public String functionName;

    public String getFunctionName() {
        return functionName;
    }
}
