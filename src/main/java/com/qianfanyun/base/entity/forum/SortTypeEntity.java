package com.qianfanyun.base.entity.forum;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable sort category: a sortname and an int sortid plus a list of DataBean rows. Each
 * DataBean has a title, an int type, a kindid and a select list of MultiLevelEntity trees. A row's
 * options can therefore nest to any depth through getChildren.
 */
public class SortTypeEntity implements Serializable {

    private String sortname;

    public String getSortname() {
        return sortname;
    }

    public void setSortname(String sortname) {
        this.sortname = sortname;
    }

    private int sortid;
    /**
     * Null until set; check before iterating.
     */
    private List<DataBean> data;

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Fields are declared in two groups, but title, type, select and kindid all belong to the same
     * row.
     */
    public static class DataBean implements Serializable {
        private String title;
        private int type;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Top level of the option tree; each MultiLevelEntity may hold further children.
         */
        private List<MultiLevelEntity> select;
        private int kindid;

        public List<MultiLevelEntity> getSelect() {
            return select;
        }

        public void setSelect(List<MultiLevelEntity> select) {
            this.select = select;
        }

        public int getKindid() {
            return kindid;
        }

        public void setKindid(int kindid) {
            this.kindid = kindid;
        }
    }
}
