/*
 * Serializable filter group made of a sort id and name plus a list of DataEntity rows. Each row
 * has its own sort id, a title and a select list of SortData.DataEntity options.
 */
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;
import java.util.List;

public class ForumPlateFilterEntity implements Serializable {

    private int sortid;
    private String sortname;
    private List<ForumPlateFilterEntity.DataEntity> data;

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public String getSortname() {
        return sortname;
    }

    public void setSortname(String sortname) {
        this.sortname = sortname;
    }

    public List<ForumPlateFilterEntity.DataEntity> getData() {
        return data;
    }

    public void setData(List<ForumPlateFilterEntity.DataEntity> data) {
        this.data = data;
    }

    /**
     * One row of the filter group; its setter is declared before its other fields, but getSortid
     * and setSortid act on the same field.
     */
    public static class DataEntity implements Serializable {

        /**
         * Separate from the outer sortid; no code here keeps the two equal.
         */
        private int sortid;

        public void setSortid(int sortid) {
            this.sortid = sortid;
        }

        private String title;
        /**
         * Reuses SortData.DataEntity; each entry carries its own mutable select boolean, so
         * selection state lives on the shared element objects.
         */
        private List<SortData.DataEntity> select;

        public int getSortid() {
            return sortid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<SortData.DataEntity> getSelect() {
            return select;
        }

        public void setSelect(List<SortData.DataEntity> select) {
            this.select = select;
        }
    }
}
