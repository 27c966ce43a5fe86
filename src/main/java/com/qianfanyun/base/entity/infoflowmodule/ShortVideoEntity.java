package com.qianfanyun.base.entity.infoflowmodule;

import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import java.io.Serializable;
import java.util.List;

public class ShortVideoEntity implements Serializable {

    private String direct;
    private String content;
    private List<CommonAttachEntity> attaches;
    private int show_ad;
    private CommonUserEntity author;
    private int like_num;
    private int is_liked;
    private String video_time;
    private int id;

    public String getDirect() {
        return direct;
    }

    public String getContent() {
        return content;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public int getShow_ad() {
        return show_ad;
    }

    public CommonUserEntity getAuthor() {
        return author;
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

    public int getId() {
        return id;
    }
}
