/*
 * The outer class holds nothing; its nested DataEntity carries one ignoreNotice int, which reads 0
 * until set.
 */
package com.qianfanyun.base.entity.chat.service;

import java.io.Serializable;

public class ServiceNoticeStatusEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private int ignoreNotice;

        public int getIgnoreNotice() {
            return ignoreNotice;
        }

        public void setIgnoreNotice(int ignoreNotice) {
            this.ignoreNotice = ignoreNotice;
        }
    }
}
