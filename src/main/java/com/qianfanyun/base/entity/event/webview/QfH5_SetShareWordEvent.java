/*
 * Share text for the page named by tag plus the JS callback to answer; the constructor maps
 * finalWord to word and sCallBackName to jsCallbackName, in the order tag, word, callback.
 */
package com.qianfanyun.base.entity.event.webview;

import java.io.Serializable;

public class QfH5_SetShareWordEvent implements Serializable {

    private String tag;
    private String word;
    private String jsCallbackName;

    public QfH5_SetShareWordEvent(String tag, String finalWord, String sCallBackName) {
        this.tag = tag;
        this.word = finalWord;
        this.jsCallbackName = sCallBackName;
    }

    public QfH5_SetShareWordEvent() {
    }

    public String getTag() {
        return tag;
    }

    public String getWord() {
        return word;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
