package com.qianfanyun.base.entity.pai.newpai;

import java.io.Serializable;

public class PaiRedPackageEntity implements Serializable {

    private int status;
    private String id;

    public int getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }
}
