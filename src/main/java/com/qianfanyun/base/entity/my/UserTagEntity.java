/*
 * Carries a list of tag groups plus an int is_join_meet flag. Each GroupsBean holds a main text
 * with its own text and background colours, a separate pre_text with its own pair of colours, and
 * an int show. Colours are strings, so any parsing into colour values must happen in the caller.
 * The groups list is null until set.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

public class UserTagEntity implements Serializable {

    private List<UserTagEntity.GroupsBean> groups;
    /**
     * Int flag kept exactly as given; 0 when unset.
     */
    private int is_join_meet;

    public List<UserTagEntity.GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<UserTagEntity.GroupsBean> groups) {
        this.groups = groups;
    }

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public static class GroupsBean implements Serializable {

        private String text;
        private String bgcolor;
        /**
         * Int, 0 when unset; this class attaches no meaning to its value.
         */
        private int show;
        /**
         * pre_text has its own colour and background, which are set independently of the colours
         * of text.
         */
        private String pre_text;
        private String pre_color;
        private String pre_bgcolor;
        private String color;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getBgcolor() {
            return bgcolor;
        }

        public void setBgcolor(String bgcolor) {
            this.bgcolor = bgcolor;
        }

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public String getPre_text() {
            return pre_text;
        }

        public void setPre_text(String pre_text) {
            this.pre_text = pre_text;
        }

        public String getPre_color() {
            return pre_color;
        }

        public void setPre_color(String pre_color) {
            this.pre_color = pre_color;
        }

        public String getPre_bgcolor() {
            return pre_bgcolor;
        }

        public void setPre_bgcolor(String pre_bgcolor) {
            this.pre_bgcolor = pre_bgcolor;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
