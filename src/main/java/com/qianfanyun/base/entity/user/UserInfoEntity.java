/*
 * Gathers one user's account state in independent fields: int flags such as login_status, is_admin
 * and is_forbid, two token strings, a forbid reason and a video time limit. It also holds two
 * nested objects, a PhoneLimitEntity and a FaceAuthLimitEntity. No method derives one field from
 * another. Callers read each flag on its own and must null-check the nested objects, which stay
 * null until their setters run.
 */
package com.qianfanyun.base.entity.user;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {

    private int login_status;
    /**
     * Flags are ints, not booleans, and default to 0; nothing in this class restricts them to 0
     * and 1.
     */
    private int is_admin;
    private int is_join_meet;
    /**
     * This is the only boolean here, and its reader is getIs_service rather than an is-prefixed
     * name like isNeedUrl in RewardDataEntity.
     */
    private boolean is_service;
    private int video_time_max;
    private String third_app_token;
    private int is_forbid;
    /**
     * Held by reference, so a PhoneLimitEntity changed after setPhone_limit is also seen through
     * getPhone_limit.
     */
    private PhoneLimitEntity phone_limit;
    private int allow_side_delete;
    private int allow_side_reply_delete;
    private String wapToken;
    private int is_enterprise;
    private String forbid_reason;
    private UserInfoEntity.FaceAuthLimitEntity face_auth_limit;

    public int getLogin_status() {
        return login_status;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public boolean getIs_service() {
        return is_service;
    }

    public void setIs_service(boolean is_service) {
        this.is_service = is_service;
    }

    public int getVideo_time_max() {
        return video_time_max;
    }

    public void setVideo_time_max(int video_time_max) {
        this.video_time_max = video_time_max;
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

    public void setIs_forbid(int is_forbid) {
        this.is_forbid = is_forbid;
    }

    public PhoneLimitEntity getPhone_limit() {
        return phone_limit;
    }

    public void setPhone_limit(PhoneLimitEntity phone_limit) {
        this.phone_limit = phone_limit;
    }

    public int getAllow_side_delete() {
        return allow_side_delete;
    }

    public void setAllow_side_delete(int allow_side_delete) {
        this.allow_side_delete = allow_side_delete;
    }

    public int getAllow_side_reply_delete() {
        return allow_side_reply_delete;
    }

    public void setAllow_side_reply_delete(int allow_side_reply_delete) {
        this.allow_side_reply_delete = allow_side_reply_delete;
    }

    public String getWapToken() {
        return wapToken;
    }

    public void setWapToken(String wapToken) {
        this.wapToken = wapToken;
    }

    public int getIs_enterprise() {
        return is_enterprise;
    }

    public void setIs_enterprise(int is_enterprise) {
        this.is_enterprise = is_enterprise;
    }

    public String getForbid_reason() {
        return forbid_reason;
    }

    public void setForbid_reason(String forbid_reason) {
        this.forbid_reason = forbid_reason;
    }

    public UserInfoEntity.FaceAuthLimitEntity getFace_auth_limit() {
        return face_auth_limit;
    }

    public void setFace_auth_limit(UserInfoEntity.FaceAuthLimitEntity face_auth_limit) {
        this.face_auth_limit = face_auth_limit;
    }

    /**
     * Wraps only the list of action codes. getTypes returns null until setTypes is called, so a
     * check such as getTypes().contains(1) needs a null guard first.
     */
    public static class FaceAuthLimitEntity implements Serializable {
        // the actions that need face authentication first: 0 publish, 1 reply, 2 chat
        private java.util.List<Integer> types;

        public java.util.List<Integer> getTypes() {
            return types;
        }

        /**
         * Stores the caller's list itself rather than a copy, so later changes to that list show
         * up here.
         */
        public void setTypes(java.util.List<Integer> types) {
            this.types = types;
        }
    }
}
