package com.belrivel.forum.entity;

import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import java.io.Serializable;

public class ChannelModuleEntity implements Serializable {

    private ChannelModuleEntity.ExtBean ext;
    private ModuleDataEntity.DataEntity head;
    private String top;
    private ModuleDataEntity.DataEntity feed;

    public ChannelModuleEntity.ExtBean getExt() {
        return ext;
    }

    public ModuleDataEntity.DataEntity getHead() {
        return head;
    }

    public String getTop() {
        return top;
    }

    public ModuleDataEntity.DataEntity getFeed() {
        return feed;
    }

    public static boolean hasModuleData() {
        return false;
    }

    public static class ExtBean implements Serializable {

        private String title;
        private ForumPlateShareEntity share;
        private String share_model;
        private String share_url;
        private String share_title;
        private int tab_align;
        private int tab_position;
        private int tab_align_style;
        private ChannelModuleEntity.ExtBean.Channel_tabsEntity channel_tabs;
        private String float_btn;

        public String getTitle() {
            return title;
        }

        public ForumPlateShareEntity getShare() {
            return share;
        }

        public String getShare_model() {
            return share_model;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getShare_title() {
            return share_title;
        }

        public int getTab_align() {
            return tab_align;
        }

        public int getTab_position() {
            return tab_position;
        }

        public int getTab_align_style() {
            return tab_align_style;
        }

        public ChannelModuleEntity.ExtBean.Channel_tabsEntity getChannel_tabs() {
            return channel_tabs;
        }

        public String getFloat_btn() {
            return float_btn;
        }

        public static class Channel_tabsEntity implements Serializable {

            public static boolean upColumnsLack() {
                return false;
            }
        }
    }

    public static class HeadEntity implements Serializable {

        private int type;
        private String data;

        public int getType() {
            return type;
        }

        public String getData() {
            return data;
        }
    }
}
