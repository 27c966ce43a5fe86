/*
 * Stores one entry of a hot post list: an id, title, content, a direct String, a video_time
 * String, the like count and like state, an author and that entry's attachments. Besides plain
 * accessors, it offers hasLiked, which reads is_liked as a flag.
 */
package com.qianfanyun.base.entity.infoflowmodule;

import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;

import java.io.Serializable;
import java.util.List;

public class InfoFlowPaiHotEntity implements Serializable {

    private int id;
    private String title;
    private String content;
    private String direct;
    /**
     * video_time is a String, and no parsing or format check happens here.
     */
    private String video_time;
    private int like_num;
    private int is_liked;
    /**
     * author is null until it is set, and getAuthor returns the stored object itself.
     */
    private CommonUserEntity author;
    private List<CommonAttachEntity> attaches;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    /**
     * Compares with 1 exactly: is_liked 1 gives true, while 0, 2 or -1 all give false. An entity
     * whose is_liked was never set (so it is 0) reports not liked.
     */
    public boolean hasLiked() {
        return is_liked == 1;
    }

    public CommonUserEntity getAuthor() {
        return author;
    }

    public void setAuthor(CommonUserEntity author) {
        this.author = author;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }
}
