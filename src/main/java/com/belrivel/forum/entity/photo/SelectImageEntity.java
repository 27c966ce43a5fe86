/*
 * Pairs an image path with a selection flag; a new entry starts chosen, since isChoose defaults to
 * true until setChoose(false) is called.
 */
package com.belrivel.forum.entity.photo;

public class SelectImageEntity {
    private String path;
    private boolean isChoose = true;

    public String getPath() {
        return path;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
