/*
 * Pairs an image URL string with an int id; id reads 0 and imgUrl null until their setters run.
 */
package com.qianfanyun.base.entity.pai.newpai;

import java.io.Serializable;

public class PaiRecommendVideoEntity implements Serializable {

    private String imgUrl;
    private int id;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
