/*
 * Serializable wrapper for a list of ContentPayVideoInfo items. The field is public, so it can be
 * read or replaced without the accessors.
 */
package com.belrivel.forum.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

public class InfoFlowRecomendVideoEntity implements Serializable {

    public List<ContentPayVideoInfo> items;

    public List<ContentPayVideoInfo> getItems() {
        return items;
    }

    public void setItems(List<ContentPayVideoInfo> items) {
        this.items = items;
    }
}
