package com.belrivel.forum.entity.chat;

import java.io.Serializable;

public class GroupCanCreateEntity implements Serializable {

    public static class GroupCanCreateData implements Serializable {

        private String limit;
        private String max;
        private String now;

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public String getNow() {
            return now;
        }

        public void setNow(String now) {
            this.now = now;
        }
    }
}
