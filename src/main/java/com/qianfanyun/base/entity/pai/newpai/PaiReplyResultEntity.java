package com.qianfanyun.base.entity.pai.newpai;

import java.io.Serializable;

public class PaiReplyResultEntity implements Serializable {

    private PaiReplyEntity data;
    private String line;

    public PaiReplyEntity getData() {
        return data;
    }

    public void setData(PaiReplyEntity data) {
        this.data = data;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }
}
