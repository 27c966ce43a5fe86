/*
 * Serializable bean that carries one user's profile and session values, read and written only
 * through plain getters and setters. Nothing here checks or links the fields, and the birthday is
 * the only read that derives its value, since it never comes back null. The int fields start at 0
 * and the String fields start at null until they are set.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape; adding, removing or
 * retyping a field makes instances serialized earlier fail to read back.
 */
public class UserDataEntity implements Serializable {

    private String username;
    /**
     * Stays 0 until setUser_id runs, so 0 is what a fresh, unfilled instance reports.
     */
    private int user_id;
    private int gender;
    private String avatar;
    private String phone;
    private String sign;
    private String birthday;
    private String email;
    /**
     * Held exactly as given; getBearerToken returns the same string, or null, with nothing added
     * or stripped.
     */
    private String bearerToken;
    private String easemob;
    /**
     * The cookie name and value live in two separate fields, and setting one never touches the
     * other, so callers must keep them in step.
     */
    private String bbsCookieName;
    private String bbsCookieValue;
    private String rename_card;
    private String country;
    private String intelcode;
    private String nickname;
    private int is_avatar_verify;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /** The birthday, or "" for a user who gave none. */
    public String getBirthday() {
        // Only the read is defaulted: setBirthday(null) still stores null, and getBirthday turns
        // that null into "" on each call.
        return birthday == null ? "" : birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBearerToken() {
        return bearerToken;
    }

    public void setBearerToken(String bearerToken) {
        this.bearerToken = bearerToken;
    }

    public String getEasemob() {
        return easemob;
    }

    public void setEasemob(String easemob) {
        this.easemob = easemob;
    }

    public String getBbsCookieName() {
        return bbsCookieName;
    }

    public void setBbsCookieName(String bbsCookieName) {
        this.bbsCookieName = bbsCookieName;
    }

    public String getBbsCookieValue() {
        return bbsCookieValue;
    }

    public void setBbsCookieValue(String bbsCookieValue) {
        this.bbsCookieValue = bbsCookieValue;
    }

    public String getRename_card() {
        return rename_card;
    }

    public void setRename_card(String rename_card) {
        this.rename_card = rename_card;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getIntelcode() {
        return intelcode;
    }

    public void setIntelcode(String intelcode) {
        this.intelcode = intelcode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getIs_avatar_verify() {
        return is_avatar_verify;
    }

    public void setIs_avatar_verify(int is_avatar_verify) {
        this.is_avatar_verify = is_avatar_verify;
    }
}
