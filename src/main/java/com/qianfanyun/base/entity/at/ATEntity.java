package com.qianfanyun.base.entity.at;

import java.io.Serializable;

public class ATEntity implements Serializable {

    private String useName;
    private String startIndex;
    private String qf_String;
    private int start;
    private String atText;

    public ATEntity(int start, String atText, String useName) {
        this.start = start;
        this.atText = atText;
        this.useName = useName;
    }

    public ATEntity() {
    }

    public String getUseName() {
        return useName;
    }

    public String getStartIndex() {
        return startIndex;
    }

    public String getQf_String() {
        return qf_String;
    }
}
