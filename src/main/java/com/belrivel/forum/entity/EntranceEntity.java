/*
 * Pairs an Entrance with a cancel flag; the flag is false and the entrance null until their
 * setters are called.
 */
package com.belrivel.forum.entity;

import com.qianfanyun.skinlibrary.bean.config.Entrance;
import java.io.Serializable;

public class EntranceEntity implements Serializable {

    private Entrance entrance;
    private boolean cancel;

    public Entrance getEntrance() {
        return entrance;
    }

    public void setEntrance(Entrance entrance) {
        this.entrance = entrance;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }
}
