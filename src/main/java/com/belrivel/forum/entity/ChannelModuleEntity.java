/*
 * Holds one channel's content as three lists of module items (head, top and feed), plus an ExtBean
 * of page-wide settings such as the title, sharing, tab layout and a floating button.
 * hasModuleData tells whether any list has something to show, and the nested Channel_tabsEntity
 * adds a column-count test to the inherited columns type. Getters return the stored lists and
 * objects themselves, not copies, so changing a returned list changes this entity.
 */
package com.belrivel.forum.entity;

import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import java.io.Serializable;
import java.util.List;

public class ChannelModuleEntity implements Serializable {

    private ChannelModuleEntity.ExtBean ext;
    private List<ModuleItemEntity> head;
    private List<ModuleItemEntity> top;
    private List<ModuleItemEntity> feed;

    public ChannelModuleEntity.ExtBean getExt() {
        return ext;
    }

    public void setExt(ChannelModuleEntity.ExtBean ext) {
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

    public List<ModuleItemEntity> getFeed() {
        return feed;
    }

    public void setFeed(List<ModuleItemEntity> feed) {
        this.feed = feed;
    }

    /** True when the channel holds any module (top, head or feed). */
    public boolean hasModuleData() {
        return (top != null && !top.isEmpty()) || (head != null && !head.isEmpty()) || (feed != null && !feed.isEmpty());
    }

    public static class ExtBean implements Serializable {

        /**
         * Java serialization stores these under their field names, so renaming one changes the
         * serialized form; share and share_model have the same type but are separate values.
         */
        private String title;
        private ForumPlateShareEntity share;
        private com.qianfanyun.base.entity.forum.ForumPlateShareEntity share_model;
        private String share_url;
        private String share_title;
        /**
         * The three tab ints default to 0 when unset, and no range is checked here.
         */
        private int tab_align;
        private int tab_position;
        private int tab_align_style;
        private ChannelModuleEntity.ExtBean.Channel_tabsEntity channel_tabs;
        private com.qianfanyun.base.entity.FloatBtnEntity float_btn;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public ForumPlateShareEntity getShare() {
            return share;
        }

        public void setShare(ForumPlateShareEntity share) {
            this.share = share;
        }

        public com.qianfanyun.base.entity.forum.ForumPlateShareEntity getShare_model() {
            return share_model;
        }

        public void setShare_model(com.qianfanyun.base.entity.forum.ForumPlateShareEntity share_model) {
            this.share_model = share_model;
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

        public int getTab_align() {
            return tab_align;
        }

        public void setTab_align(int tab_align) {
            this.tab_align = tab_align;
        }

        public int getTab_position() {
            return tab_position;
        }

        public void setTab_position(int tab_position) {
            this.tab_position = tab_position;
        }

        public int getTab_align_style() {
            return tab_align_style;
        }

        public void setTab_align_style(int tab_align_style) {
            this.tab_align_style = tab_align_style;
        }

        public ChannelModuleEntity.ExtBean.Channel_tabsEntity getChannel_tabs() {
            return channel_tabs;
        }

        public void setChannel_tabs(ChannelModuleEntity.ExtBean.Channel_tabsEntity channel_tabs) {
            this.channel_tabs = channel_tabs;
        }

        public com.qianfanyun.base.entity.FloatBtnEntity getFloat_btn() {
            return float_btn;
        }

        public void setFloat_btn(com.qianfanyun.base.entity.FloatBtnEntity float_btn) {
            this.float_btn = float_btn;
        }

        /**
         * Inherits all its column data from HomeColumnsEntity and adds only the check below.
         */
        public static class Channel_tabsEntity extends com.qianfanyun.base.entity.home.HomeColumnsEntity {

            /** True when fewer than five columns are shown (topped and recommended). */
            public boolean upColumnsLack() {
                // Uses the inherited columnCount; a count of 4 gives true, and 5 or more gives
                // false.
                return columnCount() < 5;
            }
        }
    }

    /**
     * A serializable pair of an int type and a string data, which stay 0 and null until set.
     */
    public static class HeadEntity implements Serializable {

        private int type;
        private String data;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
