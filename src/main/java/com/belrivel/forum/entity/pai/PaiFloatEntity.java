/*
 * Carries one scrollUp flag as a serializable value; it is false until set.
 */
package com.belrivel.forum.entity.pai;

import java.io.Serializable;

public class PaiFloatEntity implements Serializable {

    private boolean scrollUp;

    public boolean isScrollUp() {
        return scrollUp;
    }

    public void setScrollUp(boolean scrollUp) {
        this.scrollUp = scrollUp;
    }
}
