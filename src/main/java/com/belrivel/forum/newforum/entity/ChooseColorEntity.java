/*
 * Serializable colour option holding a colour string and an isSelect flag; the two-argument
 * constructor and setArg0 also set arg0.
 */
package com.belrivel.forum.newforum.entity;

import java.io.Serializable;

public class ChooseColorEntity implements Serializable {

    public String color;
    public boolean isSelect;
    private boolean arg0;

    public ChooseColorEntity(boolean arg0, String color) {
        this.arg0 = arg0;
        this.color = color;
    }

    public ChooseColorEntity() {
    }

    public void setArg0(boolean arg0) {
        this.arg0 = arg0;
    }
}
