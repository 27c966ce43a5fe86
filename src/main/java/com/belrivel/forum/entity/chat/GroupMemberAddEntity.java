/*
 * The outer class holds no state; DataEntity carries an int result, a text string and a list of
 * Integer cancel_uids, all plain fields.
 */
package com.belrivel.forum.entity.chat;

import java.io.Serializable;
import java.util.List;

public class GroupMemberAddEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private int result;
        private String text;
        /**
         * The list is null until set, and its boxed Integers may be null, so unboxing an element
         * to int can throw NullPointerException.
         */
        private List<Integer> cancel_uids;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<Integer> getCancel_uids() {
            return cancel_uids;
        }

        public void setCancel_uids(List<Integer> cancel_uids) {
            this.cancel_uids = cancel_uids;
        }
    }
}
