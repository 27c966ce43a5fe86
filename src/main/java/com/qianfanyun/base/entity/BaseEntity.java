package com.qianfanyun.base.entity;

import java.io.Serializable;

public class BaseEntity<T> implements Serializable {

    private T data;
    private String text;
    private int ret;

    public T getData() {
        return data;
    }

    public String getText() {
        return text;
    }

    public int getRet() {
        return ret;
    }
}
