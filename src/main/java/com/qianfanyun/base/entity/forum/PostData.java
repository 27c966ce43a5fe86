package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

public class PostData implements Serializable {

    private String data;
    private Params params;

    public String getData() {
        return data;
    }

    public Params getParams() {
        return params;
    }
}
