/*
 * Wraps one PaiReplyEntity in data with an int line; line reads 0 and data is null until their
 * setters are called.
 */
package com.qianfanyun.base.entity.pai.newpai;

import java.io.Serializable;

public class PaiReplyResultEntity implements Serializable {

    private PaiReplyEntity data;
    private int line;

    public PaiReplyEntity getData() {
        return data;
    }

    public void setData(PaiReplyEntity data) {
        this.data = data;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }
}
