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

    public static class DataEntity implements Serializable {

        private List<ModuleItemEntity> feed;
        private ModuleDataEntity.DataEntity.ExtEntity ext;
        private List<ModuleItemEntity> head;
        private String cursors;
        private List<ModuleItemEntity> foot;
        private List<String> top;
        private String chat_group;

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public void setFeed(List<ModuleItemEntity> feed) {
            this.feed = feed;
        }

        public ModuleDataEntity.DataEntity.ExtEntity getExt() {
            return ext;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public String getCursors() {
            return cursors;
        }

        public List<ModuleItemEntity> getFoot() {
            return foot;
        }

        public List<String> getTop() {
            return top;
        }

        public String getChat_group() {
            return chat_group;
        }

        public static boolean hasModuleData() {
            return false;
        }

        public static class ExtEntity implements Serializable {

            private String tab_id;
            private ArrayList<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
            private String tabid;
            private InfoFlowForumExtEntity forum;
            private ForumPlateShareEntity share;
            private ModuleDataEntity.DataEntity.ExtEntity.InfoBean info;
            private int type;
            private List<ForumTabEntity> tab_info;
            private String weather;
            private String tag_name;
            private List<ModuleItemEntity> hot_reply;
            private ModuleDataEntity.DataEntity.ExtEntity.Last_idEntity last_id;
            private int last_post_id;
            private int last_side_id;
            private String last_year;
            private String text;
            private String new_post;
            private String new_post_id;
            private String view_md5;
            private int reply_num;
            private String reward_txt;
            private PayBean pay;
            private List<MyAuthorEntity> authors;
            private String share_url;
            private String share_title;
            private String share_model;
            private String float_btn;
            private HomeColumnForumExt forumInfo;
            private ModuleDataEntity.DataEntity.ExtEntity.TopicEntity topic;
            private List<ModuleDataEntity.DataEntity.ExtEntity.VideoTag> tags;
            private int target_id;
            private int content_type;
            private String link;
            private String title;

            public String getTab_id() {
                return tab_id;
            }

            public ArrayList<ModuleDataEntity.DataEntity.ExtEntity.Tabs> getTabs() {
                return tabs;
            }

            public String getTabid() {
                return tabid;
            }

            public InfoFlowForumExtEntity getForum() {
                return forum;
            }

            public ForumPlateShareEntity getShare() {
                return share;
            }

            public ModuleDataEntity.DataEntity.ExtEntity.InfoBean getInfo() {
                return info;
            }

            public int getType() {
                return type;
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

            public String getTag_name() {
                return tag_name;
            }

            public List<ModuleItemEntity> getHot_reply() {
                return hot_reply;
            }

            public ModuleDataEntity.DataEntity.ExtEntity.Last_idEntity getLast_id() {
                return last_id;
            }

            public int getLast_post_id() {
                return last_post_id;
            }

            public int getLast_side_id() {
                return last_side_id;
            }

            public String getLast_year() {
                return last_year;
            }

            public String getText() {
                return text;
            }

            public String getNew_post() {
                return new_post;
            }

            public String getNew_post_id() {
                return new_post_id;
            }

            public String getView_md5() {
                return view_md5;
            }

            public int getReply_num() {
                return reply_num;
            }

            public String getReward_txt() {
                return reward_txt;
            }

            public PayBean getPay() {
                return pay;
            }

            public List<MyAuthorEntity> getAuthors() {
                return authors;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getShare_title() {
                return share_title;
            }

            public String getShare_model() {
                return share_model;
            }

            public String getFloat_btn() {
                return float_btn;
            }

            public HomeColumnForumExt getForumInfo() {
                return forumInfo;
            }

            public ModuleDataEntity.DataEntity.ExtEntity.TopicEntity getTopic() {
                return topic;
            }

            public List<ModuleDataEntity.DataEntity.ExtEntity.VideoTag> getTags() {
                return tags;
            }

            public int getTarget_id() {
                return target_id;
            }

            public int getContent_type() {
                return content_type;
            }

            public String getLink() {
                return link;
            }

            public String getTitle() {
                return title;
            }

            public static class InfoBean implements Serializable {

                private String name;
                private List<ModuleDataEntity.DataEntity.ExtEntity.InfoBean.CoversBean> covers;
                private String desc;

                public String getName() {
                    return name;
                }

                public List<ModuleDataEntity.DataEntity.ExtEntity.InfoBean.CoversBean> getCovers() {
                    return covers;
                }

                public String getDesc() {
                    return desc;
                }

                public static class CoversBean implements Serializable {

                    private String url;

                    public String getUrl() {
                        return url;
                    }
                }
            }

            public static class Last_idEntity implements Serializable {

                private int post_favid;
                private int side_favid;

                public int getPost_favid() {
                    return post_favid;
                }

                public int getSide_favid() {
                    return side_favid;
                }
            }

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

            public static class TopicEntity implements Serializable {

                private int show_entrance;
                private String icon;
                private String name;
                private String join_img_numStr;
                private String id;

                public int getShow_entrance() {
                    return show_entrance;
                }

                public String getIcon() {
                    return icon;
                }

                public String getName() {
                    return name;
                }

                public String getJoin_img_numStr() {
                    return join_img_numStr;
                }

                public String getId() {
                    return id;
                }
            }

            public static class VideoTag implements Serializable {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
