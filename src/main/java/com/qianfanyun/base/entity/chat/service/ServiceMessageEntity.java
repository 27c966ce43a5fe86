package com.qianfanyun.base.entity.chat.service;

import java.io.Serializable;
import java.util.List;

public class ServiceMessageEntity implements Serializable {

    private List<ServiceItemEntity> items;
    private String type;
    private String pushAt;

    public List<ServiceItemEntity> getItems() {
        return items;
    }

    public String getType() {
        return type;
    }

    public String getPushAt() {
        return pushAt;
    }
}
