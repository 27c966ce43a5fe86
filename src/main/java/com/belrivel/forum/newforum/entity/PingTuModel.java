package com.belrivel.forum.newforum.entity;

import java.io.Serializable;
import java.util.List;

public class PingTuModel implements Serializable {

    public boolean isSelect;
    private String type;
    private int resourceSelectId;
    private int resourceNormalId;
    private List<SingleImageInfo> imageInfos;
    private int width;
    private int height;

    public String getType() {
        return type;
    }

    public int getResourceSelectId() {
        return resourceSelectId;
    }

    public int getResourceNormalId() {
        return resourceNormalId;
    }

    public List<SingleImageInfo> getImageInfos() {
        return imageInfos;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
