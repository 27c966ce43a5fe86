/*
 * Holds the real-name check state as three ints and three strings, each with a plain getter and
 * setter and no checks. Ints start at 0 and strings at null until set.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/** user/face-auth-phone and user/face-auth: the state of the real-name check and what comes next. */
public class LinkedPhoneEntity implements Serializable {
    /**
     * auth_status, action and is_auth are separate ints; nothing in this class ties one to
     * another, so each must be read on its own.
     */
    private int auth_status;
    private String message;
    /**
     * phones is a single String, not a list, so any splitting into several numbers is up to the
     * reader.
     */
    private String phones;
    private int action;
    /**
     * action_str is stored apart from action; nothing here keeps the two in step.
     */
    private String action_str;
    private int is_auth;

    public int getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(int auth_status) {
        this.auth_status = auth_status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPhones() {
        return phones;
    }

    public void setPhones(String phones) {
        this.phones = phones;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getAction_str() {
        return action_str;
    }

    public void setAction_str(String action_str) {
        this.action_str = action_str;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }
}
