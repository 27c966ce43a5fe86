/*
 * Serializable description of one layout choice: a type, the two resource ids resourceSelectId and
 * resourceNormalId, a list of SingleImageInfo cells, and an overall width and height. isSelect is
 * a public field; the rest sit behind plain accessors that store and return the given values as
 * they are.
 */
package com.belrivel.forum.newforum.entity;

import java.io.Serializable;
import java.util.List;

public class PingTuModel implements Serializable {

    public boolean isSelect;
    private String type;
    private int resourceSelectId;
    private int resourceNormalId;
    /**
     * Each cell carries a picture path and its left, top, right and bottom edges.
     */
    private List<SingleImageInfo> imageInfos;
    private int width;
    private int height;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getResourceSelectId() {
        return resourceSelectId;
    }

    public void setResourceSelectId(int resourceSelectId) {
        this.resourceSelectId = resourceSelectId;
    }

    public int getResourceNormalId() {
        return resourceNormalId;
    }

    public void setResourceNormalId(int resourceNormalId) {
        this.resourceNormalId = resourceNormalId;
    }

    public List<SingleImageInfo> getImageInfos() {
        return imageInfos;
    }

    public void setImageInfos(List<SingleImageInfo> imageInfos) {
        this.imageInfos = imageInfos;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
