/*
 * Holds a single icon String for a weather item, null until setIcon is called.
 */
package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

public class InfoFlowWeatherEntity implements Serializable {

    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
