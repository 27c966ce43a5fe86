/*
 * Carries one auto-play flag that is write-only here: it has a setter but no getter.
 */
package com.qianfanyun.base.entity.event.pai;

import java.io.Serializable;

public class AutoPlayVideoEvent implements Serializable {

    private boolean autoPlay;

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
