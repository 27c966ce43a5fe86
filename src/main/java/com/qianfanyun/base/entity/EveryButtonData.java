/*
 * Describes one button with five public fields and three private values behind accessors. input
 * and needPen are false and iconResource is 0 until set.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class EveryButtonData implements Serializable {

    public String icon;
    public String icon_url;
    public String msg;
    public String badge;
    public int login;
    public String callBack;
    private boolean input;
    private boolean needPen;
    /**
     * iconResource is an int kept beside the icon and icon_url Strings, and this class does not
     * choose among them.
     */
    private int iconResource;

    public boolean isInput() {
        return input;
    }

    public void setInput(boolean input) {
        this.input = input;
    }

    public boolean isNeedPen() {
        return needPen;
    }

    public void setNeedPen(boolean needPen) {
        this.needPen = needPen;
    }

    public int getIconResource() {
        return iconResource;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }
}
