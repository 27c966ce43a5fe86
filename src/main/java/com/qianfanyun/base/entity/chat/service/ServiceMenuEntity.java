package com.qianfanyun.base.entity.chat.service;

import java.io.Serializable;
import java.util.List;

/**
 * A menu node with a name, a direct string and a child list of the same type, so menus form a tree
 * of any depth; code walking it must stop on a null or empty child list.
 */
public class ServiceMenuEntity implements Serializable {

    private List<ServiceMenuEntity> child;
    private String direct;
    private String name;

    public List<ServiceMenuEntity> getChild() {
        return child;
    }

    public void setChild(List<ServiceMenuEntity> child) {
        this.child = child;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
