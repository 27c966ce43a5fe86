package com.qianfanyun.base.entity.forum;

import java.io.Serializable;
import java.util.List;

public class SortTypeEntity implements Serializable {

    private String sortname;

    public String getSortname() {
        return sortname;
    }

    public static class DataBean implements Serializable {

        private List<MultiLevelEntity> select;
        private int kindid;

        public List<MultiLevelEntity> getSelect() {
            return select;
        }

        public int getKindid() {
            return kindid;
        }
    }
}
