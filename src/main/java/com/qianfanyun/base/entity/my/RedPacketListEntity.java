package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class RedPacketListEntity implements Serializable {

    public static class RedPacketEntity implements Serializable {

        private int user_envelope_id;
        private int status;
        private int item_id;
        private String name;
        private String source;
        private String get_time;
        private String open_time;
        private String reward;
        private String active_time;
        private String real_linkman;
        private String real_tel;
        private String real_address;
        private RedPacketListEntity.RedPacketEntity.EnvelopeEntity envelope;
        private int real_code;

        public int getUser_envelope_id() {
            return user_envelope_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getItem_id() {
            return item_id;
        }

        public String getName() {
            return name;
        }

        public String getSource() {
            return source;
        }

        public String getGet_time() {
            return get_time;
        }

        public String getOpen_time() {
            return open_time;
        }

        public String getReward() {
            return reward;
        }

        public String getActive_time() {
            return active_time;
        }

        public String getReal_linkman() {
            return real_linkman;
        }

        public String getReal_tel() {
            return real_tel;
        }

        public String getReal_address() {
            return real_address;
        }

        public RedPacketListEntity.RedPacketEntity.EnvelopeEntity getEnvelope() {
            return envelope;
        }

        public int getReal_code() {
            return real_code;
        }

        public static class EnvelopeEntity implements Serializable {

            private String source;

            public void setSource(String source) {
                this.source = source;
            }
        }
    }
}
