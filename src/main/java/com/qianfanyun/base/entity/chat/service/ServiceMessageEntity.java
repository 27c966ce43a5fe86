/*
 * One service message: an int type, a push time string and a list of ServiceItemEntity items,
 * where each item also carries its own type and pushAt separate from these.
 */
package com.qianfanyun.base.entity.chat.service;

import java.io.Serializable;
import java.util.List;

public class ServiceMessageEntity implements Serializable {

    private List<ServiceItemEntity> items;
    private int type;
    private String pushAt;

    public List<ServiceItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ServiceItemEntity> items) {
        this.items = items;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPushAt() {
        return pushAt;
    }

    public void setPushAt(String pushAt) {
        this.pushAt = pushAt;
    }
}
