package com.qianfanyun.base.entity.event.webview;

import java.io.Serializable;

public class UpdateInsipreTask implements Serializable {

    private String tag;

    public String getTag() {
        return tag;
    }
}
