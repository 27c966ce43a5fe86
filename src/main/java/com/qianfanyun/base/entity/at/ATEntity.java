/*
 * Records one mention in a text: where it starts, its text and a user name. The three-argument
 * constructor also copies atText into qf_String, so both hold the same text until one of them is
 * changed by its setter.
 */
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
        this.qf_String = atText;
        this.useName = useName;
    }

    public ATEntity() {
    }

    public String getUseName() {
        return useName;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }

    /**
     * Returns the int start set by the constructor or setStart, not the startIndex string that
     * setStartIndex writes.
     */
    public int getStartIndex() {
        return start;
    }

    public void setStartIndex(String startIndex) {
        this.startIndex = startIndex;
    }

    public String getQf_String() {
        return qf_String;
    }

    public void setQf_String(String qf_String) {
        this.qf_String = qf_String;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setAtText(String atText) {
        this.atText = atText;
    }
}
