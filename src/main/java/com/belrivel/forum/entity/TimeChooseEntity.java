/*
 * A serializable holder of a name, an int arg1 and a selected flag; the two-argument constructor
 * fills name and arg1 and leaves selected false until setSelected is called.
 */
package com.belrivel.forum.entity;

import java.io.Serializable;

public class TimeChooseEntity implements Serializable {

    private boolean selected;
    private String name;
    private int arg1;

    public TimeChooseEntity(String name, int arg1) {
        this.name = name;
        this.arg1 = arg1;
    }

    public TimeChooseEntity() {
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setArg1(int arg1) {
        this.arg1 = arg1;
    }

    /**
     * Returns arg1, the value set by the constructor or by setArg1.
     */
    public int gettime_type() {
        return arg1;
    }
}
