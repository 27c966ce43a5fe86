/*
 * Serializable holder whose nested ResultForumEntity carries an int tid and a tips String; the
 * outer class only namespaces that type.
 */
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

public class ResultPublishForumEntity implements Serializable {

    public static class ResultForumEntity implements Serializable {

        private int tid;
        private String tips;

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
