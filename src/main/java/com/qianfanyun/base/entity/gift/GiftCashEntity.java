package com.qianfanyun.base.entity.gift;

import java.io.Serializable;

/**
 * Outer class with no members of its own, whose DataEntity carries a title and message string
 * pair, each behind a getter and setter with no other logic.
 */
public class GiftCashEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private String title;
        private String msg;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
