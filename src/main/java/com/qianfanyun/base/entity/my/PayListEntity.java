package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

public class PayListEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private int cursor;
        private PayListEntity.DataEntity.UserEntity ext;
        private List<String> feed;

        public int getCursor() {
            return cursor;
        }

        public PayListEntity.DataEntity.UserEntity getExt() {
            return ext;
        }

        public List<String> getFeed() {
            return feed;
        }

        public static boolean hasModuleData() {
            return false;
        }

        public static class UserEntity implements Serializable {

            private String icon;
            private String username;
            private String post_num;
            private String user_id;

            public String getIcon() {
                return icon;
            }

            public String getUsername() {
                return username;
            }

            public String getPost_num() {
                return post_num;
            }

            public String getUser_id() {
                return user_id;
            }
        }
    }
}
