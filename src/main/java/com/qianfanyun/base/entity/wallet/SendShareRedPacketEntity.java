package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;

public class SendShareRedPacketEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private String order_id;
        private SendShareRedPacketEntity.DataEntity.PkgEntity pkg;

        public String getOrder_id() {
            return order_id;
        }

        public SendShareRedPacketEntity.DataEntity.PkgEntity getPkg() {
            return pkg;
        }

        public static class PkgEntity implements Serializable {

            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
