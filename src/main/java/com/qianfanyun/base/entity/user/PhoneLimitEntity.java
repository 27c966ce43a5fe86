/*
 * Holds a status string and three int values named post, post_side and comment; UserInfoEntity
 * embeds one as its phone_limit field.
 */
package com.qianfanyun.base.entity.user;

import java.io.Serializable;

public class PhoneLimitEntity implements Serializable {

    private String status;
    /**
     * Each int defaults to 0 when never set, so a missing value can't be told apart from an
     * explicit 0.
     */
    private int post;
    private int post_side;
    private int comment;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getPost() {
        return post;
    }

    public void setPost(int post) {
        this.post = post;
    }

    public int getPost_side() {
        return post_side;
    }

    public void setPost_side(int post_side) {
        this.post_side = post_side;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }
}
