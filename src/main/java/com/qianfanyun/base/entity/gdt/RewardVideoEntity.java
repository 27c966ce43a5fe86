/*
 * Generic wrapper pairing an ad object of any type T with a nonce string, both read and written
 * only through getters and setters.
 */
package com.qianfanyun.base.entity.gdt;

import java.io.Serializable;

public class RewardVideoEntity<T> implements Serializable {

    /** The reward video ad, and the nonce its reward callback is signed with. */
    private T ad;
    private String nonce;

    public T getAd() {
        return ad;
    }

    public void setAd(T ad) {
        this.ad = ad;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }
}
