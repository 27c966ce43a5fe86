/*
 * Describes a set of icon entries: a list of ItemEntity values alongside two ints, row_num and
 * item_per_row. Nothing here ties the list size to those numbers, so a list of 7 items with
 * row_num 2 and item_per_row 4 is stored as given.
 */
package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

public class InfoFlowIconEntranceEntity implements Serializable {

    /**
     * getItems hands back this same list, not a copy, so changes a caller makes to it show up in
     * the entity.
     */
    private List<InfoFlowIconEntranceEntity.ItemEntity> items;
    private int row_num;
    private int item_per_row;

    public List<InfoFlowIconEntranceEntity.ItemEntity> getItems() {
        return items;
    }

    public void setItems(List<InfoFlowIconEntranceEntity.ItemEntity> items) {
        this.items = items;
    }

    public int getRow_num() {
        return row_num;
    }

    public void setRow_num(int row_num) {
        this.row_num = row_num;
    }

    public int getItem_per_row() {
        return item_per_row;
    }

    public void setItem_per_row(int item_per_row) {
        this.item_per_row = item_per_row;
    }

    /**
     * One entry. Its title, icon and direct are stored as Strings without validation, and
     * subscript is an int that stays 0 unless it is set.
     */
    public static class ItemEntity implements Serializable {

        private int subscript;
        private String title;
        private String icon;
        private String direct;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getSubscript() {
            return subscript;
        }

        public void setSubscript(int subscript) {
            this.subscript = subscript;
        }
    }
}
