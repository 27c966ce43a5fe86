package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.SongEntity;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishForumPageData implements Serializable {

    public List<FileEntity> uploadFiles;
    public List<FileEntity> fujianFiles = new ArrayList<>();
    public List<ForumItemEntity> items_data;
    public List<CommonAttachEntity> attaches;
    public List<CommonAttachEntity> attach_files;
    public String themeTypeEntity;
    public String forum_name;
    public String title;
    public int target_fid;
    public int target_type;
    public List<ShowRangeBean> show_range;
    public String summary;
    public SongEntity music;
    public String address;
    public String latitude;
    public String longitude;
    private String show_range_Name;
    public String show_type;
    public int target_id;
    public String target_sid;
    public String ext;
    public int publish_id;
    public String error;
    public float pay_read_fee;
    public String pay_read_enable;

    public String getShow_range_Name() {
        return show_range_Name;
    }

    public void setShow_range_Name(String show_range_Name) {
        this.show_range_Name = show_range_Name;
    }

    public boolean judgeIsPublishEnable(int arg0) {
        return false;
    }

    public void unablePublishTip(int arg0) {
    }
}
