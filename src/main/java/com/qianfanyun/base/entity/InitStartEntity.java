/*
 * Carries the Dispatch from an init/start result in one mutable field, with a marker subclass for
 * the failed case.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

/** init/start: the skin dispatch (the time of the current skin package and its url). */
public class InitStartEntity implements Serializable {

    /**
     * Null until setDispatch runs.
     */
    private Dispatch dispatch;

    public Dispatch getDispatch() {
        return dispatch;
    }

    public void setDispatch(Dispatch dispatch) {
        this.dispatch = dispatch;
    }

    /** Stands for an init/start that failed: no dispatch. */
    public static class NullInitStartEntity extends InitStartEntity {
    }
}
