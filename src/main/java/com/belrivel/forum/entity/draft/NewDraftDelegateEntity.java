/*
 * Wraps either a local NewDraftEntity or a PublishFailDraftEntity as one list row with an
 * itemType. For a local draft, the publish JSON is parsed into the matching page-data type during
 * construction. At most one page-data field is filled, chosen by itemType, and the others stay
 * null. Readers must therefore branch on getItemType before touching the public fields.
 */
package com.belrivel.forum.entity.draft;

import com.alibaba.fastjson.JSON;
import com.belrivel.forum.entity.pai.PaiPublishPageData;
import com.belrivel.forum.newforum.entity.OldPublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.my.PublishFailDraftEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;
import java.io.Serializable;

/**
 * One row of the draft lists: a local draft, typed by the publish screen that saved it (its
 * publishEnter: 0 old forum, 1 and 2 new forum, 3 pai) with its page data read from its JSON, or a post
 * whose publishing failed on the server (type 4).
 */
public class NewDraftDelegateEntity implements Serializable {

    private int itemType;
    public OldPublishForumPageData oldPublishForumPageData;
    public NewDraftEntity draftEntity;
    public PaiPublishPageData paiPublishPageData;
    public PublishForumPageData newforumPublishData;
    public PublishFailDraftEntity publishFailDraftEntity;

    public NewDraftDelegateEntity(NewDraftEntity draft) {
        this.draftEntity = draft;
        // The newer editors' drafts (1 NewForumPublish2Activity, 2 NewForumPublishActivity) hold the same page data: one kind of row.
        this.itemType = draft.getPublishEnter() == 2 ? 1 : draft.getPublishEnter();
        // Any publishEnter outside 0 to 3 passes through as the item type and parses nothing,
        // leaving every page-data field null. For example, 5 gives itemType 5 with only
        // draftEntity set.
        if (itemType == 0) {
            // Any exception fastjson raises while parsing propagates out of this constructor.
            oldPublishForumPageData = JSON.parseObject(draft.getPublishJson(), OldPublishForumPageData.class);
        } else if (itemType == 1) {
            newforumPublishData = JSON.parseObject(draft.getPublishJson(), PublishForumPageData.class);
        } else if (itemType == 3) {
            paiPublishPageData = JSON.parseObject(draft.getPublishJson(), PaiPublishPageData.class);
        }
    }

    public NewDraftDelegateEntity(PublishFailDraftEntity publishFailDraftEntity) {
        this.publishFailDraftEntity = publishFailDraftEntity;
        // draftEntity stays null on this path, so type-4 rows carry only publishFailDraftEntity.
        this.itemType = 4;
    }

    public int getItemType() {
        return itemType;
    }
}
