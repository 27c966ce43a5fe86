package com.belrivel.forum.entity.my;

import java.io.Serializable;

public class ResultUserInformationEntity implements Serializable {

    public static class UserInformationEntity implements Serializable {

        private int gender;
        private String birthday;
        private String level;
        private String level_name;

        public int getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getLevel() {
            return level;
        }

        public String getLevel_name() {
            return level_name;
        }
    }
}
