package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

public class Pai_Publish_ImagesEntity implements Serializable {

    private String w;
    private String h;
    private String url;

    public void setW(String w) {
        this.w = w;
    }

    public void setH(String h) {
        this.h = h;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
