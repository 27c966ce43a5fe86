/*
 * One paid-reading fee option: a float cash amount and a mutable selected flag, listed by
 * PublishInitConfig.PayRead.getFee_step.
 */
package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

public class FeeStep implements Serializable {

    private float cash;
    private boolean selected;

    public float getCash() {
        return cash;
    }

    public void setCash(float cash) {
        this.cash = cash;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
