/*
 * Holds one recommended user card in PaiFriendRecommendData: avatar, an int have_audio, height,
 * avatar type, name, distance, age, like total, user id, a list of DataBean items and an int
 * updated_at. Ints read 0 and strings null until set, and nothing is checked or derived.
 */
package com.belrivel.forum.entity.pai;

import java.io.Serializable;
import java.util.List;

public class PaiFriendRecommendEntity implements Serializable {

    public static class PaiFriendRecommendData implements Serializable {

        private String avatar;
        /**
         * have_audio is an int, not a boolean, so callers compare its value themselves.
         */
        private int have_audio;
        private String height;
        private int avatar_type;
        private String user_name;
        private String distance;
        /**
         * age, height and distance are strings, so no unit handling or numeric range check happens
         * in this bean.
         */
        private String age;
        private String like_times_total;
        private int user_id;
        /**
         * topAds holds PaiFriendRecommendAdEntity.DataBean items, whose class carries no fields.
         * The list is stored by reference and stays null until setTopAds runs.
         */
        private List<PaiFriendRecommendAdEntity.DataBean> topAds;
        /**
         * updated_at is a 32-bit int, so it can hold values only up to 2147483647.
         */
        private int updated_at;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getHave_audio() {
            return have_audio;
        }

        public void setHave_audio(int have_audio) {
            this.have_audio = have_audio;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public int getAvatar_type() {
            return avatar_type;
        }

        public void setAvatar_type(int avatar_type) {
            this.avatar_type = avatar_type;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getLike_times_total() {
            return like_times_total;
        }

        public void setLike_times_total(String like_times_total) {
            this.like_times_total = like_times_total;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public List<PaiFriendRecommendAdEntity.DataBean> getTopAds() {
            return topAds;
        }

        public void setTopAds(List<PaiFriendRecommendAdEntity.DataBean> topAds) {
            this.topAds = topAds;
        }

        public int getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(int updated_at) {
            this.updated_at = updated_at;
        }
    }
}
