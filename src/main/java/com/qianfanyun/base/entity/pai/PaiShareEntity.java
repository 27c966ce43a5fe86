package com.qianfanyun.base.entity.pai;

import com.qianfanyun.base.entity.WxParams;
import java.io.Serializable;

public class PaiShareEntity implements Serializable {

    private String content;
    private String url;
    private String image;
    private String title;
    private WxParams wxMiniProgram;

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public WxParams getWxMiniProgram() {
        return wxMiniProgram;
    }
}
