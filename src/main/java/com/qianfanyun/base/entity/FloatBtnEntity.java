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

    public List<FloatBtnEntity.ListEntity> getList() {
        return list;
    }

    public String getBg() {
        return bg;
    }

    public static class ListEntity implements Serializable {

        private String icon;
        private String direct;
        private int direct_type;
        private int icon_color_type;
        private String icon_color;
        private String text;

        public String getIcon() {
            return icon;
        }

        public String getDirect() {
            return direct;
        }

        public int getDirect_type() {
            return direct_type;
        }

        public int getIcon_color_type() {
            return icon_color_type;
        }

        public String getIcon_color() {
            return icon_color;
        }

        public String getText() {
            return text;
        }
    }
}
