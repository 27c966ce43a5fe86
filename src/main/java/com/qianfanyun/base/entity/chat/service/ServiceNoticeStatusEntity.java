package com.qianfanyun.base.entity.chat.service;

import java.io.Serializable;

public class ServiceNoticeStatusEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private String ignoreNotice;

        public String getIgnoreNotice() {
            return ignoreNotice;
        }

        public void setIgnoreNotice(String ignoreNotice) {
            this.ignoreNotice = ignoreNotice;
        }
    }
}
