/*
 * Serializable filter selection: a sortid plus a list of kind/option pairs. Each pair ties an int
 * kindid to an optionid string, and values pass through unchanged.
 */
package com.belrivel.forum.entity.forum;

import java.io.Serializable;
import java.util.List;

public class FilterSelectResultEntity implements Serializable {

    private int sortid;
    /**
     * May be null or empty, and nothing here prevents two entries with the same kindid.
     */
    private List<FilterSelectResultEntity.DataEntity> select;

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public List<FilterSelectResultEntity.DataEntity> getSelect() {
        return select;
    }

    public void setSelect(List<FilterSelectResultEntity.DataEntity> select) {
        this.select = select;
    }

    public static class DataEntity implements Serializable {

        private int kindid;
        /**
         * A String while kindid is an int, stored exactly as received.
         */
        private String optionid;

        public int getKindid() {
            return kindid;
        }

        public void setKindid(int kindid) {
            this.kindid = kindid;
        }

        public String getOptionid() {
            return optionid;
        }

        public void setOptionid(String optionid) {
            this.optionid = optionid;
        }
    }
}
