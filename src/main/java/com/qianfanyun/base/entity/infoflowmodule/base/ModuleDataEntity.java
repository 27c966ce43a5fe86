/*
 * Holds the data of a module-based response. The outer class has no fields of its own and only
 * nests DataEntity, which holds module lists named feed, head, foot and top, a cursors String, a
 * chat_group and an ext object. ExtEntity gathers page-level extras into one flat class: tabs,
 * forum and share data, ids such as last_id, last_post_id and last_side_id, pay and author data, a
 * topic, video tags and more. It also has small nested holders for each structured part. Apart
 * from hasModuleData, every member is a plain field accessor, and every nested type is
 * Serializable, so one DataEntity can be serialized with everything it reaches.
 */
package com.qianfanyun.base.entity.infoflowmodule.base;

import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.forum.ForumTabEntity;
import com.qianfanyun.base.entity.infoflowmodule.HomeColumnForumExt;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.wangjing.dbhelper.model.MyAuthorEntity;
import com.wangjing.dbhelper.model.PayBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModuleDataEntity implements Serializable {

    /**
     * DataEntity is a static nested class, so it can be created without an outer ModuleDataEntity.
     * The outer type serves only as a namespace for it.
     */
    public static class DataEntity implements Serializable {

        /**
         * The four ModuleItemEntity lists are independent, and their getters return them as
         * stored. Each may be null, empty or filled regardless of the others.
         */
        private List<ModuleItemEntity> feed;
        private ModuleDataEntity.DataEntity.ExtEntity ext;
        private List<ModuleItemEntity> head;
        /**
         * cursors is an opaque String here: the class neither parses nor changes it, and only
         * stores what setCursors receives.
         */
        private String cursors;
        private List<ModuleItemEntity> foot;
        private List<ModuleItemEntity> top;
        /**
         * chat_group is null unless set, and it does not count toward hasModuleData.
         */
        private ChatGroup chat_group;

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public void setFeed(List<ModuleItemEntity> feed) {
            this.feed = feed;
        }

        public ModuleDataEntity.DataEntity.ExtEntity getExt() {
            return ext;
        }

        public void setExt(ModuleDataEntity.DataEntity.ExtEntity ext) {
            this.ext = ext;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public void setHead(List<ModuleItemEntity> head) {
            this.head = head;
        }

        public String getCursors() {
            return cursors;
        }

        public void setCursors(String cursors) {
            this.cursors = cursors;
        }

        public List<ModuleItemEntity> getFoot() {
            return foot;
        }

        public void setFoot(List<ModuleItemEntity> foot) {
            this.foot = foot;
        }

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public void setTop(List<ModuleItemEntity> top) {
            this.top = top;
        }

        public ChatGroup getChat_group() {
            return chat_group;
        }

        public void setChat_group(ChatGroup chat_group) {
            this.chat_group = chat_group;
        }

        /** True when the answer holds any module (head, feed or foot). */
        public boolean hasModuleData() {
            // Each list is checked for null before isEmpty is called, so a missing list is never
            // dereferenced. Example: head null, feed empty and foot with one item give false,
            // false and true, so the result is true. With all three null or empty, the result is
            // false. top and chat_group are not consulted, so a DataEntity holding only top items
            // returns false.
            return (head != null && !head.isEmpty()) || (feed != null && !feed.isEmpty()) || (foot != null && !foot.isEmpty());
        }

        /**
         * A flat holder of optional page extras, none of which depend on one another. Ints default
         * to 0, and references stay null until their setter runs.
         */
        public static class ExtEntity implements Serializable {

            /**
             * tab_id here is a String, while tabid below and Tabs.tab_id are ints. The three are
             * separate fields, and no conversion happens between them.
             */
            private String tab_id;
            /**
             * tabs is declared as ArrayList, so setTabs needs an ArrayList instance, and a List
             * from elsewhere must be copied into one first.
             */
            private ArrayList<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
            private int tabid;
            private InfoFlowForumExtEntity forum;
            /**
             * share and share_model have the same type, ForumPlateShareEntity, but they are two
             * separate fields, and setting one leaves the other untouched.
             */
            private ForumPlateShareEntity share;
            /**
             * info is an InfoBean that is null unless set. Its covers list is reached through
             * getInfo().getCovers(), so both levels can be null.
             */
            private ModuleDataEntity.DataEntity.ExtEntity.InfoBean info;
            private int type;
            private List<ForumTabEntity> tab_info;
            /**
             * weather is a String here. InfoFlowWeatherEntity is a different type and is not
             * linked to this field.
             */
            private String weather;
            private String tag_name;
            /**
             * hot_reply holds ModuleItemEntity values, the same element type as the DataEntity
             * lists, but it is kept apart from feed.
             */
            private List<ModuleItemEntity> hot_reply;
            /**
             * last_id groups post_favid and side_favid in a Last_idEntity, while last_post_id and
             * last_side_id are separate int fields on this class. Nothing copies values between
             * them, so code that reads one form must not expect the other to be filled.
             */
            private ModuleDataEntity.DataEntity.ExtEntity.Last_idEntity last_id;
            private int last_post_id;
            private int last_side_id;
            /**
             * last_year is kept as a String, not a number.
             */
            private String last_year;
            private String text;
            /**
             * new_post (a String) and new_post_id (an int) are stored separately, and this class
             * does not derive one from the other.
             */
            private String new_post;
            private int new_post_id;
            /**
             * view_md5 is an opaque String to this class; it is not computed here, only stored.
             */
            private String view_md5;
            private int reply_num;
            /**
             * reward_txt and reply_num are plain stored values. reply_num here is not tied to the
             * size of any list in this class.
             */
            private String reward_txt;
            /**
             * pay and authors use PayBean and MyAuthorEntity from com.wangjing.dbhelper.model.
             * When they are set, serializing an ExtEntity also serializes them, so those types
             * must be serializable.
             */
            private PayBean pay;
            private List<MyAuthorEntity> authors;
            private String share_url;
            private String share_title;
            private com.qianfanyun.base.entity.forum.ForumPlateShareEntity share_model;
            /**
             * float_btn uses the fully qualified FloatBtnEntity type and is null unless set.
             */
            private com.qianfanyun.base.entity.FloatBtnEntity float_btn;
            /**
             * forumInfo is a HomeColumnForumExt, a different type from the InfoFlowForumExtEntity
             * in forum, and the two are set independently.
             */
            private HomeColumnForumExt forumInfo;
            private ModuleDataEntity.DataEntity.ExtEntity.TopicEntity topic;
            /**
             * tags is a List of the nested VideoTag, whose id is a String. getTags returns the
             * stored list itself.
             */
            private List<ModuleDataEntity.DataEntity.ExtEntity.VideoTag> tags;
            /**
             * target_id and content_type are ints that default to 0, and the class gives their
             * values no meaning.
             */
            private int target_id;
            private int content_type;
            private String link;
            private String title;

            public String getTab_id() {
                return tab_id;
            }

            public void setTab_id(String tab_id) {
                this.tab_id = tab_id;
            }

            public ArrayList<ModuleDataEntity.DataEntity.ExtEntity.Tabs> getTabs() {
                return tabs;
            }

            public void setTabs(ArrayList<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs) {
                this.tabs = tabs;
            }

            public int getTabid() {
                return tabid;
            }

            public void setTabid(int tabid) {
                this.tabid = tabid;
            }

            public InfoFlowForumExtEntity getForum() {
                return forum;
            }

            public void setForum(InfoFlowForumExtEntity forum) {
                this.forum = forum;
            }

            public ForumPlateShareEntity getShare() {
                return share;
            }

            public void setShare(ForumPlateShareEntity share) {
                this.share = share;
            }

            public ModuleDataEntity.DataEntity.ExtEntity.InfoBean getInfo() {
                return info;
            }

            public void setInfo(ModuleDataEntity.DataEntity.ExtEntity.InfoBean info) {
                this.info = info;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public List<ForumTabEntity> getTab_info() {
                return tab_info;
            }

            public void setTab_info(List<ForumTabEntity> tab_info) {
                this.tab_info = tab_info;
            }

            public String getWeather() {
                return weather;
            }

            public void setWeather(String weather) {
                this.weather = weather;
            }

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }

            public List<ModuleItemEntity> getHot_reply() {
                return hot_reply;
            }

            public void setHot_reply(List<ModuleItemEntity> hot_reply) {
                this.hot_reply = hot_reply;
            }

            public ModuleDataEntity.DataEntity.ExtEntity.Last_idEntity getLast_id() {
                return last_id;
            }

            public void setLast_id(ModuleDataEntity.DataEntity.ExtEntity.Last_idEntity last_id) {
                this.last_id = last_id;
            }

            public int getLast_post_id() {
                return last_post_id;
            }

            public void setLast_post_id(int last_post_id) {
                this.last_post_id = last_post_id;
            }

            public int getLast_side_id() {
                return last_side_id;
            }

            public void setLast_side_id(int last_side_id) {
                this.last_side_id = last_side_id;
            }

            public String getLast_year() {
                return last_year;
            }

            public void setLast_year(String last_year) {
                this.last_year = last_year;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getNew_post() {
                return new_post;
            }

            public void setNew_post(String new_post) {
                this.new_post = new_post;
            }

            public int getNew_post_id() {
                return new_post_id;
            }

            public void setNew_post_id(int new_post_id) {
                this.new_post_id = new_post_id;
            }

            public String getView_md5() {
                return view_md5;
            }

            public void setView_md5(String view_md5) {
                this.view_md5 = view_md5;
            }

            public int getReply_num() {
                return reply_num;
            }

            public void setReply_num(int reply_num) {
                this.reply_num = reply_num;
            }

            public String getReward_txt() {
                return reward_txt;
            }

            public void setReward_txt(String reward_txt) {
                this.reward_txt = reward_txt;
            }

            public PayBean getPay() {
                return pay;
            }

            public void setPay(PayBean pay) {
                this.pay = pay;
            }

            public List<MyAuthorEntity> getAuthors() {
                return authors;
            }

            public void setAuthors(List<MyAuthorEntity> authors) {
                this.authors = authors;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public com.qianfanyun.base.entity.forum.ForumPlateShareEntity getShare_model() {
                return share_model;
            }

            public void setShare_model(com.qianfanyun.base.entity.forum.ForumPlateShareEntity share_model) {
                this.share_model = share_model;
            }

            public com.qianfanyun.base.entity.FloatBtnEntity getFloat_btn() {
                return float_btn;
            }

            public void setFloat_btn(com.qianfanyun.base.entity.FloatBtnEntity float_btn) {
                this.float_btn = float_btn;
            }

            public HomeColumnForumExt getForumInfo() {
                return forumInfo;
            }

            public void setForumInfo(HomeColumnForumExt forumInfo) {
                this.forumInfo = forumInfo;
            }

            public ModuleDataEntity.DataEntity.ExtEntity.TopicEntity getTopic() {
                return topic;
            }

            public void setTopic(ModuleDataEntity.DataEntity.ExtEntity.TopicEntity topic) {
                this.topic = topic;
            }

            public List<ModuleDataEntity.DataEntity.ExtEntity.VideoTag> getTags() {
                return tags;
            }

            public void setTags(List<ModuleDataEntity.DataEntity.ExtEntity.VideoTag> tags) {
                this.tags = tags;
            }

            public int getTarget_id() {
                return target_id;
            }

            public void setTarget_id(int target_id) {
                this.target_id = target_id;
            }

            public int getContent_type() {
                return content_type;
            }

            public void setContent_type(int content_type) {
                this.content_type = content_type;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Holds a name, a description and a list of covers, each cover being only a url
             * String. covers may be null or empty, and nothing here checks either case.
             */
            public static class InfoBean implements Serializable {

                private String name;
                private List<ModuleDataEntity.DataEntity.ExtEntity.InfoBean.CoversBean> covers;
                private String desc;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<ModuleDataEntity.DataEntity.ExtEntity.InfoBean.CoversBean> getCovers() {
                    return covers;
                }

                public void setCovers(List<ModuleDataEntity.DataEntity.ExtEntity.InfoBean.CoversBean> covers) {
                    this.covers = covers;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                /**
                 * A single url String wrapped as an object. A cover whose url was never set
                 * returns null.
                 */
                public static class CoversBean implements Serializable {

                    private String url;

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }
            }

            /**
             * A pair of ints, post_favid and side_favid, each 0 until set. ExtEntity's last_id is
             * null unless setLast_id runs, so readers check it before calling these getters.
             */
            public static class Last_idEntity implements Serializable {

                private int post_favid;
                private int side_favid;

                public int getPost_favid() {
                    return post_favid;
                }

                public void setPost_favid(int post_favid) {
                    this.post_favid = post_favid;
                }

                public int getSide_favid() {
                    return side_favid;
                }

                public void setSide_favid(int side_favid) {
                    this.side_favid = side_favid;
                }
            }

            /**
             * One tab, with a tab_name String and an int tab_id, unlike the String tab_id on
             * ExtEntity.
             */
            public static class Tabs implements Serializable {

                private String tab_name;
                private int tab_id;

                public String getTab_name() {
                    return tab_name;
                }

                public void setTab_name(String tab_name) {
                    this.tab_name = tab_name;
                }

                public int getTab_id() {
                    return tab_id;
                }

                public void setTab_id(int tab_id) {
                    this.tab_id = tab_id;
                }
            }

            /**
             * Topic data: show_entrance as an int, an icon, a name, a join_img_numStr String and a
             * String id. join_img_numStr is text, so no count arithmetic is done on it here.
             */
            public static class TopicEntity implements Serializable {

                private int show_entrance;
                private String icon;
                private String name;
                private String join_img_numStr;
                private String id;

                public int getShow_entrance() {
                    return show_entrance;
                }

                public void setShow_entrance(int show_entrance) {
                    this.show_entrance = show_entrance;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getJoin_img_numStr() {
                    return join_img_numStr;
                }

                public void setJoin_img_numStr(String join_img_numStr) {
                    this.join_img_numStr = join_img_numStr;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }

            /**
             * A tag with a String id and name; it is the element type of ExtEntity.tags.
             */
            public static class VideoTag implements Serializable {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * no_feed is declared after the nested classes, but it is an ordinary ExtEntity field
             * that is 0 unless set. hasModuleData does not read it and looks only at the lists.
             */
            private int no_feed;

            public int getNo_feed() {
                return no_feed;
            }

            public void setNo_feed(int no_feed) {
                this.no_feed = no_feed;
            }
        }
    }
}
