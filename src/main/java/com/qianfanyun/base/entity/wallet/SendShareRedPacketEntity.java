package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;

public class SendShareRedPacketEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private String order_id;
        private SendShareRedPacketEntity.DataEntity.PkgEntity pkg;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public SendShareRedPacketEntity.DataEntity.PkgEntity getPkg() {
            return pkg;
        }

        public void setPkg(SendShareRedPacketEntity.DataEntity.PkgEntity pkg) {
            this.pkg = pkg;
        }

        public static class PkgEntity implements Serializable {

            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
