/*
 * Holds one page of user cards in the nested PaiFriendMeetData: a list of PaiFriendMeetList
 * entries plus a single edit_tip string for the whole page. Each entry carries a user's id, avatar
 * and avatar type, name, distance, age, height, constellation and like total. Only the ids and the
 * avatar type are ints; the rest are strings stored as given, so distance, age, height and likes
 * are never parsed or summed here.
 */
package com.belrivel.forum.entity.pai;

import java.io.Serializable;

public class PaiFriendMeetEntity implements Serializable {

    public static class PaiFriendMeetData implements Serializable {
        /**
         * list is null until setList runs and is kept by reference, so edits to the passed list
         * show through getList.
         */
        private java.util.List<PaiFriendMeetList> list;
        /** The words asking the caller to complete their make-friends profile; empty once it is complete. */
        private String edit_tip;

        public String getEdit_tip() {
            return edit_tip;
        }

        public void setEdit_tip(String edit_tip) {
            this.edit_tip = edit_tip;
        }

        public java.util.List<PaiFriendMeetList> getList() {
            return list;
        }

        public void setList(java.util.List<PaiFriendMeetList> list) {
            this.list = list;
        }


        public static class PaiFriendMeetList implements Serializable {

            private String user_avatar;
            private String distance;
            private String user_name;
            private String age;
            /**
             * user_avatar_type is an int that reads 0 when unset; what each value means is left to
             * the reader of this field.
             */
            private int user_avatar_type;
            private String height;
            private String constellation;
            /**
             * like_times_total is a string, so any comparison between counts must parse it first.
             */
            private String like_times_total;
            /**
             * user_id is a primitive int, so a missing id reads 0 rather than null.
             */
            private int user_id;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public int getUser_avatar_type() {
                return user_avatar_type;
            }

            public void setUser_avatar_type(int user_avatar_type) {
                this.user_avatar_type = user_avatar_type;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getConstellation() {
                return constellation;
            }

            public void setConstellation(String constellation) {
                this.constellation = constellation;
            }

            public String getLike_times_total() {
                return like_times_total;
            }

            public void setLike_times_total(String like_times_total) {
                this.like_times_total = like_times_total;
            }
        }
    }
}
