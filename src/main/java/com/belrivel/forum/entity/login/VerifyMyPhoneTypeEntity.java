/*
 * Wraps a single int type in the nested data class. The outer class has no fields, and type reads
 * 0 until it is set.
 */
package com.belrivel.forum.entity.login;

import java.io.Serializable;

public class VerifyMyPhoneTypeEntity implements Serializable {

    public static class VerifyMyPhoneTypeData implements Serializable {

        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
