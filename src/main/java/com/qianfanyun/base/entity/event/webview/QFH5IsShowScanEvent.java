/*
 * An int flag isShowScan plus a tag; the constructor takes the flag first, and the no-arg form
 * leaves the flag 0 and the tag null.
 */
package com.qianfanyun.base.entity.event.webview;

import java.io.Serializable;

public class QFH5IsShowScanEvent implements Serializable {

    private String tag;
    private int isShowScan;

    public QFH5IsShowScanEvent(int isShowScan, String tag) {
        this.isShowScan = isShowScan;
        this.tag = tag;
    }

    public QFH5IsShowScanEvent() {
    }

    public String getTag() {
        return tag;
    }

    public int getIsShowScan() {
        return isShowScan;
    }
}
