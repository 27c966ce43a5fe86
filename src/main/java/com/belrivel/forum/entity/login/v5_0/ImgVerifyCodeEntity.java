/*
 * Carries a session key, an int open value and a captcha string as plain fields. open reads 0 when
 * unset, and what each value means is left to whoever reads it.
 */
package com.belrivel.forum.entity.login.v5_0;

import java.io.Serializable;

public class ImgVerifyCodeEntity implements Serializable {

    private String sessKey;
    private int open;
    private String captcha;

    public String getSessKey() {
        return sessKey;
    }

    public void setSessKey(String sessKey) {
        this.sessKey = sessKey;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
