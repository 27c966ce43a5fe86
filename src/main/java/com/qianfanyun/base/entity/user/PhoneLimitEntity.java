package com.qianfanyun.base.entity.user;

import java.io.Serializable;

public class PhoneLimitEntity implements Serializable {

    private String status;
    private int post;
    private int post_side;
    private int comment;

    public String getStatus() {
        return status;
    }

    public int getPost() {
        return post;
    }

    public int getPost_side() {
        return post_side;
    }

    public int getComment() {
        return comment;
    }
}
