/*
 * Holds the login style from the base settings as a string, null until set.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

public class Login implements Serializable {

    private String style;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
