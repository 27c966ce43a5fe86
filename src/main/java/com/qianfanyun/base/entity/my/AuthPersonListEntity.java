package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class AuthPersonListEntity implements Serializable {

    private String name;
    private String direct;
    private String text;
    private String color;

    public String getName() {
        return name;
    }

    public String getDirect() {
        return direct;
    }

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }
}
