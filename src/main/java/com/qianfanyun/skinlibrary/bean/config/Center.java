package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

public class Center implements Serializable {

    private int center_option;
    private String title;
    private String title_color;

    public int getCenter_option() {
        return center_option;
    }

    public String getTitle() {
        return title;
    }

    public void setCenter_option(int center_option) {
        this.center_option = center_option;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_color() {
        return title_color;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }
}
