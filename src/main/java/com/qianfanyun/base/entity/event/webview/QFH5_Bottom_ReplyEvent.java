/*
 * Holds the buttons for a page's bottom reply bar as raw JSON in the public field buttons, plus a
 * tag.
 */
package com.qianfanyun.base.entity.event.webview;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.base.entity.EveryButtonData;
import java.io.Serializable;
import java.util.List;

public class QFH5_Bottom_ReplyEvent implements Serializable {

    private String tag;
    public String buttons;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /** The buttons the page sent as a JSON array. */
    public List<EveryButtonData> getButtons() {
        // Parses on every call with fastjson, so each call returns a new list and malformed JSON
        // fails here rather than when the field is set.
        return JSON.parseArray(buttons, EveryButtonData.class);
    }
}
