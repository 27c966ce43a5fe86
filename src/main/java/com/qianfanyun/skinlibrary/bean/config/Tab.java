package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

public class Tab implements Serializable {

    private int style;
    private String color_bottom_bg;
    private String color_bottom_item_selected;
    private String color_bottom_item_unselected;

    public int getStyle() {
        return style;
    }

    public String getColor_bottom_bg() {
        return color_bottom_bg;
    }

    public String getColor_bottom_item_selected() {
        return color_bottom_item_selected;
    }

    public String getColor_bottom_item_unselected() {
        return color_bottom_item_unselected;
    }
}
