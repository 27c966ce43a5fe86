/*
 * Serializable event with read-only getters for a tag and a package name; nothing in this class
 * assigns either field.
 */
package com.qianfanyun.base.entity.event.webview.oldwebview;

import java.io.Serializable;

public class Webview_StartOtherAppEvent implements Serializable {

    private String tag;
    private String packageName;

    public String getTag() {
        return tag;
    }

    public String getPackageName() {
        return packageName;
    }
}
