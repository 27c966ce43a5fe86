/*
 * Immutable tag, address id and JS function name, set once by the constructor in that order and
 * read back through getters; the id is kept as a String.
 */
package com.qianfanyun.base.entity.event.webview;

import java.io.Serializable;

public class QfH5_AddressEvent implements Serializable {

    private String tag;
    private String id;
    private String functionName;

    public String getTag() {
        return tag;
    }

    public String getId() {
        return id;
    }

    public String getFunctionName() {
        return functionName;
    }

    public QfH5_AddressEvent(String tag, String id, String functionName) {
        this.tag = tag;
        this.id = id;
        this.functionName = functionName;
    }
}
