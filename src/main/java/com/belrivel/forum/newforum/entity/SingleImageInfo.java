/*
 * Serializable cell of an image layout: a picture path, four edge positions, and a width and
 * height. picPath, width and height are public fields, and picPath has a getter only; the four
 * edges are private and go through their accessors.
 */
package com.belrivel.forum.newforum.entity;

import java.io.Serializable;

public class SingleImageInfo implements Serializable {

    public String picPath;
    private int left;
    private int right;
    private int top;
    private int bottom;
    public int width;
    public int height;

    public String getPicPath() {
        return picPath;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }
}
