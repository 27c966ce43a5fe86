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

        public String getMax() {
            return max;
        }

        public String getNow() {
            return now;
        }
    }
}
