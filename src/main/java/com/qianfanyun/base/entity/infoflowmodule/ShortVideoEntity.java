/*
 * Describes one short video: its id, content text, direct String, attachments, author, like count
 * and like state, video_time and a show_ad int. All fields are plain state with getters and
 * setters. Nothing is computed or validated, and reference fields stay null until set.
 */
package com.qianfanyun.base.entity.infoflowmodule;

import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import java.io.Serializable;
import java.util.List;

public class ShortVideoEntity implements Serializable {

    private String direct;
    private String content;
    private List<CommonAttachEntity> attaches;
    /**
     * show_ad is an int, not a boolean. The class gives its values no meaning, so callers decide
     * how 0 and non-zero values are read.
     */
    private int show_ad;
    private CommonUserEntity author;
    private int like_num;
    /**
     * InfoFlowPaiHotEntity has the same like fields plus a hasLiked helper, but there is no such
     * helper here, so callers compare is_liked themselves.
     */
    private int is_liked;
    private String video_time;
    private int id;

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public int getShow_ad() {
        return show_ad;
    }

    public void setShow_ad(int show_ad) {
        this.show_ad = show_ad;
    }

    public CommonUserEntity getAuthor() {
        return author;
    }

    public void setAuthor(CommonUserEntity author) {
        this.author = author;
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

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
