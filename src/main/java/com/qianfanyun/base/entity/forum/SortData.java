/*
 * Serializable namespace for DataEntity, one selectable option with kindid and sortid ints, an
 * optionid String, content text and a mutable select flag. Lists of it appear as
 * ForumPlateFilterEntity.DataEntity.select. setSelect changes the element object itself, so every
 * holder of that list sees the change.
 */
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

public class SortData implements Serializable {

    public static class DataEntity implements Serializable {

        private int kindid;
        /**
         * optionid is a String while kindid and sortid are ints; compare it with equals.
         */
        private String optionid;
        private boolean select;
        private int sortid;
        private String content;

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getSortid() {
            return sortid;
        }

        public void setSortid(int sortid) {
            this.sortid = sortid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
