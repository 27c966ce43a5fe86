package com.qianfanyun.base.entity.cloudad;

import java.io.Serializable;

public class SmartCloudAdEntity implements Serializable {

    private int position_type;

    public int getPosition_type() {
        return position_type;
    }
}
