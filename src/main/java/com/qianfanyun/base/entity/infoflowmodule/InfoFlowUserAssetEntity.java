/*
 * Wraps a list of asset items, each an ItemEntity with a title, a value and a direct String. The
 * outer class adds nothing but the list. All three item fields are text, so value is stored as
 * given, with no numeric parsing.
 */
package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

public class InfoFlowUserAssetEntity implements Serializable {

    /**
     * items is null until setItems runs. The getter returns this same list, so callers check for
     * null before iterating.
     */
    private List<InfoFlowUserAssetEntity.ItemEntity> items;

    public List<InfoFlowUserAssetEntity.ItemEntity> getItems() {
        return items;
    }

    public void setItems(List<InfoFlowUserAssetEntity.ItemEntity> items) {
        this.items = items;
    }

    /** One asset of the row: its name, the amount, and the link a tap opens. */
    public static class ItemEntity implements Serializable {

        private String title;
        private String value;
        private String direct;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
