/*
 * Wraps a list of TopSearchItemEntity under items. The list is null until set, so callers check it
 * before use.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;
import java.util.List;

public class InfoFlowTopSearchEntity implements Serializable {
    private List<TopSearchItemEntity> items;

    public List<TopSearchItemEntity> getItems() {
        return items;
    }

    public void setItems(List<TopSearchItemEntity> items) {
        this.items = items;
    }
}
