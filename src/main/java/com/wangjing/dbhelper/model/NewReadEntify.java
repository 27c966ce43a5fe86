/*
 * A serializable record of a name, read through accessors, and a public long time that is 0 until
 * assigned.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class NewReadEntify implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public long time;
}
