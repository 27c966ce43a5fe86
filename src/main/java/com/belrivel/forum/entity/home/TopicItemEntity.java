package com.belrivel.forum.entity.home;

import java.io.Serializable;
import java.util.List;

public class TopicItemEntity implements Serializable {

    private int is_liked;
    private String content;
    private String like_num;
    private List<TopicItemEntity.AttachesEntity> attaches;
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

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public List<TopicItemEntity.AttachesEntity> getAttaches() {
        return attaches;
    }

    public String getVideo_time() {
        return video_time;
    }

    public String getDirect() {
        return direct;
    }

    public TopicItemEntity.AuthorEntity getAuthor() {
        return author;
    }

    public int getId() {
        return id;
    }

    public static class AttachesEntity implements Serializable {

        private int type;
        private String width;
        private String height;
        private String url;

        public int getType() {
            return type;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class AuthorEntity implements Serializable {

        private String avatar;
        private String direct;
        private String username;
        private TopicItemEntity.AuthorEntity.TagsEntity tags;

        public String getAvatar() {
            return avatar;
        }

        public String getDirect() {
            return direct;
        }

        public String getUsername() {
            return username;
        }

        public TopicItemEntity.AuthorEntity.TagsEntity getTags() {
            return tags;
        }

        public static class TagsEntity implements Serializable {

            private int is_join_meet;

            public int getIs_join_meet() {
                return is_join_meet;
            }
        }
    }
}
