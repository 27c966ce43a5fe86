package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

public class InfoFlowIconEntranceEntity implements Serializable {

    private List<InfoFlowIconEntranceEntity.ItemEntity> items;
    private int row_num;
    private String item_per_row;

    public List<InfoFlowIconEntranceEntity.ItemEntity> getItems() {
        return items;
    }

    public int getRow_num() {
        return row_num;
    }

    public String getItem_per_row() {
        return item_per_row;
    }

    public static class ItemEntity implements Serializable {

        private int subscript;

        public int getSubscript() {
            return subscript;
        }
    }
}
