/*
 * Holds the chat part of the global icons: a single say_hi value kept as an int, which reads 0
 * until set.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

public class Chat implements Serializable {

    private int say_hi;

    public int getSay_hi() {
        return say_hi;
    }

    public void setSay_hi(int say_hi) {
        this.say_hi = say_hi;
    }
}
