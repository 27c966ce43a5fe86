/*
 * Models a response whose data holds an ext block and two lists, head and top, of ModuleItemEntity
 * entries. The ext block, ExtItemEntity, carries the viewed user through UserInfo, a list of tabs,
 * share details, a PrivacyEntity and a set of int relation codes such as follow and blacklist
 * states. Every level starts null until its setter runs, so a reader walks data, then ext, then
 * user, checking each step for null. No method computes anything; each accessor only stores or
 * returns the value or reference it is given.
 */
package com.qianfanyun.base.entity.my;

import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import java.io.Serializable;
import java.util.List;

public class CompanyActivityEntity implements Serializable {

    /**
     * An instance made by the default constructor has no DataEntity, so getData returns null until
     * setData runs.
     */
    private CompanyActivityEntity.DataEntity data;

    public CompanyActivityEntity.DataEntity getData() {
        return data;
    }

    public void setData(CompanyActivityEntity.DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        private CompanyActivityEntity.ExtItemEntity ext;
        /**
         * head and top share one element type, so the same ModuleItemEntity handling (reading its
         * int type and casting its Object data) applies to both lists.
         */
        private List<ModuleItemEntity> head;
        private List<ModuleItemEntity> top;

        public CompanyActivityEntity.ExtItemEntity getExt() {
            return ext;
        }

        public void setExt(CompanyActivityEntity.ExtItemEntity ext) {
            this.ext = ext;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public void setHead(List<ModuleItemEntity> head) {
            this.head = head;
        }

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public void setTop(List<ModuleItemEntity> top) {
            this.top = top;
        }
    }

    public static class ExtItemEntity implements Serializable {

        /**
         * user is a separate UserInfo object, and setUser replaces the whole object rather than
         * merging its fields.
         */
        private CompanyActivityEntity.ExtItemEntity.UserInfo user;
        /**
         * in_her_blacklist and in_blacklist (further down) are two independent int fields with no
         * link between them here, so setting one leaves the other unchanged.
         */
        private int in_her_blacklist;
        private List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs;
        /**
         * is_follow and is_be_followed are likewise independent ints; both start at 0 and are
         * stored exactly as given.
         */
        private int is_follow;
        private int is_be_followed;
        private int is_service_account;
        private int is_user;
        private String remark_name;
        private int is_join_meet;
        /**
         * home_page_privacy is the only field typed as a class from outside this file, and it is
         * held by reference like the nested beans.
         */
        private PrivacyEntity home_page_privacy;
        private CompanyActivityEntity.ExtItemEntity.ShareBean share;
        private int in_blacklist;
        /**
         * is_logoff is an int like the other codes, so a missing value reads as 0.
         */
        private int is_logoff;

        public CompanyActivityEntity.ExtItemEntity.UserInfo getUser() {
            return user;
        }

        public void setUser(CompanyActivityEntity.ExtItemEntity.UserInfo user) {
            this.user = user;
        }

        public int getIn_her_blacklist() {
            return in_her_blacklist;
        }

        public void setIn_her_blacklist(int in_her_blacklist) {
            this.in_her_blacklist = in_her_blacklist;
        }

        public List<CompanyActivityEntity.ExtItemEntity.TabsBean> getTabs() {
            return tabs;
        }

        public void setTabs(List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs) {
            this.tabs = tabs;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_be_followed() {
            return is_be_followed;
        }

        public void setIs_be_followed(int is_be_followed) {
            this.is_be_followed = is_be_followed;
        }

        public int getIs_service_account() {
            return is_service_account;
        }

        public void setIs_service_account(int is_service_account) {
            this.is_service_account = is_service_account;
        }

        public int getIs_user() {
            return is_user;
        }

        public void setIs_user(int is_user) {
            this.is_user = is_user;
        }

        public String getRemark_name() {
            return remark_name;
        }

        public void setRemark_name(String remark_name) {
            this.remark_name = remark_name;
        }

        public int getIs_join_meet() {
            return is_join_meet;
        }

        public void setIs_join_meet(int is_join_meet) {
            this.is_join_meet = is_join_meet;
        }

        public PrivacyEntity getHome_page_privacy() {
            return home_page_privacy;
        }

        public void setHome_page_privacy(PrivacyEntity home_page_privacy) {
            this.home_page_privacy = home_page_privacy;
        }

        /**
         * Returns the stored ShareBean, or null until setShare has stored one.
         */
        public CompanyActivityEntity.ExtItemEntity.ShareBean getShare() {
            return share;
        }

        public void setShare(CompanyActivityEntity.ExtItemEntity.ShareBean share) {
            this.share = share;
        }

        public int getIn_blacklist() {
            return in_blacklist;
        }

        public void setIn_blacklist(int in_blacklist) {
            this.in_blacklist = in_blacklist;
        }

        public int getIs_logoff() {
            return is_logoff;
        }

        public void setIs_logoff(int is_logoff) {
            this.is_logoff = is_logoff;
        }

        /**
         * Static nested beans hold no reference to an enclosing ExtItemEntity, so each can be
         * built and serialized alone.
         */
        public static class ShareBean implements Serializable {

            private String title;
            private String content;
            private String url;
            private String pic;
            /**
             * direct is a separate string from url. The two are stored independently, and nothing
             * here chooses between them.
             */
            private String direct;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }
        }

        /**
         * TabsBean pairs an int type and a url with a name field that is declared after the
         * accessors but is still an ordinary serialized member.
         */
        public static class TabsBean implements Serializable {

            private int type;
            private String url;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class UserInfo implements Serializable {

            /**
             * user_id is an int here, while BlackListEntity.BadMan keeps user_id as a long.
             * Copying a BadMan id into this field therefore needs a narrowing cast, which changes
             * any value above Integer.MAX_VALUE.
             */
            private int user_id;
            private String hx_id;
            private String username;
            private String avatar;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getHx_id() {
                return hx_id;
            }

            public void setHx_id(String hx_id) {
                this.hx_id = hx_id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
