/*
 * Holds a list of NumsEntity items, each a labelled count with title, number, subtitle, icon, an
 * int mark_show and a direct string. setNums stores the list by reference and getNums returns it
 * as is, so it is null until set and reflects later edits by whoever holds it.
 */
package com.belrivel.forum.entity.my;

import java.io.Serializable;
import java.util.List;

public class PersonWorksItemEntity implements Serializable {

    private List<PersonWorksItemEntity.NumsEntity> nums;

    public List<PersonWorksItemEntity.NumsEntity> getNums() {
        return nums;
    }

    public void setNums(List<PersonWorksItemEntity.NumsEntity> nums) {
        this.nums = nums;
    }

    public static class NumsEntity implements Serializable {

        private String title;
        /**
         * num is a string, so a count can arrive already formatted and is never summed here.
         */
        private String num;
        private String sub_title;
        private String icon;
        /**
         * mark_show is an int flag that reads 0 when never set; its values are left to the caller.
         */
        private int mark_show;
        /**
         * direct is kept as an opaque string, and the bean never parses it.
         */
        private String direct;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getMark_show() {
            return mark_show;
        }

        public void setMark_show(int mark_show) {
            this.mark_show = mark_show;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
