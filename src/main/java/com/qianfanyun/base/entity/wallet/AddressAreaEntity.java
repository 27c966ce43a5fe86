/*
 * The outer class has no members of its own; it only namespaces AddressAreaData, which pairs a
 * name with an int id.
 */
package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;

public class AddressAreaEntity implements Serializable {

    public static class AddressAreaData implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Declared after name's accessors but otherwise an ordinary field, and it reads 0 when
         * unset.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
