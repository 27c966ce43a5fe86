/*
 * Event carrying a single tag string, null until setTag is called.
 */
package com.qianfanyun.base.entity.event;

import java.io.Serializable;

public class BaseJsEvent implements Serializable {

    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
