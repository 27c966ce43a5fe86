/*
 * Carries a reply's text, location and attachments in public fields with no accessors, so callers
 * read and write them directly.
 */
package com.qianfanyun.base.entity.js;

import java.io.Serializable;

public class JsReplyData implements Serializable {

    public String address;
    public String title;
    public String content;
    public int hide_user;
    public java.util.List<com.quadalio.qfim.entity.QiNiuMediaInfoEntity> attaches;
    public String lat;
    public String lng;
    public int has_filter;
}
