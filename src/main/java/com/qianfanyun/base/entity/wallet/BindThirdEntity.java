/*
 * The outer class only namespaces BindThirdData, which holds three int values named qq, wechat and
 * weibo with plain accessors.
 */
package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;

public class BindThirdEntity implements Serializable {

    public static class BindThirdData implements Serializable {

        /**
         * These are ints, not booleans, and default to 0 when unset; nothing here limits them to 0
         * or 1.
         */
        private int qq;
        private int wechat;
        private int weibo;

        public int getQq() {
            return qq;
        }

        public void setQq(int qq) {
            this.qq = qq;
        }

        public int getWechat() {
            return wechat;
        }

        public void setWechat(int wechat) {
            this.wechat = wechat;
        }

        public int getWeibo() {
            return weibo;
        }

        public void setWeibo(int weibo) {
            this.weibo = weibo;
        }
    }
}
