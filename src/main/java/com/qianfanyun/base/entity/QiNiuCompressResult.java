/*
 * Holds a single pid string from a compress result; it is null until setPid runs.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class QiNiuCompressResult implements Serializable {

    private String pid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
