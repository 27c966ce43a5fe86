/*
 * The outer type has no members; DataEntity holds a profile view: two ints and a status int, two
 * text values, a ButtonInfo, a list of AuthPersonListEntity and a list of ProfileInfo rows.
 * ButtonInfo and ProfileInfo are flat text holders, with ButtonInfo adding an int type. Every
 * member is a plain getter and setter, so nested objects and lists are null until set and must be
 * checked before use.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

public class ProfileEntity implements Serializable {

    public static class DataEntity implements Serializable {

        /**
         * profile_done is an int, not a boolean, so any value is stored as given; it defaults to
         * 0.
         */
        private int profile_done;
        private String profile_url;
        /**
         * buttonInfo is named in camelCase, unlike the snake_case fields around it; since default
         * Java serialization matches fields by name, renaming it would stop older serialized data
         * from being read back.
         */
        private ProfileEntity.DataEntity.ButtonInfo buttonInfo;
        /**
         * list holds AuthPersonListEntity items; serializing this object needs that type to be
         * serializable too, which Java serialization requires.
         */
        private List<AuthPersonListEntity> list;
        /**
         * getProfile_info returns this same list object, so a caller that changes it changes this
         * entity.
         */
        private List<ProfileEntity.DataEntity.ProfileInfo> profile_info;
        private int is_enterprise;
        /**
         * face_auth_status is an int here; FaceAuthResultEntity keeps its own int status, and
         * nothing links the two.
         */
        private int face_auth_status;
        /**
         * profile_percent is a String here, while MakeFriendsData keeps its percent as an int, so
         * moving a value between them needs parsing or formatting.
         */
        private String profile_percent;

        public int getProfile_done() {
            return profile_done;
        }

        public void setProfile_done(int profile_done) {
            this.profile_done = profile_done;
        }

        public String getProfile_url() {
            return profile_url;
        }

        public void setProfile_url(String profile_url) {
            this.profile_url = profile_url;
        }

        public ProfileEntity.DataEntity.ButtonInfo getButtonInfo() {
            return buttonInfo;
        }

        public void setButtonInfo(ProfileEntity.DataEntity.ButtonInfo buttonInfo) {
            this.buttonInfo = buttonInfo;
        }

        public List<AuthPersonListEntity> getList() {
            return list;
        }

        public void setList(List<AuthPersonListEntity> list) {
            this.list = list;
        }

        public List<ProfileEntity.DataEntity.ProfileInfo> getProfile_info() {
            return profile_info;
        }

        public void setProfile_info(List<ProfileEntity.DataEntity.ProfileInfo> profile_info) {
            this.profile_info = profile_info;
        }

        public int getIs_enterprise() {
            return is_enterprise;
        }

        public void setIs_enterprise(int is_enterprise) {
            this.is_enterprise = is_enterprise;
        }

        public int getFace_auth_status() {
            return face_auth_status;
        }

        public void setFace_auth_status(int face_auth_status) {
            this.face_auth_status = face_auth_status;
        }

        public String getProfile_percent() {
            return profile_percent;
        }

        public void setProfile_percent(String profile_percent) {
            this.profile_percent = profile_percent;
        }

        /**
         * type is the one int and defaults to 0; url, txt and color are text and stay null until
         * set.
         */
        public static class ButtonInfo implements Serializable {

            private int type;
            private String url;
            private String txt;
            /**
             * color is held as a plain string; this class never parses or checks its format.
             */
            private String color;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTxt() {
                return txt;
            }

            public void setTxt(String txt) {
                this.txt = txt;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }

        /**
         * Holds three text values per row, with no checks; any of them may be null when the row
         * was built without it.
         */
        public static class ProfileInfo implements Serializable {

            private String name;
            private String text;
            private String color;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }
    }
}
