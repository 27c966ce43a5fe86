package com.belrivel.forum.newforum.entity;

import java.io.Serializable;

public class BottomNav2Config implements Serializable {

    public boolean isOrderedlist;
    public boolean isUnorderedlist;
    public boolean isQuote;
    public boolean isH1;
    public boolean isH2;
    public boolean isH3;
    public boolean isBold;
    public boolean isItlia;
    public boolean hasFocus;

    public void resetDate() {
    }
}
