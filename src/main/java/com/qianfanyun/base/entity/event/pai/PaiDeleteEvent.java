/*
 * Names a deleted pai item by its int id; the no-arg form gives id 0.
 */
package com.qianfanyun.base.entity.event.pai;

import java.io.Serializable;

public class PaiDeleteEvent implements Serializable {

    private int id;

    public PaiDeleteEvent(int id) {
        this.id = id;
    }

    public PaiDeleteEvent() {
    }

    public int getId() {
        return id;
    }
}
