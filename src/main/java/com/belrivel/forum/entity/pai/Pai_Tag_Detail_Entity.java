package com.belrivel.forum.entity.pai;

import com.qianfanyun.base.entity.common.CommonUserEntity;

import java.io.Serializable;
import java.util.List;

public class Pai_Tag_Detail_Entity implements Serializable {

    public String title;
    public String introduce;
    public int is_follow;
    public GroupEntity group;
    public String desc;
    public int banner_w;
    public int banner_h;
    public String banner;
    public UserEntity user;

    /** The topic's chat group. */
    public static class GroupEntity implements Serializable {
        public int gid;
        public String group_name;
        public int is_join;
        public String group_icon;
        public String group_desc;
        public String im_group_id;
        public String eid;
        public int is_max;
    }

    /** The topic's creator and its first participants. */
    public static class UserEntity implements Serializable {
        public String user_num;
        public CommonUserEntity owner;
        public List<UserListEntity> user_list;
    }

    public static class UserListEntity implements Serializable {
        public String avatar;
    }
}
