package com.belrivel.forum.newforum.entity;

import java.io.Serializable;

public class ForumPublishPageParmer implements Serializable {

    public int forumPublishEnterFrom;
    public String myDraftEntity;
    public String forumId;
    public String fid;
    public String ext;
    public String tag;
    public String functionName;
    public String publishId;
    public String list;
}
