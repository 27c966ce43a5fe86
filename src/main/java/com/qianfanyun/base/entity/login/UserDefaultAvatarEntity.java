/*
 * Wraps a nested Data type that holds a list of avatar strings and a register text; the outer
 * class itself stores nothing.
 */
package com.qianfanyun.base.entity.login;

import java.io.Serializable;
import java.util.List;

public class UserDefaultAvatarEntity implements Serializable {

    public static class Data implements Serializable {

        private List<String> avatars;
        private String register_text;

        /**
         * Returns the stored list itself rather than a copy, so changes a caller makes to it show
         * up in this object.
         */
        public List<String> getAvatars() {
            return avatars;
        }

        public void setAvatars(List<String> avatars) {
            this.avatars = avatars;
        }

        public String getRegister_text() {
            return register_text;
        }

        public void setRegister_text(String register_text) {
            this.register_text = register_text;
        }
    }
}
