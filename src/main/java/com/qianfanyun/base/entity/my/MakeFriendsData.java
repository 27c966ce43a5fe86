package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

public class MakeFriendsData implements Serializable {

    private MakeFriendsData.UserInfoStatus list_visible;
    private MakeFriendsData.Profile_percentEntity profile_percent;
    private List<PhotoInfoEntity> photos;
    private int sync_avatar;
    private MakeFriendsData.UserInfo list;
    private AudioInfoEntity audio;
    private String declaration;
    private int declaration_status;
    private List<TagsData> tags;
    private int join_status;
    private int join_status_me;
    private int is_friend;
    private int privacy_status;
    private int review_status_me;
    private int admin_need_vip;
    private int is_meet_vip;
    private MakeFriendsData.AuthsEntity auths;
    private int photos_num;
    private String distance;

    public MakeFriendsData.UserInfoStatus getList_visible() {
        return list_visible;
    }

    public MakeFriendsData.Profile_percentEntity getProfile_percent() {
        return profile_percent;
    }

    public List<PhotoInfoEntity> getPhotos() {
        return photos;
    }

    public int getSync_avatar() {
        return sync_avatar;
    }

    public MakeFriendsData.UserInfo getList() {
        return list;
    }

    public AudioInfoEntity getAudio() {
        return audio;
    }

    public String getDeclaration() {
        return declaration;
    }

    public int getDeclaration_status() {
        return declaration_status;
    }

    public List<TagsData> getTags() {
        return tags;
    }

    public int getJoin_status() {
        return join_status;
    }

    public int getJoin_status_me() {
        return join_status_me;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public int getPrivacy_status() {
        return privacy_status;
    }

    public int getReview_status_me() {
        return review_status_me;
    }

    public int getAdmin_need_vip() {
        return admin_need_vip;
    }

    public int getIs_meet_vip() {
        return is_meet_vip;
    }

    public MakeFriendsData.AuthsEntity getAuths() {
        return auths;
    }

    public int getPhotos_num() {
        return photos_num;
    }

    public String getDistance() {
        return distance;
    }

    public static class AuthsEntity implements Serializable {

        private List<UserTagEntity.GroupsBean> groups;

        public List<UserTagEntity.GroupsBean> getGroups() {
            return groups;
        }
    }

    public static class Liker implements Serializable {

        private String avatar;
        private String user_name;
        private String liked_times;

        public String getAvatar() {
            return avatar;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getLiked_times() {
            return liked_times;
        }
    }

    public static class Profile_percentEntity implements Serializable {

        private int percent_int;

        public int getPercent_int() {
            return percent_int;
        }
    }

    public static class UserInfo implements Serializable {

        private String gender;
        private String birthday;
        private int height;
        private String weight;
        private String education;
        private String job;
        private String income;
        private String house;
        private String car;
        private String marital_status;
        private String want_gender;
        private String age;
        private String constellation;

        public String getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getEducation() {
            return education;
        }

        public String getJob() {
            return job;
        }

        public String getIncome() {
            return income;
        }

        public String getHouse() {
            return house;
        }

        public String getCar() {
            return car;
        }

        public String getMarital_status() {
            return marital_status;
        }

        public String getWant_gender() {
            return want_gender;
        }

        public String getAge() {
            return age;
        }

        public String getConstellation() {
            return constellation;
        }
    }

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

        public int getWeight() {
            return weight;
        }

        public int getEducation() {
            return education;
        }

        public int getJob() {
            return job;
        }

        public int getIncome() {
            return income;
        }

        public int getHouse() {
            return house;
        }

        public int getCar() {
            return car;
        }

        public int getMarital_status() {
            return marital_status;
        }
    }
}
