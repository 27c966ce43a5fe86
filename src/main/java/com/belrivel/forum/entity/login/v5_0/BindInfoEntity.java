package com.belrivel.forum.entity.login.v5_0;

import java.io.Serializable;

public class BindInfoEntity implements Serializable {

    private String thirdPartyType;
    private String openId;
    private String unionId;
    private String nickname;
    private String phone;
    private String umeng_record_id;
    private int bindType;
    private boolean open_national;
    private String phone_code;
    private String country;
    private String phonePrefix;
    private boolean webview_bind_phone;
    private String functionName;
    private String tag;
    private int thirdBindType;
    private int user_id;

    public void setThirdPartyType(String thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUmeng_record_id(String umeng_record_id) {
        this.umeng_record_id = umeng_record_id;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public void setOpen_national(boolean open_national) {
        this.open_national = open_national;
    }

    public void setPhone_code(String phone_code) {
        this.phone_code = phone_code;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPhonePrefix(String phonePrefix) {
        this.phonePrefix = phonePrefix;
    }

    public void setWebview_bind_phone(boolean webview_bind_phone) {
        this.webview_bind_phone = webview_bind_phone;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setThirdBindType(int thirdBindType) {
        this.thirdBindType = thirdBindType;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
