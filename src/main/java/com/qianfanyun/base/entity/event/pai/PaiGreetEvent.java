/*
 * Immutable greet event: caller tag, target user id and notify text id, all set once in the
 * constructor and read through getters.
 */
package com.qianfanyun.base.entity.event.pai;

import java.io.Serializable;

public class PaiGreetEvent implements Serializable {

    private String tag;
    private int uid;
    private int notifytext_id;

    public PaiGreetEvent(String tag, int uid, int notifytext_id) {
        this.tag = tag;
        this.uid = uid;
        this.notifytext_id = notifytext_id;
    }

    public String getTag() {
        return tag;
    }

    public int getUid() {
        return uid;
    }

    public int getNotifytext_id() {
        return notifytext_id;
    }
}
