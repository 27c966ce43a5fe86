/*
 * Holds two sets of account data in one serializable bean. The first is an account summary as read
 * back: avatar, name, times, counts, cash and the unbind limits. The second is the details a
 * binding step carries along: third-party type, ids, phone, country prefix and flags. Every field
 * is a plain value read and written through its own accessor, and nothing is derived or checked,
 * so a caller always sees what it last stored.
 */
package com.belrivel.forum.entity.login.v5_0;

import java.io.Serializable;

public class BindInfoEntity implements Serializable {

    /**
     * These are the summary fields. All are strings that keep whatever text they were given, and
     * each is null until set.
     */
    private String avatar;
    private String username;
    private String login_time;
    /**
     * thread_num, side_num and fenlei_num are counts held as strings, so callers must parse them
     * before any arithmetic or comparison.
     */
    private String thread_num;
    private String side_num;
    private String fenlei_num;
    /**
     * cash and encourage are strings too. No currency handling or rounding happens here.
     */
    private String cash;
    private String encourage;
    private String reg_time;
    /**
     * unbind_max_num and unbind_num are separate ints with no link enforced between them. Nothing
     * here stops unbind_num from passing unbind_max_num, and both read 0 when never set.
     */
    private int unbind_max_num;
    private int unbind_num;
    /**
     * has_other_login is an int, not a boolean, so its meaning rests on the values the caller
     * stores. It reads 0 by default.
     */
    private int has_other_login;

    /**
     * From here on the fields describe the binding in progress rather than the account summary.
     * Their setters come first in the class and their getters come near the end.
     */
    private String thirdPartyType;
    private String openId;
    private String unionId;
    private String nickname;
    private String phone;
    /**
     * umeng_record_id is kept exactly as given. UmengTokenDecodeEntity has a field of the same
     * name, so a caller can copy the value across unchanged.
     */
    private String umeng_record_id;
    private int bindType;
    /**
     * open_national and webview_bind_phone are primitive booleans, so they read false until set,
     * unlike the string fields, which read null.
     */
    private boolean open_national;
    private String phone_code;
    private String country;
    private String phonePrefix;
    private boolean webview_bind_phone;
    private String functionName;
    private String tag;
    /**
     * thirdBindType is kept apart from bindType, and the bean never copies one into the other.
     */
    private int thirdBindType;
    /**
     * user_id is a primitive int, so an unset id reads 0 rather than null.
     */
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getLogin_time() {
        return login_time;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }

    public String getThread_num() {
        return thread_num;
    }

    public void setThread_num(String thread_num) {
        this.thread_num = thread_num;
    }

    public String getSide_num() {
        return side_num;
    }

    public void setSide_num(String side_num) {
        this.side_num = side_num;
    }

    public String getFenlei_num() {
        return fenlei_num;
    }

    public void setFenlei_num(String fenlei_num) {
        this.fenlei_num = fenlei_num;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getEncourage() {
        return encourage;
    }

    public void setEncourage(String encourage) {
        this.encourage = encourage;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public int getUnbind_max_num() {
        return unbind_max_num;
    }

    public void setUnbind_max_num(int unbind_max_num) {
        this.unbind_max_num = unbind_max_num;
    }

    public int getUnbind_num() {
        return unbind_num;
    }

    public void setUnbind_num(int unbind_num) {
        this.unbind_num = unbind_num;
    }

    public int getHas_other_login() {
        return has_other_login;
    }

    public void setHas_other_login(int has_other_login) {
        this.has_other_login = has_other_login;
    }

    public int getBindType() {
        return bindType;
    }

    public String getCountry() {
        return country;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenId() {
        return openId;
    }

    /**
     * Returns the stored flag unchanged. It is false unless setOpen_national(true) has been
     * called.
     */
    public boolean getOpen_national() {
        return open_national;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhonePrefix() {
        return phonePrefix;
    }

    public String getPhone_code() {
        return phone_code;
    }

    public String getTag() {
        return tag;
    }

    public int getThirdBindType() {
        return thirdBindType;
    }

    public String getThirdPartyType() {
        return thirdPartyType;
    }

    public String getUmeng_record_id() {
        return umeng_record_id;
    }

    public String getUnionId() {
        return unionId;
    }

    public boolean getWebview_bind_phone() {
        return webview_bind_phone;
    }
}
