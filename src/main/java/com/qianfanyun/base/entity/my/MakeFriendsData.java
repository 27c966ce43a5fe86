/*
 * Groups one profile view into a top object with nested holders: UserInfo carries the text values,
 * UserInfoStatus an int beside eight of them, plus photos, audio, tags and auth groups. Every
 * member is a plain getter and setter pair; no method reads or changes another field. Ints default
 * to 0 and object fields to null, so a reader must check nested objects before use. Since no
 * serialVersionUID is declared, Java computes one from the class shape, so adding, removing or
 * renaming a field stops older serialized bytes from being read back.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

public class MakeFriendsData implements Serializable {

    /**
     * list_visible holds a UserInfoStatus whose eight int fields share their names with eight of
     * the String fields in list, so the two objects are read side by side field by field.
     */
    private MakeFriendsData.UserInfoStatus list_visible;
    private MakeFriendsData.Profile_percentEntity profile_percent;
    /**
     * photos_num is stored apart from photos; nothing in this class keeps it equal to
     * photos.size(), and it stays 0 even when photos is filled.
     */
    private List<PhotoInfoEntity> photos;
    /**
     * sync_avatar is a bare int that defaults to 0 when never set.
     */
    private int sync_avatar;
    /**
     * Despite its name, list holds a single UserInfo object, not a collection, and it is null
     * until setList is called.
     */
    private MakeFriendsData.UserInfo list;
    /**
     * audio and the tag list hold types from elsewhere; serializing this object needs those types
     * to be serializable too, which is a rule of Java serialization.
     */
    private AudioInfoEntity audio;
    private String declaration;
    /**
     * declaration_status is kept apart from declaration; the text can be set while the status
     * stays at 0.
     */
    private int declaration_status;
    private List<TagsData> tags;
    /**
     * join_status and join_status_me are two independent ints; setting one never changes the
     * other.
     */
    private int join_status;
    private int join_status_me;
    private int is_friend;
    private int privacy_status;
    private int review_status_me;
    private int admin_need_vip;
    private int is_meet_vip;
    /**
     * auths wraps a list of groups from UserTagEntity rather than holding the list directly, so a
     * reader must check auths for null before calling getGroups.
     */
    private MakeFriendsData.AuthsEntity auths;
    private int photos_num;
    /**
     * distance is held as text, so it is shown as given and needs parsing before any numeric use.
     */
    private String distance;

    public MakeFriendsData.UserInfoStatus getList_visible() {
        return list_visible;
    }

    public void setList_visible(MakeFriendsData.UserInfoStatus list_visible) {
        this.list_visible = list_visible;
    }

    public MakeFriendsData.Profile_percentEntity getProfile_percent() {
        return profile_percent;
    }

    public void setProfile_percent(MakeFriendsData.Profile_percentEntity profile_percent) {
        this.profile_percent = profile_percent;
    }

    /**
     * getPhotos returns the held list itself, so a caller that adds or removes items changes this
     * object's photos.
     */
    public List<PhotoInfoEntity> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoInfoEntity> photos) {
        this.photos = photos;
    }

    public int getSync_avatar() {
        return sync_avatar;
    }

    public void setSync_avatar(int sync_avatar) {
        this.sync_avatar = sync_avatar;
    }

    public MakeFriendsData.UserInfo getList() {
        return list;
    }

    public void setList(MakeFriendsData.UserInfo list) {
        this.list = list;
    }

    public AudioInfoEntity getAudio() {
        return audio;
    }

    public void setAudio(AudioInfoEntity audio) {
        this.audio = audio;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public int getDeclaration_status() {
        return declaration_status;
    }

    public void setDeclaration_status(int declaration_status) {
        this.declaration_status = declaration_status;
    }

    public List<TagsData> getTags() {
        return tags;
    }

    public void setTags(List<TagsData> tags) {
        this.tags = tags;
    }

    public int getJoin_status() {
        return join_status;
    }

    public void setJoin_status(int join_status) {
        this.join_status = join_status;
    }

    public int getJoin_status_me() {
        return join_status_me;
    }

    public void setJoin_status_me(int join_status_me) {
        this.join_status_me = join_status_me;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public int getPrivacy_status() {
        return privacy_status;
    }

    public void setPrivacy_status(int privacy_status) {
        this.privacy_status = privacy_status;
    }

    public int getReview_status_me() {
        return review_status_me;
    }

    public void setReview_status_me(int review_status_me) {
        this.review_status_me = review_status_me;
    }

    public int getAdmin_need_vip() {
        return admin_need_vip;
    }

    public void setAdmin_need_vip(int admin_need_vip) {
        this.admin_need_vip = admin_need_vip;
    }

    public int getIs_meet_vip() {
        return is_meet_vip;
    }

    public void setIs_meet_vip(int is_meet_vip) {
        this.is_meet_vip = is_meet_vip;
    }

    public MakeFriendsData.AuthsEntity getAuths() {
        return auths;
    }

    public void setAuths(MakeFriendsData.AuthsEntity auths) {
        this.auths = auths;
    }

    public int getPhotos_num() {
        return photos_num;
    }

    public void setPhotos_num(int photos_num) {
        this.photos_num = photos_num;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Thin wrapper around one list of UserTagEntity.GroupsBean; the list starts null and the
     * getter returns the same list object, not a copy.
     */
    public static class AuthsEntity implements Serializable {

        private List<UserTagEntity.GroupsBean> groups;

        public List<UserTagEntity.GroupsBean> getGroups() {
            return groups;
        }

        public void setGroups(List<UserTagEntity.GroupsBean> groups) {
            this.groups = groups;
        }
    }

    /**
     * Holds three text values for one entry; liked_times is a String, so adding or sorting by it
     * needs parsing first.
     */
    public static class Liker implements Serializable {

        private String avatar;
        private String user_name;
        private String liked_times;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getLiked_times() {
            return liked_times;
        }

        public void setLiked_times(String liked_times) {
            this.liked_times = liked_times;
        }
    }

    /**
     * Wraps one int, percent_int, which defaults to 0; ProfileEntity keeps its own profile_percent
     * as a String, so the two are not the same type.
     */
    public static class Profile_percentEntity implements Serializable {

        private int percent_int;

        public int getPercent_int() {
            return percent_int;
        }

        public void setPercent_int(int percent_int) {
            this.percent_int = percent_int;
        }
    }

    /**
     * All thirteen values are Strings, including height, weight and age, so any numeric use needs
     * parsing, and any of them may be null when unset.
     */
    public static class UserInfo implements Serializable {

        private String gender;
        private String birthday;
        private String height;
        private String weight;
        private String education;
        private String job;
        private String income;
        private String house;
        private String car;
        private String marital_status;
        private String want_gender;
        /**
         * age and birthday are stored separately; nothing here derives one from the other, so they
         * can disagree.
         */
        private String age;
        private String constellation;

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getHouse() {
            return house;
        }

        public void setHouse(String house) {
            this.house = house;
        }

        public String getCar() {
            return car;
        }

        public void setCar(String car) {
            this.car = car;
        }

        public String getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(String marital_status) {
            this.marital_status = marital_status;
        }

        public String getWant_gender() {
            return want_gender;
        }

        public void setWant_gender(String want_gender) {
            this.want_gender = want_gender;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }
    }

    /**
     * Each int here pairs by name with a String field of UserInfo; gender, birthday, height,
     * want_gender and age have no partner here, and every int defaults to 0.
     */
    public static class UserInfoStatus implements Serializable {

        private int constellation;
        private int weight;
        private int education;
        private int job;
        private int income;
        private int house;
        private int car;
        private int marital_status;

        public int getConstellation() {
            return constellation;
        }

        public void setConstellation(int constellation) {
            this.constellation = constellation;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public int getJob() {
            return job;
        }

        public void setJob(int job) {
            this.job = job;
        }

        public int getIncome() {
            return income;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        public int getHouse() {
            return house;
        }

        public void setHouse(int house) {
            this.house = house;
        }

        public int getCar() {
            return car;
        }

        public void setCar(int car) {
            this.car = car;
        }

        public int getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(int marital_status) {
            this.marital_status = marital_status;
        }
    }
}
