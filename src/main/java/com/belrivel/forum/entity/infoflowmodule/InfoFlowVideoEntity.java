/*
 * Serializable list of ContentPayVideoInfo items together with an item_per_row count.
 */
package com.belrivel.forum.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

public class InfoFlowVideoEntity implements Serializable {

    private List<ContentPayVideoInfo> items;
    /**
     * Reads 0 when never set. A caller splitting items into rows by this value must guard that
     * case; for example, 6 items at 0 per row divides by zero.
     */
    private int item_per_row;

    public List<ContentPayVideoInfo> getItems() {
        return items;
    }

    public void setItems(List<ContentPayVideoInfo> items) {
        this.items = items;
    }

    public int getItem_per_row() {
        return item_per_row;
    }

    public void setItem_per_row(int item_per_row) {
        this.item_per_row = item_per_row;
    }
}
