/*
 * DataEntity nests an int order_id and a PkgEntity whose only field is an int id; the outer class
 * declares no fields itself.
 */
package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;

public class SendShareRedPacketEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private int order_id;
        /**
         * Null until setPkg runs, so getPkg().getId() on an unset record throws
         * NullPointerException.
         */
        private SendShareRedPacketEntity.DataEntity.PkgEntity pkg;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public SendShareRedPacketEntity.DataEntity.PkgEntity getPkg() {
            return pkg;
        }

        public void setPkg(SendShareRedPacketEntity.DataEntity.PkgEntity pkg) {
            this.pkg = pkg;
        }

        /**
         * Both ids here are ints and read 0 when unset.
         */
        public static class PkgEntity implements Serializable {

            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
