package com.qianfanyun.base.entity.cloudad;

import java.io.Serializable;

public class AdContentEntity implements Serializable {

    private int img_show_type;

    public int getImg_show_type() {
        return img_show_type;
    }

    public void setImg_show_type(int img_show_type) {
        this.img_show_type = img_show_type;
    }
}
