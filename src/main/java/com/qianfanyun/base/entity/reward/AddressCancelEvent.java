/*
 * Carries a tag and a function name that only the constructor sets; neither has a setter, so the
 * no-argument constructor leaves both null for good.
 */
package com.qianfanyun.base.entity.reward;

import java.io.Serializable;

public class AddressCancelEvent implements Serializable {

    private String tag;
    private String functionName;
    /**
     * This field can be written but not read back, since it has a setter and no getter, and it
     * stays false until setNoneAddress is called.
     */
    private boolean noneAddress;

    public AddressCancelEvent(String tag, String functionName) {
        this.tag = tag;
        this.functionName = functionName;
    }

    public AddressCancelEvent() {
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setNoneAddress(boolean noneAddress) {
        this.noneAddress = noneAddress;
    }
}
