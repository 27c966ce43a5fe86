/*
 * Serializable topic item: content, a like count and liked flag, a video time, a direct string, an
 * author and a list of attachments. AttachesEntity gives each attachment a type, width, height and
 * url. AuthorEntity gives the author an avatar, a direct string, a username and a TagsEntity
 * holding one int, is_join_meet. All accessors pass values through, and nothing is computed or
 * checked.
 */
package com.belrivel.forum.entity.home;

import java.io.Serializable;
import java.util.List;

public class TopicItemEntity implements Serializable {

    /**
     * is_liked is an int and like_num a String, so they are updated separately; setting one never
     * adjusts the other.
     */
    private int is_liked;
    private String content;
    private String like_num;
    /**
     * Null until set. Entries may differ in type, since type is stored per attachment.
     */
    private List<TopicItemEntity.AttachesEntity> attaches;
    /**
     * A String; nothing here parses it into a duration.
     */
    private String video_time;
    private String direct;
    private TopicItemEntity.AuthorEntity author;
    private int id;

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public List<TopicItemEntity.AttachesEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<TopicItemEntity.AttachesEntity> attaches) {
        this.attaches = attaches;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public TopicItemEntity.AuthorEntity getAuthor() {
        return author;
    }

    public void setAuthor(TopicItemEntity.AuthorEntity author) {
        this.author = author;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public static class AttachesEntity implements Serializable {

        /**
         * Type code stored as a raw int; nothing here maps it to a kind of media.
         */
        private int type;
        /**
         * width and height are raw ints with no unit or range check, and both read 0 when never
         * set. Any ratio taken from them must guard a zero height: for example, integer 640 / 0
         * throws ArithmeticException.
         */
        private int width;
        private int height;
        private String url;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class AuthorEntity implements Serializable {

        private String avatar;
        private String direct;
        private String username;
        /**
         * Null until setTags is called, so getTags().getIs_join_meet() throws NullPointerException
         * for an author whose tags were never set.
         */
        private TopicItemEntity.AuthorEntity.TagsEntity tags;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public TopicItemEntity.AuthorEntity.TagsEntity getTags() {
            return tags;
        }

        public void setTags(TopicItemEntity.AuthorEntity.TagsEntity tags) {
            this.tags = tags;
        }

        public static class TagsEntity implements Serializable {

            /**
             * An int flag that reads 0 when never set.
             */
            private int is_join_meet;

            public int getIs_join_meet() {
                return is_join_meet;
            }

            public void setIs_join_meet(int is_join_meet) {
                this.is_join_meet = is_join_meet;
            }
        }
    }
}
