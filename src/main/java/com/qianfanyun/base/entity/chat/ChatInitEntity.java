/*
 * The outer class holds no fields. The nested DataEntity carries an account string and a uid
 * string, both null until set.
 */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

public class ChatInitEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private String account;
        /**
         * uid is a String here, unlike the int uid in PersonEntity and ChatRedPacketEntity.
         */
        private String uid;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
