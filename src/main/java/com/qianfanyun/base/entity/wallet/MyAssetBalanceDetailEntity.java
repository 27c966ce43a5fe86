/*
 * Holds a note string and a list of key/value rows, where each row is a MyAssetBalanceDetailData
 * with two strings. The list is stored and returned by reference and stays null until setList
 * runs, so iterating getList() needs a null check.
 */
package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;
import java.util.List;

public class MyAssetBalanceDetailEntity implements Serializable {

    private List<MyAssetBalanceDetailEntity.MyAssetBalanceDetailData> list;
    private String note;

    public List<MyAssetBalanceDetailEntity.MyAssetBalanceDetailData> getList() {
        return list;
    }

    public void setList(List<MyAssetBalanceDetailEntity.MyAssetBalanceDetailData> list) {
        this.list = list;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Both key and val are plain strings. Nothing pairs or validates them, and the list can hold
     * two rows with the same key.
     */
    public static class MyAssetBalanceDetailData implements Serializable {

        private String key;
        private String val;

        public void setKey(String key) {
            this.key = key;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public String getKey() {
            return key;
        }

        public String getVal() {
            return val;
        }
    }
}
