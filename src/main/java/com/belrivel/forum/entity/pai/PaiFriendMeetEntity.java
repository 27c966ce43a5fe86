package com.belrivel.forum.entity.pai;

import java.io.Serializable;

public class PaiFriendMeetEntity implements Serializable {

    public static class PaiFriendMeetData implements Serializable {

        public static class PaiFriendMeetList implements Serializable {

            private String user_avatar;
            private String distance;
            private String user_name;
            private String age;
            private int user_avatar_type;
            private String height;
            private String constellation;
            private String like_times_total;

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getDistance() {
                return distance;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getAge() {
                return age;
            }

            public int getUser_avatar_type() {
                return user_avatar_type;
            }

            public String getHeight() {
                return height;
            }

            public String getConstellation() {
                return constellation;
            }

            public String getLike_times_total() {
                return like_times_total;
            }
        }
    }
}
