package com.belrivel.forum.entity.login.v5_0;

import java.io.Serializable;

public class ImgVerifyCodeEntity implements Serializable {

    private String sessKey;
    private int open;
    private String captcha;

    public String getSessKey() {
        return sessKey;
    }

    public int getOpen() {
        return open;
    }

    public String getCaptcha() {
        return captcha;
    }
}
