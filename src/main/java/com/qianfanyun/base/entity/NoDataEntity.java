package com.qianfanyun.base.entity;

import java.io.Serializable;

public class NoDataEntity implements Serializable {

    private String type;
    private String text;

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public static int getImg(String arg0) {
        return 0;
    }
}
