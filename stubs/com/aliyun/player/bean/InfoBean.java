package com.aliyun.player.bean;

/**
 * Stand-in for the Aliyun player SDK (not served): a player info event, its code and value (a position in
 * milliseconds for the position codes).
 */
public class InfoBean {

    private InfoCode code;
    private long extraValue;

    public InfoCode getCode() {
        return code;
    }

    public void setCode(InfoCode code) {
        this.code = code;
    }

    public long getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(long extraValue) {
        this.extraValue = extraValue;
    }
}
