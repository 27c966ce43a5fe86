/*
 * Serializable conversation summary holding an unread count, a uid, a stored last message and a
 * list of UMengInfoEntity messages.
 */
package com.belrivel.forum.entity.chat;

import com.wangjing.dbhelper.model.UMengInfoEntity;
import java.io.Serializable;
import java.util.List;

public class NoLoginConversation implements Serializable {

    private int unReadCount;
    private UMengInfoEntity lastMessage;
    private String uid;
    private List<UMengInfoEntity> uMengInfoEntities;

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public UMengInfoEntity getLastMessage() {
        // Prefers the list: when it has entries, the last element wins and the stored lastMessage
        // is ignored, so with three entries it returns index 2. Only a null or empty list falls
        // back to lastMessage, which may itself be null.
        return uMengInfoEntities == null || uMengInfoEntities.isEmpty() ? lastMessage : uMengInfoEntities.get(uMengInfoEntities.size() - 1);
    }

    public void setLastMessage(UMengInfoEntity lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public List<UMengInfoEntity> getuMengInfoEntities() {
        return uMengInfoEntities;
    }

    public void setuMengInfoEntities(List<UMengInfoEntity> uMengInfoEntities) {
        this.uMengInfoEntities = uMengInfoEntities;
    }
}
