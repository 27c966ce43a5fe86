/*
 * Generic envelope that wraps one response of type T in data, which is null until set.
 */
package com.qianfanyun.base.entity.cloudad;

import java.io.Serializable;

public class CloudAdBaseEntity<T> implements Serializable {

    /** The cloud ad server's answer. */
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
