/*
 * Reports a video state result back to the requester named by mTag: an int result, a nonce and two
 * error texts. Everything comes through the constructor, yet each field also has a setter, so a
 * receiver can change the event in place.
 */
package com.qianfanyun.base.entity.event.reward;

import java.io.Serializable;

public class InspireVideoStateEvent implements Serializable {

    private String mTag;
    private int result;
    private String nonce;
    private String loaclError;
    private String errorReseaon;

    /**
     * Parameter order is tag, result, nonce, local error, then error reason; the two error strings
     * are easy to swap.
     */
    public InspireVideoStateEvent(String mTag, int result, String nonce, String loaclError, String errorReseaon) {
        this.mTag = mTag;
        this.result = result;
        this.nonce = nonce;
        this.loaclError = loaclError;
        this.errorReseaon = errorReseaon;
    }

    public String getMTag() {
        return mTag;
    }

    public void setMTag(String mTag) {
        this.mTag = mTag;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getLoaclError() {
        return loaclError;
    }

    public void setLoaclError(String loaclError) {
        this.loaclError = loaclError;
    }

    public String getErrorReseaon() {
        return errorReseaon;
    }

    public void setErrorReseaon(String errorReseaon) {
        this.errorReseaon = errorReseaon;
    }
}
