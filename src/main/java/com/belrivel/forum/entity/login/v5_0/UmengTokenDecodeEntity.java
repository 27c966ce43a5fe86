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

    public String getMobile() {
        return mobile;
    }

    public int getHas_account() {
        return has_account;
    }

    public String getUsername() {
        return username;
    }
}
