package com.qianfanyun.base.entity.follow;

import java.io.Serializable;

/**
 * Serializable holder for one int red_point value, 0 by default, with a getter and setter.
 */
public class TabInfoEntity implements Serializable {

    private int red_point;

    public int getRed_point() {
        return red_point;
    }

    public void setRed_point(int red_point) {
        this.red_point = red_point;
    }
}
