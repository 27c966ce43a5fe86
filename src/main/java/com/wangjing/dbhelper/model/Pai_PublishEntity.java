package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class Pai_PublishEntity implements Serializable {

    private String video;
    private int state;
    private Pai_PublishEntity.PublishVideoEntityEntity publishVideoEntity;
    private String id;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Pai_PublishEntity.PublishVideoEntityEntity getPublishVideoEntity() {
        return publishVideoEntity;
    }

    public void setPublishVideoEntity(Pai_PublishEntity.PublishVideoEntityEntity publishVideoEntity) {
        this.publishVideoEntity = publishVideoEntity;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static class PublishVideoEntityEntity implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
