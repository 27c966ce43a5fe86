/*
 * Pairs a type string with a text string for an empty-data state; both are null until their
 * setters run.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class NoDataEntity implements Serializable {

    private String type;
    private String text;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static int getImg(String arg0) {
        return 0;
    }
}
