/*
 * The outer class holds no state; GroupCanCreateData carries three ints, limit, max and now, all 0
 * until set.
 */
package com.belrivel.forum.entity.chat;

import java.io.Serializable;

public class GroupCanCreateEntity implements Serializable {

    public static class GroupCanCreateData implements Serializable {

        /**
         * The three ints are stored independently; this class keeps no relation among them, so any
         * comparison is done by the caller.
         */
        private int limit;
        private int max;
        private int now;

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getNow() {
            return now;
        }

        public void setNow(int now) {
            this.now = now;
        }
    }
}
