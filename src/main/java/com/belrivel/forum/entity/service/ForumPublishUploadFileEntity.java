/*
 * Carries one offline post being uploaded: the Forum_PublishEntity itself, the path of a locally
 * compressed image or video, and position data stored and returned here. The position data is a
 * map key, a list index, a publish index and a database id. Getters and setters hand back and
 * store the references as given, with no checks.
 */
package com.belrivel.forum.entity.service;

import com.wangjing.dbhelper.model.Forum_PublishEntity;

/**
 * @Description: 论坛自定义离线发帖时存储对象
 */
public class ForumPublishUploadFileEntity {
    // 发帖对象
    private Forum_PublishEntity forumPublishEntity;
    // 本地压缩文件地址 适用于发帖图片、发帖视频压缩
    private String localCompressionPath;
    /**
     * Boxed Long, so unlike the int and long fields beside it, it starts as null until set.
     */
    private Long forumImagePathMapKey;
    private int publish_index;

    public int getPublish_index() {
        return publish_index;
    }

    public void setPublish_index(int publish_index) {
        this.publish_index = publish_index;
    }

    private int forumImagePathListIndex;
    /**
     * Primitive long, so it reads 0 until setEntityDBId is called.
     */
    private long entityDBId;

    public long getEntityDBId() {
        return entityDBId;
    }

    public int getForumImagePathListIndex() {
        return forumImagePathListIndex;
    }

    public Long getForumImagePathMapKey() {
        return forumImagePathMapKey;
    }

    public Forum_PublishEntity getForumPublishEntity() {
        return forumPublishEntity;
    }

    public String getLocalCompressionPath() {
        return localCompressionPath;
    }


    public void setEntityDBId(long entityDBId) {
        this.entityDBId = entityDBId;
    }

    public void setForumImagePathListIndex(int forumImagePathListIndex) {
        this.forumImagePathListIndex = forumImagePathListIndex;
    }

    public void setForumImagePathMapKey(Long forumImagePathMapKey) {
        this.forumImagePathMapKey = forumImagePathMapKey;
    }

    public void setForumPublishEntity(Forum_PublishEntity forumPublishEntity) {
        this.forumPublishEntity = forumPublishEntity;
    }

    public void setLocalCompressionPath(String localCompressionPath) {
        this.localCompressionPath = localCompressionPath;
    }

}
