/*
 * Wraps an answer as ret, text and data, where T is the type of data, so one class serves every
 * call. mi sits beside them for the case its own comment names.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class BaseEntity<T> implements Serializable {

    /**
     * data stays null and ret stays 0 until they are set.
     */
    private T data;
    private String text;
    private int ret;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /** The encoded data of an answer with ret -200 (ApiCallback reads it). */
    private String mi;

    public String getMi() {
        return mi;
    }

    public void setMi(String mi) {
        this.mi = mi;
    }
}
