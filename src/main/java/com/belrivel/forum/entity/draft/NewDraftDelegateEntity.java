package com.belrivel.forum.entity.draft;

import com.qianfanyun.base.entity.my.PublishFailDraftEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;
import java.io.Serializable;

public class NewDraftDelegateEntity implements Serializable {

    private String itemType;
    public String oldPublishForumPageData;
    public PublishFailDraftEntity draftEntity;
    public String paiPublishPageData;
    public String newforumPublishData;
    public String publishFailDraftEntity;
    private NewDraftEntity draft;
    private NewDraftEntity ld;

    public NewDraftDelegateEntity(NewDraftEntity draft) {
        this.draft = draft;
    }

    public NewDraftDelegateEntity(PublishFailDraftEntity draftEntity) {
        this.draftEntity = draftEntity;
    }

    public NewDraftDelegateEntity() {
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setDraft(NewDraftEntity draft) {
        this.draft = draft;
    }

    public void setLd(NewDraftEntity ld) {
        this.ld = ld;
    }
}
