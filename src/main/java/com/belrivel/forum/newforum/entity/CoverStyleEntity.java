/*
 * Serializable cover style option: name, style number, and enable and select flags.
 */
package com.belrivel.forum.newforum.entity;

import java.io.Serializable;

public class CoverStyleEntity implements Serializable {

    public String name;
    public boolean isEnable;
    public int style;
    public boolean isSelect;
}
