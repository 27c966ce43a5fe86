/*
 * The outer class has no fields. DataEntity carries four int flags named in, close, full and
 * need_verify, plus a text string.
 */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

public class CanAddGroupEntity implements Serializable {

    public static class DataEntity implements Serializable {

        /**
         * Each flag is an int, not a boolean, so any value is accepted and an unset flag reads 0;
         * callers decide which values count as set.
         */
        private int in;
        private int close;
        private int full;
        private int need_verify;
        private String text;

        public int getIn() {
            return in;
        }

        public void setIn(int in) {
            this.in = in;
        }

        public int getClose() {
            return close;
        }

        public void setClose(int close) {
            this.close = close;
        }

        public int getFull() {
            return full;
        }

        public void setFull(int full) {
            this.full = full;
        }

        public int getNeed_verify() {
            return need_verify;
        }

        public void setNeed_verify(int need_verify) {
            this.need_verify = need_verify;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
