/*
 * A serializable bean holding an int address and a name, each read and written through its own
 * plain getter and setter pair with no checks.
 */
package com.belrivel.forum.entity;

import java.io.Serializable;

public class TestBean implements Serializable {

    private int address;
    private String name;

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
