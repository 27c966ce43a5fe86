package com.qianfanyun.base.entity.user;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {

    private int login_status;
    private int is_admin;
    private int is_join_meet;
    private boolean is_service;
    private int video_time_max;
    private String third_app_token;
    private int is_forbid;
    private PhoneLimitEntity phone_limit;
    private String allow_side_delete;
    private int allow_side_reply_delete;
    private String wapToken;
    private int is_enterprise;
    private String forbid_reason;
    private UserInfoEntity.FaceAuthLimitEntity face_auth_limit;

    public int getLogin_status() {
        return login_status;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public boolean getIs_service() {
        return is_service;
    }

    public int getVideo_time_max() {
        return video_time_max;
    }

    public String getThird_app_token() {
        return third_app_token;
    }

    public void setThird_app_token(String third_app_token) {
        this.third_app_token = third_app_token;
    }

    public int getIs_forbid() {
        return is_forbid;
    }

    public PhoneLimitEntity getPhone_limit() {
        return phone_limit;
    }

    public String getAllow_side_delete() {
        return allow_side_delete;
    }

    public int getAllow_side_reply_delete() {
        return allow_side_reply_delete;
    }

    public String getWapToken() {
        return wapToken;
    }

    public int getIs_enterprise() {
        return is_enterprise;
    }

    public String getForbid_reason() {
        return forbid_reason;
    }

    public UserInfoEntity.FaceAuthLimitEntity getFace_auth_limit() {
        return face_auth_limit;
    }

    public static class FaceAuthLimitEntity implements Serializable {
    }
}
