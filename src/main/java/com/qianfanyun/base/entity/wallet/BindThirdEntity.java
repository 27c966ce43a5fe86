package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;

public class BindThirdEntity implements Serializable {

    public static class BindThirdData implements Serializable {

        private int qq;
        private int wechat;
        private int weibo;

        public int getQq() {
            return qq;
        }

        public int getWechat() {
            return wechat;
        }

        public int getWeibo() {
            return weibo;
        }
    }
}
