/*
 * Serializable wrapper around one string field, data, which is null until set.
 */
package com.belrivel.forum.entity.forum;

import java.io.Serializable;

public class Data implements Serializable {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
