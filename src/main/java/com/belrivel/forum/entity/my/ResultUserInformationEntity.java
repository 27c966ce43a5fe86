/*
 * Holds a user's gender, birthday, level and level name in the nested UserInformationEntity. The
 * outer class has no fields.
 */
package com.belrivel.forum.entity.my;

import java.io.Serializable;

public class ResultUserInformationEntity implements Serializable {

    public static class UserInformationEntity implements Serializable {

        /**
         * gender is an int that reads 0 when never set, while birthday is a string kept without
         * any date parsing.
         */
        private int gender;
        private String birthday;
        /**
         * level and level_name are both strings, stored separately with nothing keeping them in
         * step.
         */
        private String level;
        private String level_name;

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }
    }
}
