/*
 * Holds the style of the bottom tab bar. It keeps a numeric style and three colours: the bar's
 * background, selected items and unselected items. Layout_setting holds one of these next to its
 * modules. The colours are kept as strings and not parsed here, so a malformed value only shows up
 * where a reader turns it into a colour.
 */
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

    public void setStyle(int style) {
        this.style = style;
    }

    public String getColor_bottom_bg() {
        return color_bottom_bg;
    }

    public void setColor_bottom_bg(String color_bottom_bg) {
        this.color_bottom_bg = color_bottom_bg;
    }

    public String getColor_bottom_item_selected() {
        return color_bottom_item_selected;
    }

    public void setColor_bottom_item_selected(String color_bottom_item_selected) {
        this.color_bottom_item_selected = color_bottom_item_selected;
    }

    public String getColor_bottom_item_unselected() {
        return color_bottom_item_unselected;
    }

    public void setColor_bottom_item_unselected(String color_bottom_item_unselected) {
        this.color_bottom_item_unselected = color_bottom_item_unselected;
    }
}
