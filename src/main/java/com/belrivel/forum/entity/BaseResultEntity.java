/*
 * Holds a single int, ret, which stays 0 until setRet is called.
 */
package com.belrivel.forum.entity;

import java.io.Serializable;

public class BaseResultEntity implements Serializable {

    private int ret;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
