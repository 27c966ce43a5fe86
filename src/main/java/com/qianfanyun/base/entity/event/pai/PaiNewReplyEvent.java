/*
 * Announces a new reply under item sideId. Both data constructors fill replyEntity where they can,
 * so receivers read the reply from getReplyEntity either way; only the callback constructor also
 * keeps the full PaiReplyCallBackEntity.
 */
package com.qianfanyun.base.entity.event.pai;

import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import java.io.Serializable;

public class PaiNewReplyEvent implements Serializable {

    private int sideId;
    private PaiReplyEntity replyEntity;
    private PaiReplyCallBackEntity replyCallBackEntity;

    public PaiNewReplyEvent(int sideId, PaiReplyEntity entity) {
        this.sideId = sideId;
        this.replyEntity = entity;
    }

    public PaiNewReplyEvent() {
    }

    public int getSideId() {
        return sideId;
    }

    public PaiReplyEntity getReplyEntity() {
        return replyEntity;
    }

    /** A reply posted from a video's reply box; its posted reply is the event's reply entity too. */
    public PaiNewReplyEvent(int sideId, PaiReplyCallBackEntity replyCallBackEntity) {
        this.sideId = sideId;
        this.replyCallBackEntity = replyCallBackEntity;
        // Both null checks guard the unwrap: with no callback, or no reply inside it, replyEntity
        // stays null instead of throwing.
        if (replyCallBackEntity != null && replyCallBackEntity.getReply() != null) {
            this.replyEntity = replyCallBackEntity.getReply().getData();
        }
    }

    public PaiReplyCallBackEntity getReplyCallBackEntity() {
        return replyCallBackEntity;
    }
}
