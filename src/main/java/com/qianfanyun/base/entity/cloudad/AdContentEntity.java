package com.qianfanyun.base.entity.cloudad;

import java.io.Serializable;

public class AdContentEntity implements Serializable {

    private int img_show_type;

    public int getImg_show_type() {
        return img_show_type;
    }
}
