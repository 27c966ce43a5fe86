/*
 * Wraps a single string, arg0, that the constructor or setter can set but that has no getter here.
 */
package com.qianfanyun.base.entity.video;

import java.io.Serializable;

public class VideoLog implements Serializable {

    private String arg0;

    public VideoLog(String arg0) {
        this.arg0 = arg0;
    }

    public VideoLog() {
    }

    public void setArg0(String arg0) {
        this.arg0 = arg0;
    }
}
