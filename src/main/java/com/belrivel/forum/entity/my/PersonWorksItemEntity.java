package com.belrivel.forum.entity.my;

import java.io.Serializable;
import java.util.List;

public class PersonWorksItemEntity implements Serializable {

    private List<PersonWorksItemEntity.NumsEntity> nums;

    public List<PersonWorksItemEntity.NumsEntity> getNums() {
        return nums;
    }

    public static class NumsEntity implements Serializable {

        private String title;
        private String num;
        private String sub_title;
        private String icon;
        private int mark_show;
        private String direct;

        public String getTitle() {
            return title;
        }

        public String getNum() {
            return num;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getIcon() {
            return icon;
        }

        public int getMark_show() {
            return mark_show;
        }

        public String getDirect() {
            return direct;
        }
    }
}
