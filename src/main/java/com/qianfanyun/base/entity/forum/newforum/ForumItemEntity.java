package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.common.CommonAttachEntity;
import java.io.Serializable;
import java.util.List;

public class ForumItemEntity implements Serializable {

    public String content;
    private int type;
    public List<CommonAttachEntity> attaches;
    private int itemType;
    public String contentWithOutHtml;
    private boolean showDaShang;
    public String cover;
    public String title;
    public String price;
    public String latitude;
    public String longitude;
    public String attach_type;
    public String id;

    public void setType(int type) {
        this.type = type;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isShowDaShang() {
        return showDaShang;
    }

    public void setShowDaShang(boolean showDaShang) {
        this.showDaShang = showDaShang;
    }

    /** Id of the goods this item stands for (its own id is then "0"). */
    public String target_id;
    public String url;
}
