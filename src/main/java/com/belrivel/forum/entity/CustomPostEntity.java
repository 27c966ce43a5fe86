/*
 * Mixes public fields, read and written directly, with layoutId, the only field behind a getter
 * and setter; all start at 0 or null.
 */
package com.belrivel.forum.entity;

import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import java.io.Serializable;

public class CustomPostEntity implements Serializable {

    public int style;
    public int from;
    public PaiNewDetailEntity paiNewDetailEntity;
    public double currentShow;
    public String webUrl;
    private int layoutId;

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }
}
