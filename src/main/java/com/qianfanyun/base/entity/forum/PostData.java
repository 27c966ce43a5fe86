/*
 * Serializable pair of a String data payload and a Params object. Either may be null, and
 * getParams returns the stored instance, not a copy.
 */
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

public class PostData implements Serializable {

    private String data;
    private Params params;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }
}
