/*
 * Carries one forum reply being uploaded: the ForumReplyEntity, the path of its locally compressed
 * image or video, and a map key plus a list index stored alongside it. There is no logic beyond
 * getters and setters.
 */
package com.belrivel.forum.entity.service;

import com.qianfanyun.base.entity.event.forum.ForumReplyEntity;

/**
 * @Description: 论坛自定义评论时存储对象
 */
public class ForumReplyUploadFileEntity {
    // 评论对象
    private ForumReplyEntity forumReplyEntity;
    // 本地压缩文件地址 适用于评论图片、评论视频压缩
    private String localCompressionPath;
    /**
     * Boxed Long starts as null while forumReplyPathListIndex starts at 0, so an unset key and an
     * unset index read differently.
     */
    private Long forumReplyPathMapKey;
    private int forumReplyPathListIndex;

    public ForumReplyEntity getForumReplyEntity() {
        return forumReplyEntity;
    }

    public int getForumReplyPathListIndex() {
        return forumReplyPathListIndex;
    }

    public Long getForumReplyPathMapKey() {
        return forumReplyPathMapKey;
    }

    public String getLocalCompressionPath() {
        return localCompressionPath;
    }


    public void setForumReplyEntity(ForumReplyEntity forumReplyEntity) {
        this.forumReplyEntity = forumReplyEntity;
    }

    public void setForumReplyPathListIndex(int forumReplyPathListIndex) {
        this.forumReplyPathListIndex = forumReplyPathListIndex;
    }

    public void setForumReplyPathMapKey(Long forumReplyPathMapKey) {
        this.forumReplyPathMapKey = forumReplyPathMapKey;
    }

    public void setLocalCompressionPath(String localCompressionPath) {
        this.localCompressionPath = localCompressionPath;
    }
}
