package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

public class SortData implements Serializable {

    public static class DataEntity implements Serializable {

        private String kindid;
        private String optionid;
        private boolean select;
        private int sortid;
        private String content;

        public String getKindid() {
            return kindid;
        }

        public String getOptionid() {
            return optionid;
        }

        public boolean isSelect() {
            return select;
        }

        public int getSortid() {
            return sortid;
        }

        public String getContent() {
            return content;
        }
    }
}
