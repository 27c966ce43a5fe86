/*
 * Serializable bundle of values for the publish page: where it was entered from, a draft, forum
 * ids, ext, tag, function name, publish id and a list of files.
 */
package com.belrivel.forum.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.io.Serializable;
import java.util.List;

public class ForumPublishPageParmer implements Serializable {

    public int forumPublishEnterFrom;
    public NewDraftEntity myDraftEntity;
    public int forumId;
    public int fid;
    public String ext;
    public String tag;
    public String functionName;
    public int publishId;
    public List<FileEntity> list;
}
