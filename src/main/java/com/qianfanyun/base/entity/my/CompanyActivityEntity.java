package com.qianfanyun.base.entity.my;

import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import java.io.Serializable;
import java.util.List;

public class CompanyActivityEntity implements Serializable {

    private CompanyActivityEntity.DataEntity data;

    public CompanyActivityEntity.DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable {

        private CompanyActivityEntity.ExtItemEntity ext;
        private List<ModuleItemEntity> head;
        private List<ModuleItemEntity> top;

        public CompanyActivityEntity.ExtItemEntity getExt() {
            return ext;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public void setTop(List<ModuleItemEntity> top) {
            this.top = top;
        }
    }

    public static class ExtItemEntity implements Serializable {

        private CompanyActivityEntity.ExtItemEntity.UserInfo user;
        private int in_her_blacklist;
        private List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs;
        private int is_follow;
        private int is_be_followed;
        private int is_service_account;
        private int is_user;
        private String remark_name;
        private int is_join_meet;
        private PrivacyEntity home_page_privacy;
        private CompanyActivityEntity.ExtItemEntity.ShareBean share;
        private int in_blacklist;
        private int is_logoff;

        public CompanyActivityEntity.ExtItemEntity.UserInfo getUser() {
            return user;
        }

        public int getIn_her_blacklist() {
            return in_her_blacklist;
        }

        public List<CompanyActivityEntity.ExtItemEntity.TabsBean> getTabs() {
            return tabs;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public int getIs_be_followed() {
            return is_be_followed;
        }

        public int getIs_service_account() {
            return is_service_account;
        }

        public int getIs_user() {
            return is_user;
        }

        public String getRemark_name() {
            return remark_name;
        }

        public int getIs_join_meet() {
            return is_join_meet;
        }

        public PrivacyEntity getHome_page_privacy() {
            return home_page_privacy;
        }

        public CompanyActivityEntity.ExtItemEntity.ShareBean getShare() {
            return share;
        }

        public int getIn_blacklist() {
            return in_blacklist;
        }

        public int getIs_logoff() {
            return is_logoff;
        }

        public static class ShareBean implements Serializable {

            private String title;
            private String content;
            private String url;
            private String pic;
            private String direct;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }

            public String getPic() {
                return pic;
            }

            public String getDirect() {
                return direct;
            }
        }

        public static class TabsBean implements Serializable {

            private int type;
            private String url;

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class UserInfo implements Serializable {

            private int user_id;
            private String hx_id;
            private String username;
            private String avatar;

            public int getUser_id() {
                return user_id;
            }

            public String getHx_id() {
                return hx_id;
            }

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
