/*
 * Holds the centre part of a module's top bar as the skin config gives it: a numeric option, a
 * title and the title's colour as text. Each setter returns the object so calls can be chained,
 * and the class is Serializable so that Module.clone can deep-copy it.
 */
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

    public Center setCenter_option(int center_option) {
        this.center_option = center_option;
        return this;
    }

    public Center setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle_color() {
        return title_color;
    }

    public Center setTitle_color(String title_color) {
        this.title_color = title_color;
        return this;
    }
}
