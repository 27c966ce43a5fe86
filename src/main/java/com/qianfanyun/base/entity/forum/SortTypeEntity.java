package com.qianfanyun.base.entity.forum;

import java.io.Serializable;
import java.util.List;

public class SortTypeEntity implements Serializable {

    private String sortname;

    public String getSortname() {
        return sortname;
    }

    public void setSortname(String sortname) {
        this.sortname = sortname;
    }

    public static class DataBean implements Serializable {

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
