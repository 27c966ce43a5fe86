package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

public class CanAddGroupEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private int in;
        private int close;
        private int full;
        private int need_verify;
        private String text;

        public int getIn() {
            return in;
        }

        public int getClose() {
            return close;
        }

        public int getFull() {
            return full;
        }

        public int getNeed_verify() {
            return need_verify;
        }

        public String getText() {
            return text;
        }
    }
}
