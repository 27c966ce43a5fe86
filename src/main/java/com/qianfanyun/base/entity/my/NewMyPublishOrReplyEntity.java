/*
 * Holds a feed of FeedEntity items, each wrapping one DataEntity with an id, text content, a time
 * string and a list of PaiImageEntity images. Reading a row means going feed, then getData, then
 * the field, and each step may give null when the value was never set.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

public class NewMyPublishOrReplyEntity implements Serializable {

    /**
     * feed starts null and getFeed returns that same list object, so callers must check it for
     * null and share changes through it.
     */
    private List<NewMyPublishOrReplyEntity.FeedEntity> feed;

    public List<NewMyPublishOrReplyEntity.FeedEntity> getFeed() {
        return feed;
    }

    public void setFeed(List<NewMyPublishOrReplyEntity.FeedEntity> feed) {
        this.feed = feed;
    }

    /**
     * id is an int that defaults to 0, while images, dateline and content stay null until set;
     * setters store values as given.
     */
    public static class DataEntity implements Serializable {

        private int id;
        private List<PaiImageEntity> images;
        /**
         * dateline is kept as a String, so any time math needs parsing first.
         */
        private String dateline;
        private String content;

        public int getId() {
            return id;
        }

        public List<PaiImageEntity> getImages() {
            return images;
        }

        public String getDateline() {
            return dateline;
        }

        public String getContent() {
            return content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImages(List<PaiImageEntity> images) {
            this.images = images;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Adds one level of nesting: the item content sits in data, which is null until setData is
     * called.
     */
    public static class FeedEntity implements Serializable {

        private NewMyPublishOrReplyEntity.DataEntity data;

        public NewMyPublishOrReplyEntity.DataEntity getData() {
            return data;
        }

        public void setData(NewMyPublishOrReplyEntity.DataEntity data) {
            this.data = data;
        }
    }
}
