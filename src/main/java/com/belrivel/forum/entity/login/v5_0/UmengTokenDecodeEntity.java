/*
 * Holds a record id, a mobile number, an int has_account and a username as plain fields with no
 * checks. has_account is an int rather than a boolean, so callers compare its value themselves,
 * and it reads 0 until set. The strings read null until their setters run.
 */
package com.belrivel.forum.entity.login.v5_0;

import java.io.Serializable;

public class UmengTokenDecodeEntity implements Serializable {

    private String umeng_record_id;
    private String mobile;
    private int has_account;
    private String username;

    public String getUmeng_record_id() {
        return umeng_record_id;
    }

    public void setUmeng_record_id(String umeng_record_id) {
        this.umeng_record_id = umeng_record_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getHas_account() {
        return has_account;
    }

    public void setHas_account(int has_account) {
        this.has_account = has_account;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
