package com.belrivel.forum.newforum.entity;

import java.io.Serializable;

public class BottomNavConfig implements Serializable {

    public String color;
    public boolean isBold;
    public boolean isItlia;
    public boolean isStrikethrough;
    public boolean isUnderline;
    public boolean isLeft;
    public boolean isCenter;
    public boolean isRight;
    public boolean isunorderedlist;
    public boolean isOrderedlist;
    public int fontSize;

    public void resetDate() {
    }
}
