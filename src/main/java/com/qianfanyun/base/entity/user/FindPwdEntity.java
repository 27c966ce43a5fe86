/*
 * Carries two strings, find_pwd and login_tip, through getter and setter pairs with no checks;
 * both stay null until set.
 */
package com.qianfanyun.base.entity.user;

import java.io.Serializable;

public class FindPwdEntity implements Serializable {

    private String find_pwd;
    private String login_tip;

    public String getFind_pwd() {
        return find_pwd;
    }

    public void setFind_pwd(String find_pwd) {
        this.find_pwd = find_pwd;
    }

    public String getLogin_tip() {
        return login_tip;
    }

    public void setLogin_tip(String login_tip) {
        this.login_tip = login_tip;
    }
}
