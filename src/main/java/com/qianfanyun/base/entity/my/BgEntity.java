/*
 * Wraps a single int is_check code behind a getter and setter; the code starts at 0.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class BgEntity implements Serializable {

    private int is_check;

    public int getIs_check() {
        return is_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }
}
