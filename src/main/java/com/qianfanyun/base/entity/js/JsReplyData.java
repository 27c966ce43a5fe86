package com.qianfanyun.base.entity.js;

import java.io.Serializable;

public class JsReplyData implements Serializable {

    public String address;
    public String title;
    public String content;
    public String hide_user;
    public String attaches;
    public String lat;
    public String lng;
    public int has_filter;
}
