package com.qianfanyun.base.entity.gift;

import java.io.Serializable;

/**
 * One gift entry with a count and a cover, both strings; GiftListEntity and GiftSendEntity hold
 * lists of it.
 */
public class GiftDataEntity implements Serializable {

    private String num;
    private String cover;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
