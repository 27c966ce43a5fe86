/*
 * A serializable holder of arg0, arg1 and a message, filled through the constructor or the
 * setters; no getter reads them back, so they leave the object only as a whole.
 */
package com.belrivel.forum.entity;

import java.io.Serializable;

public class UploadLogEntity implements Serializable {

    private int arg0;
    private String arg1;
    private String message;

    public UploadLogEntity(int arg0, String arg1) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    public UploadLogEntity() {
    }

    public void setArg0(int arg0) {
        this.arg0 = arg0;
    }

    public void setArg1(String arg1) {
        this.arg1 = arg1;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
