package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

public class ProfileEntity implements Serializable {

    public static class DataEntity implements Serializable {

        private int profile_done;
        private String profile_url;
        private ProfileEntity.DataEntity.ButtonInfo buttonInfo;
        private List<AuthPersonListEntity> list;
        private List<ProfileEntity.DataEntity.ProfileInfo> profile_info;
        private int is_enterprise;
        private int face_auth_status;
        private String profile_percent;

        public int getProfile_done() {
            return profile_done;
        }

        public String getProfile_url() {
            return profile_url;
        }

        public ProfileEntity.DataEntity.ButtonInfo getButtonInfo() {
            return buttonInfo;
        }

        public List<AuthPersonListEntity> getList() {
            return list;
        }

        public List<ProfileEntity.DataEntity.ProfileInfo> getProfile_info() {
            return profile_info;
        }

        public int getIs_enterprise() {
            return is_enterprise;
        }

        public int getFace_auth_status() {
            return face_auth_status;
        }

        public String getProfile_percent() {
            return profile_percent;
        }

        public static class ButtonInfo implements Serializable {

            private int type;
            private String url;
            private String txt;
            private String color;

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getTxt() {
                return txt;
            }

            public String getColor() {
                return color;
            }
        }

        public static class ProfileInfo implements Serializable {

            private String name;
            private String text;
            private String color;

            public String getName() {
                return name;
            }

            public String getText() {
                return text;
            }

            public String getColor() {
                return color;
            }
        }
    }
}
