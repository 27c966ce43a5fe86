/*
 * The outer class holds no fields. Its nested Data carries a single is_success boolean, exposed as
 * isIs_success(), that reads false until set.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class SettingPrivacyEntity implements Serializable {

    public static class Data implements Serializable {

        private boolean is_success;

        public boolean isIs_success() {
            return is_success;
        }

        public void setIs_success(boolean is_success) {
            this.is_success = is_success;
        }
    }
}
