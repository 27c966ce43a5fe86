/*
 * Holds fold and bg for the whole entity and a list of ListEntity items, each with its icon, text,
 * colour fields and direct fields. The list is null until set, not empty, so a caller must check
 * it before looping.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;
import java.util.List;

public class FloatBtnEntity implements Serializable {

    private int fold;
    private List<FloatBtnEntity.ListEntity> list;
    private String bg;

    public int getFold() {
        return fold;
    }

    public void setFold(int fold) {
        this.fold = fold;
    }

    public List<FloatBtnEntity.ListEntity> getList() {
        return list;
    }

    public void setList(List<FloatBtnEntity.ListEntity> list) {
        this.list = list;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public static class ListEntity implements Serializable {

        private String icon;
        private String direct;
        /**
         * direct_type and icon_color_type are int codes kept next to the direct and icon_color
         * Strings. Their values are not checked here, and each reads 0 when unset.
         */
        private int direct_type;
        private int icon_color_type;
        /**
         * icon_color is a String, so any parsing of it into a colour happens outside this class
         * and must cope with null or malformed text.
         */
        private String icon_color;
        private String text;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getDirect_type() {
            return direct_type;
        }

        public void setDirect_type(int direct_type) {
            this.direct_type = direct_type;
        }

        public int getIcon_color_type() {
            return icon_color_type;
        }

        public void setIcon_color_type(int icon_color_type) {
            this.icon_color_type = icon_color_type;
        }

        public String getIcon_color() {
            return icon_color;
        }

        public void setIcon_color(String icon_color) {
            this.icon_color = icon_color;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
