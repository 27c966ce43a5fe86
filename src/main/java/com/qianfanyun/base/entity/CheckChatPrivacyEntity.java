/*
 * Only the nested DataBean holds data, a single user_err_str String. The outer class has no fields
 * of its own.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class CheckChatPrivacyEntity implements Serializable {

    public static class DataBean implements Serializable {

        private String user_err_str;

        public String getUser_err_str() {
            return user_err_str;
        }

        public void setUser_err_str(String user_err_str) {
            this.user_err_str = user_err_str;
        }
    }
}
