package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

public class UserTagEntity implements Serializable {

    private List<UserTagEntity.GroupsBean> groups;
    private int is_join_meet;

    public List<UserTagEntity.GroupsBean> getGroups() {
        return groups;
    }

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public static class GroupsBean implements Serializable {

        private String text;
        private String bgcolor;
        private int show;
        private String pre_text;
        private String pre_color;
        private String pre_bgcolor;
        private String color;

        public String getText() {
            return text;
        }

        public String getBgcolor() {
            return bgcolor;
        }

        public int getShow() {
            return show;
        }

        public String getPre_text() {
            return pre_text;
        }

        public String getPre_color() {
            return pre_color;
        }

        public String getPre_bgcolor() {
            return pre_bgcolor;
        }

        public String getColor() {
            return color;
        }
    }
}
