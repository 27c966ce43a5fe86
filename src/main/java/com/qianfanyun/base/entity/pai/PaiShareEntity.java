/*
 * Bundles the text, link, image and title of a share together with a WxParams value and a direct
 * string; every member is stored and returned unchanged.
 */
package com.qianfanyun.base.entity.pai;

import com.qianfanyun.base.entity.WxParams;
import java.io.Serializable;

public class PaiShareEntity implements Serializable {

    private String content;
    private String url;
    private String image;
    private String title;
    /**
     * Java serialization writes this reference along with the rest, so serializing succeeds only
     * when a non-null WxParams held here is itself serializable.
     */
    private WxParams wxMiniProgram;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public WxParams getWxMiniProgram() {
        return wxMiniProgram;
    }

    public void setWxMiniProgram(WxParams wxMiniProgram) {
        this.wxMiniProgram = wxMiniProgram;
    }

    private String direct;

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
