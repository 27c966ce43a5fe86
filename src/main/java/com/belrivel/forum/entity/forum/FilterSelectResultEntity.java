package com.belrivel.forum.entity.forum;

import java.io.Serializable;
import java.util.List;

public class FilterSelectResultEntity implements Serializable {

    private int sortid;
    private List<FilterSelectResultEntity.DataEntity> select;

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public void setSelect(List<FilterSelectResultEntity.DataEntity> select) {
        this.select = select;
    }

    public static class DataEntity implements Serializable {

        private String kindid;
        private String optionid;

        public String getKindid() {
            return kindid;
        }

        public void setKindid(String kindid) {
            this.kindid = kindid;
        }

        public void setOptionid(String optionid) {
            this.optionid = optionid;
        }
    }
}
