package com.qianfanyun.base.entity.chat.service;

import java.io.Serializable;
import java.util.List;

public class ServiceMenuEntity implements Serializable {

    private List<ServiceMenuEntity> child;
    private String direct;
    private String name;

    public List<ServiceMenuEntity> getChild() {
        return child;
    }

    public String getDirect() {
        return direct;
    }

    public String getName() {
        return name;
    }
}
